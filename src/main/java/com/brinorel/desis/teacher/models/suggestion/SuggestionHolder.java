/*
 * Carries one suggestion-list response: a count, an integer error flag, an error message and the
 * list of SuggestionList entries. Gson fills the fields from the JSON keys named in each
 * SerializedName. The Parcelable half lets the same object pass between Android components, with
 * the Parcel constructor reading back exactly what writeToParcel wrote, in the same order.
 */
package com.brinorel.desis.teacher.models.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestionHolder  implements Serializable, Parcelable {
    @Expose
    @SerializedName("listcount")
    private int listcount;
    @Expose
    @SerializedName("haserror")
    private int haserror;
    @Expose
    @SerializedName("errormsg")
    private String errormsg;
    /**
     * Stays null until Gson or the setter supplies a list; only the Parcel constructor always
     * leaves a non-null list.
     */
    @Expose
    @SerializedName("SuggestionList")
    private List<SuggestionList> suggestionList = null;
    private final static long serialVersionUID = -8777675785483972430L;

    /**
     * No args constructor for use in serialization
     *
     */
    public SuggestionHolder() {
    }

    public int getListcount() {
        return listcount;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException; setHaserror behaves the same way.
     */
    public void setListcount(Integer listcount) {
        this.listcount = listcount;
    }

    public int getHaserror() {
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

    public List<SuggestionList> getSuggestionList() {
        return suggestionList;
    }

    public void setSuggestionList(List<SuggestionList> suggestionList) {
        this.suggestionList = suggestionList;
    }

    /**
     * Must read in the order writeToParcel writes: listcount, haserror, errormsg, then the list. A
     * fresh ArrayList is created first because readList fills the list it is handed rather than
     * returning one.
     */
    protected SuggestionHolder(Parcel in) {
        listcount = (Integer) in.readValue(Integer.class.getClassLoader());
        haserror = (Integer) in.readValue(Integer.class.getClassLoader());
        errormsg = (String) in.readValue(String.class.getClassLoader());
        suggestionList = new ArrayList<>();
        in.readList(suggestionList, SuggestionList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        dest.writeList(suggestionList);
    }

    @SuppressWarnings("unused")
    public static final Creator<SuggestionHolder> CREATOR = new Creator<SuggestionHolder>() {
        @Override
        public SuggestionHolder createFromParcel(Parcel in) {
            return new SuggestionHolder(in);
        }

        @Override
        public SuggestionHolder[] newArray(int size) {
            return new SuggestionHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



}
