/*
 * Holds one assignment record as the server returns it, filled by Gson from the JSON keys named in
 * @SerializedName. It can also be passed through a Parcel, either on its own or inside
 * AssignmentHolder's list. Two fields do not match their JSON keys: classid is read from "itemid"
 * and classname from "itemname", so the annotations, not the field names, decide what is parsed.
 * writeToParcel writes fifteen values and the Parcel constructor reads them back in the same
 * order. Any field added, removed or reordered must change both methods together.
 */
package com.brinorel.desis.teacher.models.Assignement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssignmentList implements Serializable, Parcelable
{

    private final static long serialVersionUID = -3101806390806646280L;
    /**
     * The field and its JSON key share this spelling; renaming the field alone is safe, because
     * the annotation fixes the key.
     */
    @SerializedName("asignmentid")
    @Expose
    private Integer asignmentid;
    /**
     * Filled from the JSON key "itemid"; a response carrying "classid" instead would leave this
     * null.
     */
    @SerializedName("itemid")
    @Expose
    private Integer classid;
    @SerializedName("subjectid")
    @Expose
    private Integer subjectid;
    @SerializedName("teacherid")
    @Expose
    private Integer teacherid;
    /**
     * Every Integer and String field stays null when its key is missing from the JSON, so callers
     * must not unbox the Integer getters without a null check.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The assignment, submission, created and modified dates are kept as raw strings; nothing in
     * this class parses or validates them.
     */
    @SerializedName("assignmentdate")
    @Expose
    private String assignmentdate;
    @SerializedName("submissiondate")
    @Expose
    private String submissiondate;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    /**
     * Held as one string exactly as received; any splitting into separate attachments happens
     * outside this class.
     */
    @SerializedName("attachements")
    @Expose
    private String attachements;
    @SerializedName("nofoatc")
    @Expose
    private Integer nofoatc;
    @SerializedName("teachername")
    @Expose
    private String teachername;
    /**
     * Filled from the JSON key "itemname", matching the "itemid" mapping used for classid.
     */
    @SerializedName("itemname")
    @Expose
    private String classname;
    /**
     * Stored as the raw string from the server; this class does not check or load it.
     */
    @SerializedName("teacherphotothumburl")
    @Expose
    private String teacherphotothumburl;

    public Integer getAsignmentid() {
        return asignmentid;
    }

    public void setAsignmentid(Integer asignmentid) {
        this.asignmentid = asignmentid;
    }

    public Integer getClassid() {
        return classid;
    }

    public void setClassid(Integer classid) {
        this.classid = classid;
    }

    public Integer getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(Integer subjectid) {
        this.subjectid = subjectid;
    }

    public Integer getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(Integer teacherid) {
        this.teacherid = teacherid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssignmentdate() {
        return assignmentdate;
    }

    public void setAssignmentdate(String assignmentdate) {
        this.assignmentdate = assignmentdate;
    }

    public String getSubmissiondate() {
        return submissiondate;
    }

    public void setSubmissiondate(String submissiondate) {
        this.submissiondate = submissiondate;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getAttachements() {
        return attachements;
    }

    public void setAttachements(String attachements) {
        this.attachements = attachements;
    }

    public Integer getNofoatc() {
        return nofoatc;
    }

    public void setNofoatc(Integer nofoatc) {
        this.nofoatc = nofoatc;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getTeacherphotothumburl() {
        return teacherphotothumburl;
    }

    public void setTeacherphotothumburl(String teacherphotothumburl) {
        this.teacherphotothumburl = teacherphotothumburl;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so nulls survive the round trip; this
        // order (ids, texts, dates, attachments, nofoatc, names, photo) is the order the
        // constructor reads.
        dest.writeValue(asignmentid);
        dest.writeValue(classid);
        dest.writeValue(subjectid);
        dest.writeValue(teacherid);
        dest.writeValue(title);
        dest.writeValue(description);
        dest.writeValue(assignmentdate);
        dest.writeValue(submissiondate);
        dest.writeValue(created);
        dest.writeValue(modified);
        dest.writeValue(attachements);
        dest.writeValue(nofoatc);
        dest.writeValue(teachername);
        dest.writeValue(classname);
        dest.writeValue(teacherphotothumburl);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel, including when AssignmentHolder reads its list.
     */
    public static final Creator<AssignmentList> CREATOR = new Creator<AssignmentList>() {

        @Override
        public AssignmentList createFromParcel(Parcel source) {
            return new AssignmentList(source);
        }

        @Override
        public AssignmentList[] newArray(int size) {
            return new AssignmentList[size];
        }
    };

    /**
     * Reads the fifteen values in exactly the order writeToParcel wrote them; a mismatch would put
     * values in the wrong fields or throw ClassCastException on the casts.
     */
    protected AssignmentList(Parcel in) {
        this.asignmentid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subjectid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teacherid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.assignmentdate = (String) in.readValue(String.class.getClassLoader());
        this.submissiondate = (String) in.readValue(String.class.getClassLoader());
        this.created = (String) in.readValue(String.class.getClassLoader());
        this.modified = (String) in.readValue(String.class.getClassLoader());
        this.attachements = (String) in.readValue(String.class.getClassLoader());
        // nofoatc is read twelfth, between attachements and teachername, the same position it has
        // in writeToParcel.
        this.nofoatc = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teachername = (String) in.readValue(String.class.getClassLoader());
        this.classname = (String) in.readValue(String.class.getClassLoader());
        this.teacherphotothumburl = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson uses this no-argument constructor and then sets fields directly, so a fresh instance
     * has every field null.
     */
    public AssignmentList()
    {

    }
}
