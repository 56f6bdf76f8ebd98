/*
 * Holds one album as decoded by Gson: its id, name, photo count, image URLs, a modified string and
 * a nested list of Albumphotolist entries. Each album is an element of AlbumHolder's list. It
 * supports both Java serialization and Parcel transfer. On the Parcel path AlbumHolder writes each
 * album with writeList, which calls this writeToParcel, and the Parcel constructor reads the six
 * single values and then the nested list in that same order. photocount is stored as received and
 * is not checked against the size of albumphotolist.
 */
package com.brinorel.desis.teacher.models.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Photoalbumlist implements Serializable, Parcelable {

    private final static long serialVersionUID = -7085950599913270288L;

    public static final Parcelable.Creator<Photoalbumlist> CREATOR = new Parcelable.Creator<Photoalbumlist>() {


        public Photoalbumlist createFromParcel(Parcel in) {
            return new Photoalbumlist(in);
        }

        public Photoalbumlist[] newArray(int size) {
            return (new Photoalbumlist[size]);
        }

    }
            ;
    @SerializedName("albumid")
    @Expose
    private Integer albumid;
    @SerializedName("albumname")
    @Expose
    private String albumname;
    /**
     * Filled only from the JSON or through the setter; nothing here updates it when albumphotolist
     * changes.
     */
    @SerializedName("photocount")
    @Expose
    private Integer photocount;
    @SerializedName("googleimgurl")
    @Expose
    private String googleimgurl;
    @SerializedName("googlethmburl")
    @Expose
    private String googlethmburl;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("albumphotolist")
    @Expose
    private List<Albumphotolist> albumphotolist = null;

    public Photoalbumlist() {
    }

    /**
     * Field order here mirrors writeToParcel; the list is read last because it is written last.
     */
    protected Photoalbumlist(Parcel in) {
        this.albumid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.albumname = ((String) in.readValue((String.class.getClassLoader())));
        this.photocount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.googleimgurl = ((String) in.readValue((String.class.getClassLoader())));
        this.googlethmburl = ((String) in.readValue((String.class.getClassLoader())));
        this.modified = ((String) in.readValue((String.class.getClassLoader())));
        this.albumphotolist = new ArrayList<>();
        // readList adds into the list passed in and uses this loader to find Albumphotolist's
        // CREATOR; a list written as null reads back as empty.
        in.readList(this.albumphotolist, (Albumphotolist.class.getClassLoader()));
    }

    public Integer getAlbumid() {
        return albumid;
    }

    public void setAlbumid(Integer albumid) {
        this.albumid = albumid;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public Integer getPhotocount() {
        return photocount;
    }

    public void setPhotocount(Integer photocount) {
        this.photocount = photocount;
    }

    public String getGoogleimgurl() {
        return googleimgurl;
    }

    public void setGoogleimgurl(String googleimgurl) {
        this.googleimgurl = googleimgurl;
    }

    public String getGooglethmburl() {
        return googlethmburl;
    }

    public void setGooglethmburl(String googlethmburl) {
        this.googlethmburl = googlethmburl;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public List<Albumphotolist> getAlbumphotolist() {
        return albumphotolist;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show up here and in any parcel written afterwards.
     */
    public void setAlbumphotolist(List<Albumphotolist> albumphotolist) {
        this.albumphotolist = albumphotolist;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(albumid);
        dest.writeValue(albumname);
        dest.writeValue(photocount);
        dest.writeValue(googleimgurl);
        dest.writeValue(googlethmburl);
        dest.writeValue(modified);
        // Writes the element count and then each Albumphotolist with its class name, or -1 alone
        // when the list is null.
        dest.writeList(albumphotolist);
    }

    public int describeContents() {
        return 0;
    }

}
