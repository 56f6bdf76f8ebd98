/*
 * Holds a parsed gallery response: two Integer fields, an error message and a list of
 * Photoalbumlist entries. Gson fills these through the @SerializedName keys. An instance can move
 * between Android components either by Java serialization or as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same four values in the same order, because Parcel values
 * carry no field names.
 */
package com.brinorel.desis.teacher.models.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumHolder implements Serializable, Parcelable {

    private final static long serialVersionUID = -682049642344777708L;

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor;
     * newArray only allocates an array of the requested length with every slot null.
     */
    public static final Parcelable.Creator<AlbumHolder> CREATOR = new Creator<AlbumHolder>() {


        public AlbumHolder createFromParcel(Parcel in) {
            return new AlbumHolder(in);
        }

        public AlbumHolder[] newArray(int size) {
            return (new AlbumHolder[size]);
        }

    }
            ;
    @SerializedName("listcount")
    @Expose
    private Integer listcount;
    @SerializedName("haserror")
    @Expose
    private Integer haserror;
    @SerializedName("errormsg")
    @Expose
    private String errormsg;
    @SerializedName("photoalbumlist")
    @Expose
    private List<Photoalbumlist> photoalbumlist = null;

    protected AlbumHolder(Parcel in) {
        this.listcount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.haserror = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.errormsg = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into an existing list, so one is created first; a list that was written
        // as null therefore comes back empty rather than null.
        this.photoalbumlist = new ArrayList<>();
        in.readList(this.photoalbumlist, (Photoalbumlist.class.getClassLoader()));
    }

    public AlbumHolder() {
    }

    public Integer getListcount() {
        return listcount;
    }

    public void setListcount(Integer listcount) {
        this.listcount = listcount;
    }

    public Integer getHaserror() {
        return haserror;
    }

    public void setHaserror(Integer haserror) {
        this.haserror = haserror;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public List<Photoalbumlist> getPhotoalbumlist() {
        return photoalbumlist;
    }

    public void setPhotoalbumlist(List<Photoalbumlist> photoalbumlist) {
        this.photoalbumlist = photoalbumlist;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        // Each Photoalbumlist is written with its class name and its own writeToParcel, which is
        // why the reading side passes that class's loader to readList.
        dest.writeList(photoalbumlist);
    }

    public int describeContents() {
        return 0;
    }

}
