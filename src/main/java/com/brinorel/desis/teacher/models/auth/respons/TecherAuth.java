/*
 * Wraps a whole response as Gson decodes it: three counts, an error flag and message, one
 * Teacherprofile, a list of Teacherclas and a list of StudentDet, each taken from the JSON key in
 * its @SerializedName. Parceling it writes the scalars with writeValue, the profile as a nested
 * Parcelable, and each list element through that element's own writeToParcel. For that reason all
 * three model classes must stay Parcelable for this one to parcel correctly. toString gives a
 * short summary rather than the full contents.
 */
package com.brinorel.desis.teacher.models.auth.respons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TecherAuth implements Serializable, Parcelable {

    private final static long serialVersionUID = -1207286603568764670L;

    /**
     * The three counts are kept as sent and are not tied to the sizes of teacherclass and
     * studentDets; nothing here checks that they agree.
     */
    @SerializedName("profilecount")
    @Expose
    private Integer profilecount;
    @SerializedName("classcount")
    @Expose
    private Integer classcount;
    @SerializedName("stdcount")
    @Expose
    private Integer stdcount;
    @SerializedName("haserror")
    @Expose
    private Integer haserror;
    @SerializedName("errormsg")
    @Expose
    private String errormsg;
    @SerializedName("teacherprofile")
    @Expose
    private Teacherprofile teacherprofile;
    /**
     * Starts null and stays null if the JSON lacks the key, so both list getters can return null
     * and callers must check before iterating.
     */
    @SerializedName("teacherclass")
    @Expose
    private List<Teacherclas> teacherclass = null;
    @SerializedName("studentDets")
    @Expose
    private List<StudentDet> studentDets = null;

    /**
     * @return The profilecount
     */
    public Integer getProfilecount() {
        return profilecount;
    }

    /**
     * @param profilecount The profilecount
     */
    public void setProfilecount(Integer profilecount) {
        this.profilecount = profilecount;
    }

    /**
     * @return The classcount
     */
    public Integer getClasscount() {
        return classcount;
    }

    /**
     * @param classcount The classcount
     */
    public void setClasscount(Integer classcount) {
        this.classcount = classcount;
    }

    /**
     * @return The stdcount
     */
    public Integer getStdcount() {
        return stdcount;
    }

    /**
     * @param stdcount The stdcount
     */
    public void setStdcount(Integer stdcount) {
        this.stdcount = stdcount;
    }

    /**
     * @return The haserror
     */
    public Integer getHaserror() {
        return haserror;
    }

    /**
     * @param haserror The haserror
     */
    public void setHaserror(Integer haserror) {
        this.haserror = haserror;
    }

    /**
     * @return The errormsg
     */
    public String getErrormsg() {
        return errormsg;
    }

    /**
     * @param errormsg The errormsg
     */
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * @return The teacherprofile
     */
    public Teacherprofile getTeacherprofile() {
        return teacherprofile;
    }

    /**
     * @param teacherprofile The teacherprofile
     */
    public void setTeacherprofile(Teacherprofile teacherprofile) {
        this.teacherprofile = teacherprofile;
    }

    /**
     * @return The teacherclass
     */
    public List<Teacherclas> getTeacherclass() {
        return teacherclass;
    }

    /**
     * @param teacherclass The teacherclass
     */
    public void setTeacherclass(List<Teacherclas> teacherclass) {
        this.teacherclass = teacherclass;
    }

    /**
     * @return The studentDets
     */
    public List<StudentDet> getStudentDets() {
        return studentDets;
    }

    /**
     * @param studentDets The studentDets
     */
    public void setStudentDets(List<StudentDet> studentDets) {
        this.studentDets = studentDets;
    }


    /**
     * Reads in the order writeToParcel writes: four Integers, the message, the profile, then the
     * two lists. The element classes' loaders are passed so the nested Parcelable objects can be
     * rebuilt. Even if the sender's lists were null, the reader ends up with empty lists, because
     * writeList records a null list as having no entries.
     */
    protected TecherAuth(Parcel in) {
        profilecount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        classcount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        stdcount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        haserror = ((Integer) in.readValue((Integer.class.getClassLoader())));
        errormsg = ((String) in.readValue((Object.class.getClassLoader())));
        teacherprofile = ((Teacherprofile) in.readValue((Teacherprofile.class.getClassLoader())));
        // readList fills an existing list, so the targets must not be null
        teacherclass = new ArrayList<Teacherclas>();
        studentDets = new ArrayList<StudentDet>();
        in.readList(teacherclass, (Teacherclas.class.getClassLoader()));
        in.readList(studentDets, (StudentDet.class.getClassLoader()));
    }

    public TecherAuth() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(profilecount);
        dest.writeValue(classcount);
        dest.writeValue(stdcount);
        dest.writeValue(haserror);
        // writeValue handles a null errormsg or teacherprofile, and a null profile is restored as
        // null.
        dest.writeValue(errormsg);
        dest.writeValue(teacherprofile);
        dest.writeList(teacherclass);
        dest.writeList(studentDets);
    }

    /**
     * Kept even though nothing here references it, because the platform finds it by name when
     * unparceling.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TecherAuth> CREATOR = new Parcelable.Creator<TecherAuth>() {
        @Override
        public TecherAuth createFromParcel(Parcel in) {
            return new TecherAuth(in);
        }

        @Override
        public TecherAuth[] newArray(int size) {
            return new TecherAuth[size];
        }
    };

    /**
     * Prints the counts, the error fields, only the profile's apilocation, and the sizes of the
     * two lists. If teacherprofile or either list is null, the dereference throws and the
     * exception's message is returned instead, and for a NullPointerException that message may
     * itself be null.
     */
    @Override
    public String toString() {
        try {
            return "TecherAuth{" +
                    "profilecount=" + profilecount +
                    ", classcount=" + classcount +
                    ", stdcount=" + stdcount +
                    ", haserror=" + haserror +
                    ", errormsg=" + errormsg +
                    ", teacherprofile=" + teacherprofile.getApilocation() +
                    ", teacherclass=" + teacherclass.size() +
                    ", studentDets=" + studentDets.size() +
                    '}';
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }
}
