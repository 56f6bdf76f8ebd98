/*
 * Holds a notice board response: a count, an error flag and message, and the list of Noticelist
 * items read by Gson from the "noticelist" key. It implements only Parcelable, not Serializable,
 * so it can be passed through a Parcel but not through Java serialization. The Parcel constructor
 * and writeToParcel must keep the same field order: listcount, haserror, errormsg, then the list.
 */
package com.brinorel.desis.teacher.models.noticeboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Notices implements Parcelable {

    @SerializedName("listcount")
    @Expose
    private Integer listcount;
    @SerializedName("haserror")
    @Expose
    private Integer haserror;
    @SerializedName("errormsg")
    @Expose
    private String errormsg;
    /**
     * The key here is lower-case "noticelist", unlike the mixed-case list keys of the other
     * holders.
     */
    @SerializedName("noticelist")
    @Expose
    private List<Noticelist> noticelist = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public Notices() {
    }
    //Implementing Parcelable
    protected Notices(Parcel in) {
        // Each readValue returns the value written by the matching writeValue, null included,
        // which is why the casts accept null.
        this.listcount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.haserror = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errormsg = (String) in.readValue(String.class.getClassLoader());
        // readList only adds into an existing list. Creating it first means the field is never
        // null after unparceling, though a Gson-filled or newly built object can still hold null.
        this.noticelist = new ArrayList<>();
        in.readList(this.noticelist, Noticelist.class.getClassLoader());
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

    public List<Noticelist> getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(List<Noticelist> noticelist) {
        this.noticelist = noticelist;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order also requires the same change in the Parcel constructor, or fields
        // get the wrong values.
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        dest.writeList(noticelist);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Notices> CREATOR = new Parcelable.Creator<Notices>() {
        @Override
        public Notices createFromParcel(Parcel in) {
            return new Notices(in);
        }

        @Override
        public Notices[] newArray(int size) {
            return new Notices[size];
        }
    };
}
