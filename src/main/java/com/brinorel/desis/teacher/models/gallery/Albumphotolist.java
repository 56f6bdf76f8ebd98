/*
 * Holds one photo entry of an album list as decoded by Gson: two Integer ids, a title, two image
 * URLs and a modified string. It is Serializable and Parcelable. Photoalbumlist keeps a list of
 * these and writes it with writeList, so each element goes through this class's writeToParcel and
 * is rebuilt by CREATOR. The Parcel constructor must read the six values in the same order
 * writeToParcel writes them.
 */
package com.brinorel.desis.teacher.models.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Albumphotolist implements Serializable, Parcelable {

    /**
     * Fixed so that serialized copies stay readable after compatible field changes; altering it
     * makes previously serialized data fail to load with an InvalidClassException.
     */
    private final static long serialVersionUID = -7030357428344010375L;

    /**
     * Found by Parcel.readList through the class loader that Photoalbumlist passes in when it
     * reads its nested list.
     */
    public static final Parcelable.Creator<Albumphotolist> CREATOR = new Parcelable.Creator<Albumphotolist>() {


        public Albumphotolist createFromParcel(Parcel in) {
            return new Albumphotolist(in);
        }

        public Albumphotolist[] newArray(int size) {
            return (new Albumphotolist[size]);
        }

    }
            ;
    @SerializedName("photoid")
    @Expose
    private Integer photoid;
    @SerializedName("albumid")
    @Expose
    private Integer albumid;
    @SerializedName("phototitle")
    @Expose
    private String phototitle;
    @SerializedName("googleimgurl")
    @Expose
    private String googleimgurl;
    @SerializedName("googlethmburl")
    @Expose
    private String googlethmburl;
    @SerializedName("modified")
    @Expose
    private String modified;

    /**
     * Reads the same six values writeToParcel writes, in the same order; null values survive
     * because readValue reads back the type tag that writeValue stored.
     */
    protected Albumphotolist(Parcel in) {
        this.photoid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.albumid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.phototitle = ((String) in.readValue((String.class.getClassLoader())));
        this.googleimgurl = ((String) in.readValue((String.class.getClassLoader())));
        this.googlethmburl = ((String) in.readValue((String.class.getClassLoader())));
        this.modified = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Needed by Gson and by callers that use the setters; all fields start null.
     */
    public Albumphotolist() {
    }

    public Integer getPhotoid() {
        return photoid;
    }

    public void setPhotoid(Integer photoid) {
        this.photoid = photoid;
    }

    public Integer getAlbumid() {
        return albumid;
    }

    public void setAlbumid(Integer albumid) {
        this.albumid = albumid;
    }

    public String getPhototitle() {
        return phototitle;
    }

    public void setPhototitle(String phototitle) {
        this.phototitle = phototitle;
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(photoid);
        dest.writeValue(albumid);
        dest.writeValue(phototitle);
        dest.writeValue(googleimgurl);
        dest.writeValue(googlethmburl);
        dest.writeValue(modified);
    }

    public int describeContents() {
        return 0;
    }

}
