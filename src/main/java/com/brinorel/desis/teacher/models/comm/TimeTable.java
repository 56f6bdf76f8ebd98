/*
 * Represents one timetable entry (time, day, period and class). It is bound to JSON keys through
 * Gson annotations and can be passed as Serializable or Parcelable. getContentValues gives the
 * same four fields under the same key names, ready for a database insert.
 */
package com.brinorel.desis.teacher.models.comm;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeTable implements Serializable, Parcelable {
    /**
     * Fixed so that serialized forms stay compatible as long as the field layout does not change.
     */
    private final static long serialVersionUID = -7486850545873043570L;

    @SerializedName("ttime")
    @Expose
    private String ttime;


    @SerializedName("dayid")
    @Expose
    private Integer dayid;


    @SerializedName("period")
    @Expose
    private String period;

    @SerializedName("classid")
    @Expose
    private int classid;

    public String getTtime() {
        return ttime;
    }

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    public Integer getDayid() {
        return dayid;
    }

    public void setDayid(Integer dayid) {
        this.dayid = dayid;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getClassId() {
        return classid;
    }

    public void setClassId(int classid) {
        this.classid = classid;
    }

    /**
     *
     * No args constructor for use in serialization
     *
     */
    public TimeTable() {
    }

    public TimeTable(String ttime, Integer dayid, String period, int classid) {
        super();
        this.ttime = ttime;
        this.dayid = dayid;
        this.period = period;
        this.classid = classid;
    }



    /**
     * readValue reads a type tag written by writeValue, so a null ttime, dayid or period comes
     * back as null. The four reads must stay in the same order as the four writes in
     * writeToParcel.
     */
    protected TimeTable(Parcel in) {
        ttime = (String) in.readValue(String.class.getClassLoader());
        dayid = (Integer) in.readValue(Integer.class.getClassLoader());
        period = (String) in.readValue(String.class.getClassLoader());
        classid = (Integer) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeString or writeInt so that the boxed dayid and the
        // nullable strings keep their null state across the parcel.
        dest.writeValue(ttime);
        dest.writeValue(dayid);
        dest.writeValue(period);
        dest.writeValue(classid);
    }

    public final static Parcelable.Creator<TimeTable> CREATOR = new Parcelable.Creator<TimeTable>() {


        @SuppressWarnings({
                "unchecked"
        })
        public TimeTable createFromParcel(Parcel in) {
            return new TimeTable(in);
        }

        public TimeTable[] newArray(int size) {
            return (new TimeTable[size]);
        }

    };

    /**
     * Unlike the other models, this returns the ContentValues even when a put throws, so the
     * caller may get the entries added before the failure rather than null.
     */
    public  ContentValues getContentValues()
    {
        ContentValues ttObj = new ContentValues();
        try {
            ttObj.put("ttime", this.ttime);
            ttObj.put("dayid", this.dayid);
            ttObj.put("period", this.period);
            ttObj.put("classid", this.classid);
        }
        catch (Exception ex)
        {
            Log.e("ttobj", "getContentValues: ", ex);
        }
        return  ttObj;
    }

}
