/*
 * Holds a single remark entry as Gson reads it from JSON: ids for the remark, class and student,
 * the remark text, several date strings, and teacher, student and class names with thumbnail URL
 * strings. It is both Serializable and Parcelable, so RemarkHolder can carry a list of these
 * through either mechanism. Every field is a boxed Integer or a String, so a key missing from the
 * JSON leaves null, not 0 or an empty string. The Parcel constructor and writeToParcel handle all
 * thirteen fields in one fixed order, and both must change together when a field is added, removed
 * or moved.
 */
package com.brinorel.desis.teacher.models.remark;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemarkList implements Serializable,Parcelable{

    /**
     * Fixed so the Java serialized form keeps the same version id while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7608099118791447303L;


    @SerializedName("remarkid")
    @Expose
    private Integer remarkid;
    @SerializedName("classid")
    @Expose
    private Integer classid;
    @SerializedName("studentid")
    @Expose
    private Integer studentid;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Dates and timestamps are kept as the raw strings from the JSON, and nothing in this class
     * parses them.
     */
    @SerializedName("assignmentdate")
    @Expose
    private String assignmentdate;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Kept as a plain string next to created, and filled only from the "createdgrp" key.
     */
    @SerializedName("createdgrp")
    @Expose
    private String createdgrp;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("teachername")
    @Expose
    private String teachername;
    @SerializedName("studentname")
    @Expose
    private String studentname;

    @SerializedName("classname")
    @Expose
    private String classname;
    /**
     * The thumbnail URLs are plain strings; nothing here checks or loads them.
     */
    @SerializedName("teacherphotothumburl")
    @Expose
    private String teacherphotothumburl;
    @SerializedName("studentphotothumburl")
    @Expose
    private String studentphotothumburl;

    /**
     * Gson and Java serialization can build the object with this no-arg constructor and then set
     * the fields.
     */
    public RemarkList(){}
    //Implementing Parcelable
    protected RemarkList(Parcel in) {
        // Read order is remarkid, classid, studentid, remarks, assignmentdate, created,
        // createdgrp, modified, teachername, studentname, classname, teacherphotothumburl,
        // studentphotothumburl. This is the order writeToParcel uses, not the order the getters
        // appear in.
        this.remarkid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studentid = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue returns null where null was written, so a remark with no text stays null after
        // a round trip.
        this.remarks = (String) in.readValue(String.class.getClassLoader());
        this.assignmentdate = (String) in.readValue(String.class.getClassLoader());
        this.created = (String) in.readValue(String.class.getClassLoader());
        this.createdgrp = (String) in.readValue(String.class.getClassLoader());
        this.modified = (String) in.readValue(String.class.getClassLoader());
        this.teachername = (String) in.readValue(String.class.getClassLoader());
        this.studentname = (String) in.readValue(String.class.getClassLoader());
        this.classname = (String) in.readValue(String.class.getClassLoader());
        this.teacherphotothumburl = (String) in.readValue(String.class.getClassLoader());
        // Last value read. Any new field must be read after it only if writeToParcel also writes
        // it last.
        this.studentphotothumburl = (String) in.readValue(String.class.getClassLoader());

    }





    public Integer getRemarkid() {
        return remarkid;
    }

    public void setRemarkid(Integer remarkid) {
        this.remarkid = remarkid;
    }

    public Integer getClassid() {
        return classid;
    }

    public void setClassid(Integer classid) {
        this.classid = classid;
    }

    public Integer getStudentid() {
        return studentid;
    }

    public void setStudentid(Integer studentid) {
        this.studentid = studentid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAssignmentdate() {
        return assignmentdate;
    }

    public void setAssignmentdate(String assignmentdate) {
        this.assignmentdate = assignmentdate;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreatedgrp() {
        return createdgrp;
    }

    public void setCreatedgrp(String createdgrp) {
        this.createdgrp = createdgrp;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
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

    public String getStudentphotothumburl() {
        return studentphotothumburl;
    }

    public void setStudentphotothumburl(String studentphotothumburl) {
        this.studentphotothumburl = studentphotothumburl;
    }



    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(remarkid);
        dest.writeValue(classid);
        dest.writeValue(studentid);
        dest.writeValue(remarks);
        dest.writeValue(assignmentdate);
        dest.writeValue(created);
        dest.writeValue(createdgrp);
        dest.writeValue(modified);
        dest.writeValue(teachername);
        // studentname is written between teachername and classname, so its read in the constructor
        // sits at the same position.
        dest.writeValue(studentname);
        dest.writeValue(classname);
        dest.writeValue(teacherphotothumburl);
        dest.writeValue(studentphotothumburl);

    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RemarkList> CREATOR = new Parcelable.Creator<RemarkList>() {
        @Override
        public RemarkList createFromParcel(Parcel in) {
            return new RemarkList(in);
        }

        @Override
        public RemarkList[] newArray(int size) {
            return new RemarkList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
