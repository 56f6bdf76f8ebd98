/*
 * Builds the JSON body for a homework query from four nullable ids, with keys carrying a "p"
 * prefix.
 */
package com.brinorel.desis.teacher.models.homewrok;

import android.util.Log;

import org.json.JSONObject;

public class HomeWorkRequest {

    private Integer homeworkid;
    private Integer classid;
    private Integer subjectid;
    private Integer teacherid;
    private static final String TAG = "HomeWorkRequest";

    /**
     * Argument order is homework, class, teacher, subject, with teacher before subject.
     */
    public HomeWorkRequest(Integer homeworkid, Integer classid, Integer teacherid, Integer subjectid) {
        this.homeworkid = homeworkid;
        this.classid = classid;
        this.teacherid = teacherid;
        this.subjectid = subjectid;
    }

    /**
     * A null id goes through put(String, Object), which removes that key, so a null classid gives
     * no "pclassid" entry.
     */
    public JSONObject GetJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phomeworkid", this.homeworkid);
            jsonObject.put("pclassid", this.classid);
            jsonObject.put("pteacherid", this.teacherid);
            jsonObject.put("psubjectid", this.subjectid);
        } catch (Exception e) {
            Log.e(TAG, "GetJSONObject: ", e);
            // On failure the caller gets null instead of a partial object.
            jsonObject = null;
        }

        return jsonObject;
    }
}
