/*
 * Holds one homework entry as eight nullable strings, filled by Gson from the JSON keys named in
 * @SerializedName, or rebuilt from a Parcel. writeToParcel and the Parcel constructor must stay in
 * step: each handles the fields with writeValue or readValue in one fixed order, so a new field
 * has to be added to both at the same position. CREATOR is how Android reaches that constructor
 * when unparcelling.
 */
package com.brinorel.desis.teacher.models.homewrok;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of HomeWorkHolder's "HowmWorkList". Only the fields HomeworkAdapter reads are kept.
 * Serializable as well as Parcelable because the holder is both.
 */
public class HowmWorkList implements Serializable, Parcelable
{

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private final static long serialVersionUID = 5218734590261827743L;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * "yyyy-MM-dd HH:mm", parsed by HomeworkAdapter.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("enddate")
    @Expose
    private String enddate;
    /**
     * Comma separated Drive file ids; "" when there is no attachment.
     */
    @SerializedName("attachements")
    @Expose
    private String attachements;
    @SerializedName("teachername")
    @Expose
    private String teachername;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("teacherphotothumburl")
    @Expose
    private String teacherphotothumburl;

    public String getDescription() {
        return description;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getAttachements() {
        return attachements;
    }

    public String getTeachername() {
        return teachername;
    }

    public String getClassname() {
        return classname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getTeacherphotothumburl() {
        return teacherphotothumburl;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * The Parcel constructor reads these 8 values back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null field survives the round trip
        // and readValue returns null for it.
        dest.writeValue(description);
        dest.writeValue(startdate);
        dest.writeValue(enddate);
        dest.writeValue(attachements);
        dest.writeValue(teachername);
        dest.writeValue(classname);
        dest.writeValue(subjectname);
        dest.writeValue(teacherphotothumburl);
    }

    /**
     * Android finds this public static final field named CREATOR by reflection to rebuild
     * instances; if it is renamed or made non-static, unparcelling fails.
     */
    public static final Creator<HowmWorkList> CREATOR = new Creator<HowmWorkList>() {

        @Override
        public HowmWorkList createFromParcel(Parcel source) {
            return new HowmWorkList(source);
        }

        @Override
        public HowmWorkList[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new HowmWorkList[size];
        }
    };

    /**
     * Protected, so outside this package and its subclasses it is reached only through CREATOR.
     */
    protected HowmWorkList(Parcel in) {
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.startdate = (String) in.readValue(String.class.getClassLoader());
        this.enddate = (String) in.readValue(String.class.getClassLoader());
        this.attachements = (String) in.readValue(String.class.getClassLoader());
        this.teachername = (String) in.readValue(String.class.getClassLoader());
        this.classname = (String) in.readValue(String.class.getClassLoader());
        this.subjectname = (String) in.readValue(String.class.getClassLoader());
        this.teacherphotothumburl = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Used by Gson. Every field starts as null.
     */
    public HowmWorkList()
    {

    }
}
