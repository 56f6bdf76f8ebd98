/*
 * Holds one student record as Gson decodes it from the JSON keys named in each @SerializedName,
 * and carries it in two other forms: a Parcel for passing between Android components, and a
 * ContentValues map. writeToParcel and the Parcel constructor must handle the thirteen fields in
 * the same order, because a Parcel stores values without field names. CREATOR is what the platform
 * calls to rebuild an instance. Unlike the other models here, this class is not Serializable, and
 * its ids are primitive int rather than Integer.
 */
package com.brinorel.desis.teacher.models.auth.respons;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentDet implements Parcelable {

    @SerializedName("studentid")
    @Expose
    private int studentid;
    @SerializedName("grnumber")
    @Expose
    private String grnumber;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("studentsurname")
    @Expose
    private String studentsurname;
    @SerializedName("fathersname")
    @Expose
    private String fathersname;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("sectionname")
    @Expose
    private String sectionname;
    @SerializedName("stdphotothumburl")
    @Expose
    private String stdphotothumburl;
    /**
     * Like studentid, these are primitives, so a missing key or a JSON null ends as 0, and code
     * reading them cannot tell that apart from a real id of 0.
     */
    @SerializedName("sectionid")
    @Expose
    private int sectionid;
    @SerializedName("classid")
    @Expose
    private int classid;
    @SerializedName("modified")
    @Expose
    private String modified;

    /**
     * 
     * @return
     *     The studentid
     */
    public int getStudentid() {
        return studentid;
    }

    /**
     * 
     * @param studentid
     *     The studentid
     */
    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    /**
     * 
     * @return
     *     The grnumber
     */
    public String getGrnumber() {
        return grnumber;
    }

    /**
     * 
     * @param grnumber
     *     The grnumber
     */
    public void setGrnumber(String grnumber) {
        this.grnumber = grnumber;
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
     *     The sectionid
     */
    public int getSectionid() {
        return sectionid;
    }

    /**
     * 
     * @param sectionid
     *     The sectionid
     */
    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    /**
     * 
     * @return
     *     The classid
     */
    public int getClassid() {
        return classid;
    }

    /**
     * 
     * @param classid
     *     The classid
     */
    public void setClassid(int classid) {
        this.classid = classid;
    }

    /**
     * 
     * @return
     *     The modified
     */
    public String getModified() {
        return modified;
    }

    /**
     * 
     * @param modified
     *     The modified
     */
    public void setModified(String modified) {
        this.modified = modified;
    }





    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each readValue yields a
     * boxed Integer or String, and the casts to int unbox it. A new field has to be added at the
     * same position in both methods, or every later value lands in the wrong field.
     */
    protected StudentDet(Parcel in) {
        studentid = ((int) in.readValue((int.class.getClassLoader())));
        grnumber = ((String) in.readValue((String.class.getClassLoader())));
        rollno = ((String) in.readValue((String.class.getClassLoader())));
        gender = ((String) in.readValue((String.class.getClassLoader())));
        studentname = ((String) in.readValue((String.class.getClassLoader())));
        studentsurname = ((String) in.readValue((String.class.getClassLoader())));
        fathersname = ((String) in.readValue((String.class.getClassLoader())));
        classname = ((String) in.readValue((String.class.getClassLoader())));
        sectionname = ((String) in.readValue((String.class.getClassLoader())));
        stdphotothumburl = ((String) in.readValue((String.class.getClassLoader())));
        sectionid = ((int) in.readValue((int.class.getClassLoader())));
        classid = ((int) in.readValue((int.class.getClassLoader())));
        modified = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Used by Gson and by callers that fill the object through setters; it leaves every field at
     * its default.
     */
    public StudentDet() {
    }

    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so the constructor can recover Integer and String
     * without a separate schema; the int fields are boxed on the way in, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(studentid);
        dest.writeValue(grnumber);
        dest.writeValue(rollno);
        dest.writeValue(gender);
        dest.writeValue(studentname);
        dest.writeValue(studentsurname);
        dest.writeValue(fathersname);
        dest.writeValue(classname);
        dest.writeValue(sectionname);
        dest.writeValue(stdphotothumburl);
        dest.writeValue(sectionid);
        dest.writeValue(classid);
        dest.writeValue(modified);
    }

    /**
     * The platform finds this public static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray supports parceling
     * arrays of this type.
     */
    public static final Parcelable.Creator<StudentDet> CREATOR = new Parcelable.Creator<StudentDet>() {
        @Override
        public StudentDet createFromParcel(Parcel in) {
            return new StudentDet(in);
        }

        @Override
        public StudentDet[] newArray(int size) {
            return new StudentDet[size];
        }
    };


    /**
     * Copies all thirteen fields into a ContentValues keyed by the same names as the JSON keys,
     * and null Strings are stored as null values. If anything throws, the exception is logged
     * under the tag StudentDet and null is returned instead of a partial map, so callers must
     * check for null before using the result.
     */
    public ContentValues GetContentValues() {
        try {
            ContentValues values = new ContentValues();
            values.put("studentid",studentid);
            values.put("grnumber", grnumber);
            values.put("rollno", rollno);
            values.put("gender", gender);
            values.put("studentname", studentname);
            values.put("studentsurname", studentsurname);
            values.put("fathersname", fathersname);
            values.put("classname",classname);
            values.put("sectionname", sectionname);
            values.put("stdphotothumburl", stdphotothumburl);
            values.put("sectionid",sectionid);
            values.put("classid", classid);
            values.put("modified", modified);
            return values;
        } catch (Exception ex) {
            Log.e("StudentDet", "GetContentValues: ", ex);
            return null;
        }
    }
}
