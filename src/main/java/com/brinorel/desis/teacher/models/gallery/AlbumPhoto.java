/*
 * Carries one photo's fields as decoded by Gson: two Integer ids and seven strings. It implements
 * Parcelable so it can be passed in a Bundle or Intent. Unlike the other gallery models it is not
 * Serializable, so it can travel only as a Parcel, not through Java serialization. The Parcel
 * constructor reads the nine values in exactly the order writeToParcel writes them. Adding,
 * removing or reordering a field on one side only shifts every later value and leads to a
 * ClassCastException or wrong data.
 */
package com.brinorel.desis.teacher.models.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumPhoto implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Creator<AlbumPhoto>() {


        public AlbumPhoto createFromParcel(Parcel in) {
            return new AlbumPhoto(in);
        }

        public AlbumPhoto[] newArray(int size) {
            return (new AlbumPhoto[size]);
        }

    }
            ;
    /**
     * Integer rather than int, so a missing or null JSON value stays null instead of becoming 0;
     * writeValue and readValue keep that null through a Parcel.
     */
    @SerializedName("photoid")
    @Expose
    private Integer photoid;
    @SerializedName("albumid")
    @Expose
    private Integer albumid;
    @SerializedName("phototitle")
    @Expose
    private String phototitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("googleid")
    @Expose
    private String googleid;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("googleimgurl")
    @Expose
    private String googleimgurl;
    @SerializedName("googlethmburl")
    @Expose
    private String googlethmburl;

    /**
     * Each readValue call returns the next tagged value, including null, so the casts succeed only
     * while this order matches writeToParcel.
     */
    protected AlbumPhoto(Parcel in) {
        this.photoid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.albumid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.phototitle = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.googleid = ((String) in.readValue((String.class.getClassLoader())));
        this.created = ((String) in.readValue((String.class.getClassLoader())));
        this.modified = ((String) in.readValue((String.class.getClassLoader())));
        this.googleimgurl = ((String) in.readValue((String.class.getClassLoader())));
        this.googlethmburl = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Used by Gson and by callers that fill the fields through the setters; every field starts
     * null.
     */
    public AlbumPhoto() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(photoid);
        dest.writeValue(albumid);
        dest.writeValue(phototitle);
        dest.writeValue(description);
        dest.writeValue(googleid);
        dest.writeValue(created);
        dest.writeValue(modified);
        dest.writeValue(googleimgurl);
        dest.writeValue(googlethmburl);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
