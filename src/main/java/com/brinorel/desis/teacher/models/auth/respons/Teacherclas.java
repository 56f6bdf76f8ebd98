/*
 * Describes one class-and-section entry with medium and subject ids and names, decoded by Gson
 * from the JSON keys in each @SerializedName. An instance travels three ways: Java serialization
 * with a fixed serialVersionUID, a Parcel through writeToParcel, the Parcel constructor and
 * CREATOR, and a ContentValues map from GetContentValues. getClassSectioname builds a display
 * label from classname and sectionname. Every id field is a boxed Integer, so a missing JSON key
 * leaves null rather than 0, and that null survives the Parcel round trip and goes into
 * ContentValues as a null value.
 */
package com.brinorel.desis.teacher.models.auth.respons;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Teacherclas implements Serializable , Parcelable {

    private final static String TAG = Teacherclas.class.getSimpleName();
    /**
     * Kept fixed so the serialized form stays readable after compatible edits to the class; a
     * computed value would change with almost any edit.
     */
    private final static long serialVersionUID = 7631857119517974776L;
    @SerializedName("sectionid")
    @Expose
    private Integer sectionid;
    @SerializedName("classid")
    @Expose
    private Integer classid;
    @SerializedName("mediumid")
    @Expose
    private Integer mediumid;
    @SerializedName("subjectid")
    @Expose
    private Integer subjectid;
    @SerializedName("appallowed")
    @Expose
    private Integer appallowed;
    @SerializedName("sectionname")
    @Expose
    private String sectionname;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("mediumname")
    @Expose
    private String mediumname;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;

    /**
     * 
     * @return
     *     The sectionid
     */
    public Integer getSectionid() {
        return sectionid;
    }

    /**
     * 
     * @param sectionid
     *     The sectionid
     */
    public void setSectionid(Integer sectionid) {
        this.sectionid = sectionid;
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
     *     The mediumid
     */
    public Integer getMediumid() {
        return mediumid;
    }

    /**
     * 
     * @param mediumid
     *     The mediumid
     */
    public void setMediumid(Integer mediumid) {
        this.mediumid = mediumid;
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
     *     The appallowed
     */
    public Integer getAppallowed() {
        return appallowed;
    }

    /**
     * 
     * @param appallowed
     *     The appallowed
     */
    public void setAppallowed(Integer appallowed) {
        this.appallowed = appallowed;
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
     *     The mediumname
     */
    public String getMediumname() {
        return mediumname;
    }

    /**
     * 
     * @param mediumname
     *     The mediumname
     */
    public void setMediumname(String mediumname) {
        this.mediumname = mediumname;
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
     * Must read the nine fields in the order writeToParcel writes them: five Integers, then four
     * Strings. Because the fields are Integer, a null written for a missing id is read back as
     * null without any unboxing.
     */
    protected Teacherclas(Parcel in) {
        sectionid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        classid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        mediumid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        subjectid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        appallowed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sectionname = ((String) in.readValue((String.class.getClassLoader())));
        classname = ((String) in.readValue((String.class.getClassLoader())));
        mediumname = ((String) in.readValue((String.class.getClassLoader())));
        subjectname = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Teacherclas() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue accepts null, so any unset Integer or String is written as a null marker and
     * restored as null by the constructor; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sectionid);
        dest.writeValue(classid);
        dest.writeValue(mediumid);
        dest.writeValue(subjectid);
        dest.writeValue(appallowed);
        dest.writeValue(sectionname);
        dest.writeValue(classname);
        dest.writeValue(mediumname);
        dest.writeValue(subjectname);
    }

    /**
     * Parcelable requires this field and the platform looks it up by name, which is why the unused
     * warning is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Teacherclas> CREATOR = new Parcelable.Creator<Teacherclas>() {
        @Override
        public Teacherclas createFromParcel(Parcel in) {
            return new Teacherclas(in);
        }

        @Override
        public Teacherclas[] newArray(int size) {
            return new Teacherclas[size];
        }
    };


    /**
     * Builds a ContentValues keyed by the JSON names, and each put stores null for a null Integer
     * or String. On any exception the error is logged under TAG and null is returned instead of a
     * partial map, so callers must check for null.
     */
    public ContentValues GetContentValues() {
        try {
            ContentValues values = new ContentValues();
            values.put("sectionid",sectionid);
            values.put("classid", classid);
            values.put("mediumid", mediumid);
            values.put("subjectid", subjectid);
            values.put("appallowed", appallowed);
            values.put("sectionname",sectionname);
            values.put("classname", classname);
            values.put("mediumname", mediumname);
            values.put("subjectname", subjectname);
            return values;
        } catch (Exception ex) {
            Log.e(TAG, "GetContentValues: ", ex);
            return null;
        }
    }

    /**
     * Builds a label of the form CLASS - classname ( sectionname ). With classname "5" and
     * sectionname "B" it returns "CLASS - 5 ( B )". String concatenation turns a null field into
     * the text null rather than throwing, so an unset section gives "CLASS - 5 ( null )". The
     * empty start value is returned only if the concatenation itself throws.
     */
    public String getClassSectioname() {
        String nm = "";
        try {
            nm = "CLASS - " + classname + " ( " + sectionname +" )";
        } catch (Exception ex) {
            Log.e(TAG, "getClassSectioname: ", ex);
        }
        return nm;
    }

}
