/*
 * Wraps the server's answer to an assignment list call. Gson fills the count, error flag, error
 * message and the list of AssignmentList items by the names in @SerializedName. As a Parcelable,
 * the holder can be passed between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order (count, error flag, message, list), because values are read back
 * by position.
 */
package com.brinorel.desis.teacher.models.Assignement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssignmentHolder implements Serializable, Parcelable
{

    /**
     * A fixed serialVersionUID keeps Java serialization compatible as long as the fields do not
     * change incompatibly.
     */
    private final static long serialVersionUID = 8081981978927879009L;
    @SerializedName("listcount")
    @Expose
    private Integer listcount;
    @SerializedName("haserror")
    @Expose
    private Integer haserror;
    @SerializedName("errormsg")
    @Expose
    private String errormsg;
    @SerializedName("AssignmentList")
    @Expose
    private List<AssignmentList> assignmentList = null;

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

    public List<AssignmentList> getAssignmentList() {
        return assignmentList;
    }

    public void setAssignmentList(List<AssignmentList> assignmentList) {
        this.assignmentList = assignmentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer or String comes back as null
        // rather than 0 or an empty string.
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        // Each element is an AssignmentList, which is Parcelable, so writeList stores it through
        // that element's own writeToParcel.
        dest.writeList(assignmentList);
    }



    public static final Creator<AssignmentHolder> CREATOR = new Creator<AssignmentHolder>() {


        @Override
        public AssignmentHolder createFromParcel(Parcel source) {
            return new AssignmentHolder(source);
        }

        @Override
        public AssignmentHolder[] newArray(int size) {
            return new AssignmentHolder[size];
        }
    };

    protected AssignmentHolder(Parcel in) {
        this.listcount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.haserror = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errormsg = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.assignmentList = new ArrayList<>();
        // The AssignmentList class loader lets readList find that class's CREATOR to rebuild each
        // element.
        in.readList(this.assignmentList, AssignmentList.class.getClassLoader());
    }

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public AssignmentHolder() {
    }
}
