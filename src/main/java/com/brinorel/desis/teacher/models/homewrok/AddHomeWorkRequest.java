/*
 * Holds the fields for adding one homework entry and turns them into a JSON object whose keys
 * carry a "p" prefix. The constructor takes class, subject, title and description from the caller
 * and reads the teacher id from local SQLite through AuthSqliteOperations, using that id for both
 * the teacher and the logged-in user. getJSONObject reads every value back through the getters, so
 * any setter call made before it changes the output.
 */
package com.brinorel.desis.teacher.models.homewrok;

import android.content.Context;
import android.util.Log;

import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;

import org.json.JSONObject;

public class AddHomeWorkRequest {

    private int homeworkid;
    public int classid;
    public int subjectid;
    private int teacherid;
    private int loogedinuser;
    public String title;
    public String description;



    public static final String TAG = "AddHomeWorkRequest";

    public AddHomeWorkRequest(Context mContext, int classid, int subjectid, String title, String description) {
        // Zero is the homework id of a new entry; setHomeworkid can replace it before serialising.
        this.homeworkid = 0;

        this.classid = classid;
        this.subjectid = subjectid;
        // If the lookup throws, the error is only logged, and teacherid and loogedinuser keep
        // Java's default of 0.
        try {
            this.teacherid = new AuthSqliteOperations(mContext).GetTeacherId();
            // Set from the teacher id so both JSON keys carry the same value unless a setter
            // changes one of them later.
            this.loogedinuser = this.teacherid;
        } catch (Exception e) {
            Log.e(TAG, "AddHomeWorkRequest: ", e);
        }
        this.title = title;
        this.description = description;

    }


    public int getHomeworkid() {
        return homeworkid;
    }

    public void setHomeworkid(int homeworkid) {
        this.homeworkid = homeworkid;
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



    /**
     * The int fields always produce their keys. A null title or description goes through
     * put(String, Object), which removes that key, so for example a null title leaves no "ptitle"
     * entry.
     */
    public JSONObject getJSONObject() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phomeworkid", this.getHomeworkid());
            jsonObject.put("pclassid", this.getClassid());
            jsonObject.put("psubjectid", this.getSubjectid());
            jsonObject.put("pteacherid", this.getTeacherid());
            jsonObject.put("ptitle", this.getTitle());
            jsonObject.put("pdescription", this.getDescription());
            jsonObject.put("ploogedinuser", this.getLoogedinuser());
            return jsonObject;
        } catch (Exception e) {
            Log.e(TAG, "GetJSONObject: ", e);
            // Callers must handle null here, as it stands in for the whole object when building
            // fails.
            return null;
        }

    }

}
