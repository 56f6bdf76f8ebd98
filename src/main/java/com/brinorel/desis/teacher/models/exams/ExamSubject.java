/*
 * Holds one subject entry of an exam as Gson maps it from JSON, pairing examid and subjectid with
 * their names, a class name and an exam date string. It moves between Android components as a
 * Parcelable, whose writeToParcel and Parcel constructor handle the six fields in one matching
 * order, or by Java serialization. Keys missing from the JSON leave their fields null, and
 * writeValue and readValue carry those nulls through unchanged.
 */
package com.brinorel.desis.teacher.models.exams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamSubject implements Serializable, Parcelable
{

    @SerializedName("examid")
    @Expose
    private Integer examid;
    @SerializedName("examname")
    @Expose
    private String examname;
    /**
     * Boxed, so it is null if the JSON leaves it out; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("subjectid")
    @Expose
    private Integer subjectid;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("classname")
    @Expose
    private String classname;
    /**
     * Kept as the raw string received and never parsed here, so date comparisons or formatting
     * must parse it first.
     */
    @SerializedName("examdate")
    @Expose
    private String examdate;
    /**
     * Keeping this value lets older serialized ExamSubject bytes load after fields change;
     * changing it makes them fail with InvalidClassException.
     */
    private final static long serialVersionUID = 2978920986095588856L;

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
     *     The subjectid
     */
    public Integer getSubjectid() {
        return subjectid;
    }

    /**
     * 
     * @param subjectid
     *     The subjectid
     */
    public void setSubjectid(Integer subjectid) {
        this.subjectid = subjectid;
    }

    /**
     * 
     * @return
     *     The subjectname
     */
    public String getSubjectname() {
        return subjectname;
    }

    /**
     * 
     * @param subjectname
     *     The subjectname
     */
    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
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
     *     The examdate
     */
    public String getExamdate() {
        return examdate;
    }

    /**
     * 
     * @param examdate
     *     The examdate
     */
    public void setExamdate(String examdate) {
        this.examdate = examdate;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Swapping only one side would
     * put, for example, examname into subjectid and throw ClassCastException.
     */
    protected ExamSubject(Parcel in) {
        this.examid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.examname = ((String) in.readValue((String.class.getClassLoader())));
        this.subjectid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.subjectname = ((String) in.readValue((String.class.getClassLoader())));
        this.classname = ((String) in.readValue((String.class.getClassLoader())));
        this.examdate = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Lets Gson and callers build the object field by field; all fields start as null.
     */
    public ExamSubject() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null fields come back as null.
        dest.writeValue(examid);
        dest.writeValue(examname);
        dest.writeValue(subjectid);
        dest.writeValue(subjectname);
        dest.writeValue(classname);
        dest.writeValue(examdate);
    }

    /**
     * Android finds this by the exact name CREATOR when rebuilding an ExamSubject from a Parcel,
     * so it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<ExamSubject> CREATOR = new Parcelable.Creator<ExamSubject>() {
        @Override
        public ExamSubject createFromParcel(Parcel source) {
            return new ExamSubject(source);
        }

        @Override
        public ExamSubject[] newArray(int size) {
            // New array of the requested size with every slot null, for unparcelling arrays.
            return new ExamSubject[size];
        }
    };
}
