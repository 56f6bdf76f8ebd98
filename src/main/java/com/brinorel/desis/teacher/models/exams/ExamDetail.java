/*
 * Holds one student's row for one exam subject, as Gson maps it from JSON, plus display helpers
 * that build labels from the raw fields. The seventeen fields are written with writeValue and read
 * back with readValue in the same fixed order, so any new field must be added to both at the same
 * position. Label getters such as getSubjectname add text around a stored value, while parcelling
 * and Gson work on the fields themselves, so those labels are never stored. showSubmitButton
 * reports from marksobtained whether a positive mark is present.
 */
package com.brinorel.desis.teacher.models.exams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamDetail implements Serializable, Parcelable
{

    /**
     * Integer fields stay null when the JSON leaves them out, so any arithmetic or comparison on
     * them, such as on the marks, must check for null first or unboxing throws
     * NullPointerException.
     */
    @SerializedName("examid")
    @Expose
    private Integer examid;
    @SerializedName("classid")
    @Expose
    private Integer classid;
    @SerializedName("examname")
    @Expose
    private String examname;
    @SerializedName("subjectid")
    @Expose
    private Integer subjectid;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("studentsurname")
    @Expose
    private String studentsurname;
    @SerializedName("fathersname")
    @Expose
    private String fathersname;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("stdphotothumburl")
    @Expose
    private String stdphotothumburl;
    /**
     * Held as text, not a number: compared as Strings, "10" sorts before "9", so numeric ordering
     * needs a parse first.
     */
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("minmarks")
    @Expose
    private Integer minmarks;
    @SerializedName("totalmarks")
    @Expose
    private Integer totalmarks;
    @SerializedName("studentid")
    @Expose
    private Integer studentid;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("sectionname")
    @Expose
    private String sectionname;
    /**
     * Null here means no mark came in the JSON; showSubmitButton treats null the same as 0 or a
     * negative value.
     */
    @SerializedName("marksobtained")
    @Expose
    private Integer marksobtained;
    /**
     * Keeping this value lets older serialized ExamDetail bytes load after fields are added;
     * changing it makes them fail with InvalidClassException.
     */
    private final static long serialVersionUID = -738271111662241769L;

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
     *     The classid
     */
    public Integer getClassid() {
        return classid;
    }

    /**
     * 
     * @param classid
     *     The classid
     */
    public void setClassid(Integer classid) {
        this.classid = classid;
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
        // Adds the label on every read: "Maths" gives "Subject : Maths", and a null field gives
        // "Subject : null". writeToParcel and Gson use the field itself, so the label is not
        // stored, but passing this result back into setSubjectname would add it a second time.
        return "Subject : "+subjectname;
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
     *     The studentname
     */
    public String getStudentname() {
        return studentname;
    }

    /**
     *
     * @param studentname
     *     The studentname
     */
    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    /**
     *
     * @return
     *     The studentsurname
     */
    public String getStudentsurname() {
        return studentsurname;
    }

    /**
     *
     * @param studentsurname
     *     The studentsurname
     */
    public void setStudentsurname(String studentsurname) {
        this.studentsurname = studentsurname;
    }

    /**
     *
     * @return
     *     The fathersname
     */
    public String getFathersname() {
        return fathersname;
    }

    /**
     *
     * @param fathersname
     *     The fathersname
     */
    public void setFathersname(String fathersname) {
        this.fathersname = fathersname;
    }

    /**
     *
     * @return
     *     The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     *
     * @param gender
     *     The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     *
     * @return
     *     The stdphotothumburl
     */
    public String getStdphotothumburl() {
        return stdphotothumburl;
    }

    /**
     *
     * @param stdphotothumburl
     *     The stdphotothumburl
     */
    public void setStdphotothumburl(String stdphotothumburl) {
        this.stdphotothumburl = stdphotothumburl;
    }





    /**
     * 
     * @return
     *     The rollno
     */
    public String getRollno() {
        return rollno;
    }

    /**
     * 
     * @param rollno
     *     The rollno
     */
    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    /**
     * 
     * @return
     *     The minmarks
     */
    public Integer getMinmarks() {
        return minmarks;
    }

    /**
     * 
     * @param minmarks
     *     The minmarks
     */
    public void setMinmarks(Integer minmarks) {
        this.minmarks = minmarks;
    }

    /**
     * 
     * @return
     *     The totalmarks
     */
    public Integer getTotalmarks() {
        return totalmarks;
    }

    /**
     * 
     * @param totalmarks
     *     The totalmarks
     */
    public void setTotalmarks(Integer totalmarks) {
        this.totalmarks = totalmarks;
    }

    /**
     * 
     * @return
     *     The studentid
     */
    public Integer getStudentid() {
        return studentid;
    }

    /**
     * 
     * @param studentid
     *     The studentid
     */
    public void setStudentid(Integer studentid) {
        this.studentid = studentid;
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
     *     The sectionname
     */
    public String getSectionname() {
        return sectionname;
    }

    /**
     * 
     * @param sectionname
     *     The sectionname
     */
    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    /**
     * 
     * @return
     *     The marksobtained
     */
    public Integer getMarksobtained() {
        return marksobtained;
    }

    /**
     * 
     * @param marksobtained
     *     The marksobtained
     */
    public void setMarksobtained(Integer marksobtained) {
        this.marksobtained = marksobtained;
    }

    public String getStudentFullName() {
        // Joins first name, father's name and surname with single spaces, so "X", "Y", "Z" gives
        // "X Y Z". A null part prints as "null", and an empty part leaves two spaces in a row.
        return studentname+" "+fathersname+" "+studentsurname;
    }

    public String getClassFullName() {
        // Class name "5" and section "B" give "Class : 5-B"; either part that is null prints as
        // "null".
        return "Class : "+ classname+"-"+sectionname;
    }

    /**
     * True when no positive mark is recorded: 0, -1 or no mark at all (null) gives true, 35 gives
     * false.
     */
    public boolean showSubmitButton() {
        // Null is tested first so the short-circuit skips the <= comparison, which would otherwise
        // unbox null and throw NullPointerException.
        return  marksobtained == null || marksobtained<=0;
    }
    /**
     * Reads the seventeen values in exactly the order writeToParcel writes them. A shift anywhere
     * moves every later field, for example a String name into an Integer slot, which throws
     * ClassCastException.
     */
    protected ExamDetail(Parcel in) {
        this.examid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.classid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.examname = ((String) in.readValue((String.class.getClassLoader())));
        this.subjectid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.subjectname = ((String) in.readValue((String.class.getClassLoader())));
        this.studentname = ((String) in.readValue((String.class.getClassLoader())));
        this.studentsurname = ((String) in.readValue((String.class.getClassLoader())));
        this.fathersname = ((String) in.readValue((String.class.getClassLoader())));
        this.gender = ((String) in.readValue((String.class.getClassLoader())));
        this.stdphotothumburl = ((String) in.readValue((String.class.getClassLoader())));
        this.rollno = ((String) in.readValue((String.class.getClassLoader())));
        this.minmarks = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalmarks = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.studentid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.classname = ((String) in.readValue((String.class.getClassLoader())));
        this.sectionname = ((String) in.readValue((String.class.getClassLoader())));
        this.marksobtained = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Lets Gson and callers build the object field by field; all fields start as null.
     */
    public ExamDetail() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields such as a missing marksobtained
        // come back as null, not 0.
        dest.writeValue(examid);
        dest.writeValue(classid);
        dest.writeValue(examname);
        dest.writeValue(subjectid);
        dest.writeValue(subjectname);
        dest.writeValue(studentname);
        dest.writeValue(studentsurname);
        dest.writeValue(fathersname);
        dest.writeValue(gender);
        dest.writeValue(stdphotothumburl);
        dest.writeValue(rollno);
        dest.writeValue(minmarks);
        dest.writeValue(totalmarks);
        dest.writeValue(studentid);
        dest.writeValue(classname);
        dest.writeValue(sectionname);
        dest.writeValue(marksobtained);
    }

    /**
     * Android finds this by the exact name CREATOR when rebuilding an ExamDetail from a Parcel, so
     * it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<ExamDetail> CREATOR = new Parcelable.Creator<ExamDetail>() {
        @Override
        public ExamDetail createFromParcel(Parcel source) {
            return new ExamDetail(source);
        }

        @Override
        public ExamDetail[] newArray(int size) {
            // New array of the requested size with every slot null, for unparcelling arrays.
            return new ExamDetail[size];
        }
    };

    public String getClassSectionname() {

        // Same class and section as getClassFullName but without the label, so "5" and "B" give "5
        // (B)" instead of "Class : 5-B".
        return classname +" (" +sectionname +")";
    }
}
