/*
 * Builds the request body for creating an assignment. The constructor takes the class, subject,
 * title, description and submission date from the caller and reads the teacher id from local auth
 * storage, copying it into the logged-in user field. getJSONObject then turns every field into a
 * JSON object whose keys carry a "p" prefix. The assignment id is sent as 0 unless setAssignmentid
 * is called before getJSONObject.
 */
package com.brinorel.desis.teacher.models.Assignement;

import android.content.Context;
import android.util.Log;

import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;

import org.json.JSONObject;

public class AddAssignmentRequest {
    public static final String TAG = "AddAssignmentRequest";

    private int asignmentid = 0;
    public int classid;
    public int subjectid;
    private int teacherid;
    private int loogedinuser;
    public String title;
    public String description;
    public String submissiondate;


    public AddAssignmentRequest(Context context,
                                int classid,
                                int subjectid,
                                String title,
                                String description,
                                String submissiondate) {
        this.classid = classid;
        this.subjectid = subjectid;
        // If the teacher id lookup throws, the error is only logged and teacherid keeps its
        // default of 0, so the request is still built and sends 0 for both teacher fields.
        try {
            this.teacherid = new AuthSqliteOperations(context).GetTeacherId();
            this.loogedinuser = teacherid;

        } catch (Exception e) {
            Log.e(TAG, "AddAssignmentRequest: ", e);
        }
        this.title = title;
        this.description = description;
        this.submissiondate = submissiondate;
        // Repeats the copy from the try block, so loogedinuser matches teacherid even when the
        // lookup failed (both are 0 then).
        this.loogedinuser = teacherid;
    }


    public int getAssignmentd() {
        return asignmentid;
    }

    public void setAssignmentid(int asignmentid) {
        this.asignmentid = asignmentid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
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

    public int getLoogedinuser() {
        return loogedinuser;
    }

    public void setLoogedinuser(int loogedinuser) {
        this.loogedinuser = loogedinuser;
    }
    public String getSubmissiondate() {
        return submissiondate;
    }

    public void setSubmissiondate(String submissiondate) {
        this.submissiondate = submissiondate;
    }

    /**
     * Returns null instead of throwing if any put fails, so callers must check for null before
     * sending the body.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("pasignmentid", getAssignmentd());
            jsonObject.put("pclassid", getClassid());
            jsonObject.put("psubjectid", getSubjectid());
            jsonObject.put("pteacherid", getTeacherid());
            // A null title, description or submission date leaves its key out of the object,
            // because JSONObject.put with a null value removes that name.
            jsonObject.put("ptitle", getTitle());
            jsonObject.put("pdescription", getDescription());
            // The submission date string is sent exactly as given, with no parsing or reformatting
            // here.
            jsonObject.put("psubmissiondate", getSubmissiondate() );
            jsonObject.put("ploogedinuser", getLoogedinuser());

        } catch (Exception e) {
            Log.e(TAG, "GetJSONObject: ", e);
            jsonObject = null;
        }
        return jsonObject;
    }


}
