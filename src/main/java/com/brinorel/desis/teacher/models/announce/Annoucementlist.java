/*
 * Represents one announcement, with id, title, description, creator id and created and modified
 * strings, filled by Gson from the @SerializedName keys. It is Parcelable so lists of them inside
 * Announcements can be passed through bundles. The Parcel constructor reads the six values back in
 * the same order writeToParcel writes them. The created and modified values stay as the raw
 * strings received and are never parsed into dates.
 */
package com.brinorel.desis.teacher.models.announce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used as the element type of Announcements.annoucementlist, despite the singular-per-item
 * meaning.
 */
public class Annoucementlist implements Parcelable
{

    @Expose
    @SerializedName("announcementid")
    private Integer announcementid;
    @Expose
    @SerializedName("anntitle")
    private String anntitle;
    @Expose
    @SerializedName("anndescription")
    private String anndescription;
    @Expose
    @SerializedName("createdby")
    private Integer createdby;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("modified")
    private String modified;
    /**
     * Parcelable requires this static CREATOR, and Parcel.readList in Announcements locates it
     * through the given class loader to rebuild each element.
     */
    public final static Creator<Annoucementlist> CREATOR = new Creator<Annoucementlist>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Annoucementlist createFromParcel(Parcel in) {
            return new Annoucementlist(in);
        }

        public Annoucementlist[] newArray(int size) {
            return (new Annoucementlist[size]);
        }

    }
    ;

    /**
     * Field order here must exactly match writeToParcel; if one field is inserted in only one of
     * the two methods, every later field is read from the wrong slot.
     */
    protected Annoucementlist(Parcel in) {
        this.announcementid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.anntitle = ((String) in.readValue((String.class.getClassLoader())));
        this.anndescription = ((String) in.readValue((String.class.getClassLoader())));
        this.createdby = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.created = ((String) in.readValue((String.class.getClassLoader())));
        this.modified = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gives Gson and callers an empty instance to fill; every field starts null.
     */
    public Annoucementlist() {
    }

    public Integer getAnnouncementid() {
        return announcementid;
    }

    public void setAnnouncementid(Integer announcementid) {
        this.announcementid = announcementid;
    }

    public String getAnntitle() {
        return anntitle;
    }

    public void setAnntitle(String anntitle) {
        this.anntitle = anntitle;
    }

    public String getAnndescription() {
        return anndescription;
    }

    public void setAnndescription(String anndescription) {
        this.anndescription = anndescription;
    }

    public Integer getCreatedby() {
        return createdby;
    }

    public void setCreatedby(Integer createdby) {
        this.createdby = createdby;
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

    public int describeContents() {
        return  0;
    }

    /**
     * writeValue records a type tag before each value, so null Integer and String fields are
     * restored as null by the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(announcementid);
        dest.writeValue(anntitle);
        dest.writeValue(anndescription);
        dest.writeValue(createdby);
        dest.writeValue(created);
        dest.writeValue(modified);
    }

}
