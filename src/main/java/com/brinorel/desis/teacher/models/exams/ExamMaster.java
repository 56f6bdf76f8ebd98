/*
 * Holds one exam header as Gson maps it from JSON: its id and name, acadmicyear, class name, the
 * creating teacherid, and the creation, start and end dates, all kept as boxed integers or raw
 * strings. The dates stay as the strings received and nothing here parses them, so any ordering or
 * date arithmetic has to parse them first. The object moves between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor handling the eight fields in one
 * matching order, or by Java serialization.
 */
package com.brinorel.desis.teacher.models.exams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamMaster implements Serializable, Parcelable
{

    @SerializedName("examid")
    @Expose
    private Integer examid;
    @SerializedName("examname")
    @Expose
    private String examname;
    /**
     * Gson matches this key character for character, so the field is only filled when the JSON
     * uses "acadmicyear" exactly as spelled here; changing the spelling in either the annotation
     * or the data leaves it null.
     */
    @SerializedName("acadmicyear")
    @Expose
    private String acadmicyear;
    @SerializedName("classname")
    @Expose
    private String classname;
    /**
     * Kept as received. Comparing two such strings only orders dates correctly if both use the
     * same zero-padded, most-significant-first layout.
     */
    @SerializedName("createddate")
    @Expose
    private String createddate;
    /**
     * Boxed, so it is null when the JSON leaves it out; check before unboxing.
     */
    @SerializedName("teacherid")
    @Expose
    private Integer teacherid;
    @SerializedName("startsfrom")
    @Expose
    private String startsfrom;
    @SerializedName("endsto")
    @Expose
    private String endsto;
    /**
     * Keeping this value lets older serialized ExamMaster bytes load after field changes; changing
     * it makes them fail with InvalidClassException.
     */
    private final static long serialVersionUID = 2646007771941447756L;

    /**
     * 
     * @return
     *     The examid
     */
    public Integer getExamid() {
        return examid;
    }

    /**
     * 
     * @param examid
     *     The examid
     */
    public void setExamid(Integer examid) {
        this.examid = examid;
    }

    /**
     * 
     * @return
     *     The examname
     */
    public String getExamname() {
        return examname;
    }

    /**
     * 
     * @param examname
     *     The examname
     */
    public void setExamname(String examname) {
        this.examname = examname;
    }

    /**
     * 
     * @return
     *     The acadmicyear
     */
    public String getAcadmicyear() {
        return acadmicyear;
    }

    /**
     * 
     * @param acadmicyear
     *     The acadmicyear
     */
    public void setAcadmicyear(String acadmicyear) {
        this.acadmicyear = acadmicyear;
    }

    /**
     * 
     * @return
     *     The classname
     */
    public String getClassname() {
        return classname;
    }

    /**
     * 
     * @param classname
     *     The classname
     */
    public void setClassname(String classname) {
        this.classname = classname;
    }

    /**
     * 
     * @return
     *     The createddate
     */
    public String getCreateddate() {
        return createddate;
    }

    /**
     * 
     * @param createddate
     *     The createddate
     */
    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    /**
     * 
     * @return
     *     The teacherid
     */
    public Integer getTeacherid() {
        return teacherid;
    }

    /**
     * 
     * @param teacherid
     *     The teacherid
     */
    public void setTeacherid(Integer teacherid) {
        this.teacherid = teacherid;
    }

    /**
     * 
     * @return
     *     The startsfrom
     */
    public String getStartsfrom() {
        return startsfrom;
    }

    /**
     * 
     * @param startsfrom
     *     The startsfrom
     */
    public void setStartsfrom(String startsfrom) {
        this.startsfrom = startsfrom;
    }

    /**
     * 
     * @return
     *     The endsto
     */
    public String getEndsto() {
        return endsto;
    }

    /**
     * 
     * @param endsto
     *     The endsto
     */
    public void setEndsto(String endsto) {
        this.endsto = endsto;
    }


    /**
     * Reads values in the same order writeToParcel writes them. Reordering one side alone shifts
     * every later field, for example putting a String into teacherid and throwing
     * ClassCastException.
     */
    protected ExamMaster(Parcel in) {
        this.examid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.examname = ((String) in.readValue((String.class.getClassLoader())));
        this.acadmicyear = ((String) in.readValue((String.class.getClassLoader())));
        this.classname = ((String) in.readValue((String.class.getClassLoader())));
        this.createddate = ((String) in.readValue((String.class.getClassLoader())));
        this.teacherid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.startsfrom = ((String) in.readValue((String.class.getClassLoader())));
        this.endsto = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Lets Gson and callers build the object field by field; all fields start as null.
     */
    public ExamMaster() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null fields survive the round trip.
        dest.writeValue(examid);
        dest.writeValue(examname);
        dest.writeValue(acadmicyear);
        dest.writeValue(classname);
        dest.writeValue(createddate);
        dest.writeValue(teacherid);
        dest.writeValue(startsfrom);
        dest.writeValue(endsto);
    }

    /**
     * Android finds this by the exact name CREATOR when rebuilding an ExamMaster from a Parcel, so
     * it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<ExamMaster> CREATOR = new Parcelable.Creator<ExamMaster>() {
        @Override
        public ExamMaster createFromParcel(Parcel source) {
            return new ExamMaster(source);
        }

        @Override
        public ExamMaster[] newArray(int size) {
            // New array of the requested size with every slot null, for unparcelling arrays.
            return new ExamMaster[size];
        }
    };
}
