/*
 * Builds the request body for a new remark from class, teacher and student ids and the remark
 * text. getJSONObject sends these under p-prefixed keys and always adds remarkid as 0.
 */
package com.brinorel.desis.teacher.models.addRemarks;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AddorModifyRemarkRequest {


    /**
     * Only the four ids and text are stored; the Context argument is not kept.
     */
    public AddorModifyRemarkRequest(Context context, int classid, int teacherid, int studentid, String remarks) {
        this.classid = classid;
        this.teacherid = teacherid;
        this.studentid = studentid;
        this.remarks = remarks;
    }

    public static final String TAG = "AddHomeWorkRequest";
    public int classid;
    public int teacherid;
    public int studentid;
    public String remarks;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * remarkid is fixed at 0 here, unlike AddorModifyRemark, which sends its own remarkid. A null
     * remark drops the premarks key because org.json's put removes null values, and any put
     * failure is logged and yields null.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("remarkid", 0);
            jsonObject.put("pclassid", getClassid());
            jsonObject.put("pteacherid", getTeacherid());
            jsonObject.put("pstudentid", getStudentid());
            jsonObject.put("premarks", getRemarks());
        } catch (Exception ex) {
            Log.e(TAG, "GetJSONObject: ", ex);
            jsonObject = null;
        }
        return jsonObject;
    }
}
