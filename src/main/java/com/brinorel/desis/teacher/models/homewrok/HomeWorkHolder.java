/*
 * Holds a list response for homework: a count, an error flag and message, and the list of
 * HowmWorkList items. Gson fills it from JSON through the @SerializedName keys, and it can also
 * travel between Android components as a Parcelable. The Parcel constructor reads fields in the
 * same order that writeToParcel writes them, and both must change together.
 */
package com.brinorel.desis.teacher.models.homewrok;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeWorkHolder implements Serializable, Parcelable{

    /**
     * Fixed so the Java serialized form keeps the same version id while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 406981376191945267L;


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
     * The JSON key is "HowmWorkList", with this capital letter, so Gson maps only that exact key.
     */
    @SerializedName("HowmWorkList")
    @Expose
    private List<HowmWorkList> howmWorkList = null;

    public Integer getListcount() {
        return listcount;
    }

    public void setListcount(Integer listcount) {
        this.listcount = listcount;
    }

    //Implementing Parcelable
    protected HomeWorkHolder(Parcel in) {
        // Read order is listcount, haserror, errormsg, then the list, matching writeToParcel;
        // changing one order alone mixes up the values.
        this.listcount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.haserror = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errormsg = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is made first. After
        // unparceling the field is therefore never null, while after the no-arg constructor it
        // starts null.
        this.howmWorkList = new ArrayList<>();
        in.readList(this.howmWorkList, HowmWorkList.class.getClassLoader());
    }
    public HomeWorkHolder(){}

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

    public List<HowmWorkList> getHowmWorkList() {
        return howmWorkList;
    }

    public void setHowmWorkList(List<HowmWorkList> howmWorkList) {
        this.howmWorkList = howmWorkList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null Integers and Strings as null, which the readValue calls on the
        // other side depend on.
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        dest.writeList(howmWorkList);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<HomeWorkHolder> CREATOR = new Parcelable.Creator<HomeWorkHolder>() {
        @Override
        public HomeWorkHolder createFromParcel(Parcel in) {
            return new HomeWorkHolder(in);
        }

        @Override
        public HomeWorkHolder[] newArray(int size) {
            return new HomeWorkHolder[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
