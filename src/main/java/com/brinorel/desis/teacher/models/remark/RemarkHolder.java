/*
 * Holds a remarks list response: a count, an error flag and message, and the RemarkList entries
 * read by Gson from the "RemarkList" key. It is both Serializable and Parcelable, so it can travel
 * through Java serialization or an Android Parcel. The Parcel constructor reads the four fields in
 * the exact order writeToParcel writes them, and those two methods must be changed together.
 */
package com.brinorel.desis.teacher.models.remark;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemarkHolder implements Serializable,Parcelable{


    /**
     * Fixed so the Java serialized form keeps the same version id while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5696734861688591684L;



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
     * Starts null and stays null when the JSON has no "RemarkList" key.
     */
    @SerializedName("RemarkList")
    @Expose
    private List<RemarkList> remarkList = null;

    /**
     * Gson and Java serialization can build the object with this no-arg constructor and then set
     * the fields.
     */
    public RemarkHolder(){}

    public Integer getListcount() {
        return listcount;
    }

    public void setListcount(Integer listcount) {
        this.listcount = listcount;
    }

    //Implementing Parcelable
    protected RemarkHolder(Parcel in) {
        // The order here is listcount, haserror, errormsg, list, the same as writeToParcel.
        this.listcount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.haserror = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errormsg = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is needed because readList appends into the list passed in, so after
        // unparceling this field is never null.
        this.remarkList = new ArrayList<>();
        in.readList(this.remarkList, RemarkList.class.getClassLoader());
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

    public List<RemarkList> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkList> remarkList) {
        this.remarkList = remarkList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null Integers and Strings, and readValue on the other side returns them
        // as null.
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        dest.writeList(remarkList);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RemarkHolder> CREATOR = new Parcelable.Creator<RemarkHolder>() {
        @Override
        public RemarkHolder createFromParcel(Parcel in) {
            return new RemarkHolder(in);
        }

        @Override
        public RemarkHolder[] newArray(int size) {
            return new RemarkHolder[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
