/*
 * Models a single suggestion record as returned by the server: numeric ids for the suggestion,
 * class and student, the suggestion text, several date-like values kept as raw strings, and
 * display names and thumbnail URLs for the teacher and student. Gson maps each field from the JSON
 * key given in its SerializedName. SuggestionHolder embeds these records in its list and parcels
 * them with writeList, which relies on this class's writeToParcel, CREATOR and Parcel constructor.
 * Those two must handle the thirteen fields in the same order.
 */
package com.brinorel.desis.teacher.models.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuggestionList implements Serializable, Parcelable {
    /**
     * Ids are boxed Integer rather than int, so a key that is missing from the JSON, or given as
     * null, stays null instead of turning into 0.
     */
    @Expose
    @SerializedName("suggestionid")
    private Integer suggestionid;
    @Expose
    @SerializedName("classid")
    private Integer classid;
    @Expose
    @SerializedName("studentid")
    private Integer studentid;
    @Expose
    @SerializedName("suggestion")
    private String suggestion;
    /**
     * Dates and timestamps are kept as the server's strings. Nothing here parses or checks their
     * format, so any formatting is left to the caller.
     */
    @Expose
    @SerializedName("suggestiondate")
    private String suggestiondate;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("createdgrp")
    private String createdgrp;
    @Expose
    @SerializedName("modified")
    private String modified;
    @Expose
    @SerializedName("teachername")
    private String teachername;
    @Expose
    @SerializedName("studentname")
    private String studentname;
    @Expose
    @SerializedName("classname")
    private String classname;
    @Expose
    @SerializedName("teacherphotothumburl")
    private String teacherphotothumburl;
    @Expose
    @SerializedName("studentphotothumburl")
    private String studentphotothumburl;
    /**
     * Pinned so that Java serialization does not derive a different id from the class shape;
     * changing it makes instances serialized earlier unreadable.
     */
    private final static long serialVersionUID = 3638658164059741984L;

    /**
     * No args constructor for use in serialization
     *
     */
    public SuggestionList() {
    }

    public Integer getSuggestionid() {
        return suggestionid;
    }

    public void setSuggestionid(Integer suggestionid) {
        this.suggestionid = suggestionid;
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

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getSuggestiondate() {
        return suggestiondate;
    }

    public void setSuggestiondate(String suggestiondate) {
        this.suggestiondate = suggestiondate;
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

    /**
     * Reads the thirteen values in the exact order writeToParcel writes them. Every String field
     * uses the same cast, so swapping two lines would not fail; it would quietly put, for example,
     * the student name into teachername. Values written as null come back as null, because
     * writeValue records the null and readValue returns it.
     */
    protected SuggestionList(Parcel in) {
        suggestionid = (Integer) in.readValue(Integer.class.getClassLoader());
        classid = (Integer) in.readValue(Integer.class.getClassLoader());
        studentid = (Integer) in.readValue(Integer.class.getClassLoader());
        suggestion = (String) in.readValue(String.class.getClassLoader());
        suggestiondate = (String) in.readValue(String.class.getClassLoader());
        created = (String) in.readValue(String.class.getClassLoader());
        createdgrp = (String) in.readValue(String.class.getClassLoader());
        modified = (String) in.readValue(String.class.getClassLoader());
        teachername = (String) in.readValue(String.class.getClassLoader());
        studentname = (String) in.readValue(String.class.getClassLoader());
        classname = (String) in.readValue(String.class.getClassLoader());
        teacherphotothumburl = (String) in.readValue(String.class.getClassLoader());
        studentphotothumburl = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Each field goes through writeValue, which tags the value's type and handles null, so any
     * boxed or String field may be null here. Adding a field means adding it at the matching
     * position in both this method and the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(suggestionid);
        dest.writeValue(classid);
        dest.writeValue(studentid);
        dest.writeValue(suggestion);
        dest.writeValue(suggestiondate);
        dest.writeValue(created);
        dest.writeValue(createdgrp);
        dest.writeValue(modified);
        dest.writeValue(teachername);
        dest.writeValue(studentname);
        dest.writeValue(classname);
        dest.writeValue(teacherphotothumburl);
        dest.writeValue(studentphotothumburl);
    }

    @SuppressWarnings("unused")
    public static final Creator<SuggestionList> CREATOR = new Creator<SuggestionList>() {
        @Override
        public SuggestionList createFromParcel(Parcel in) {
            return new SuggestionList(in);
        }

        @Override
        public SuggestionList[] newArray(int size) {
            return new SuggestionList[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
