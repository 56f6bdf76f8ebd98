/*
 * Builds the JSON body for a remarks query from four nullable ids, with keys carrying a "p"
 * prefix.
 */
package com.brinorel.desis.teacher.models.remark;

import android.util.Log;

import com.brinorel.desis.teacher.models.homewrok.HomeWorkRequest;

import org.json.JSONObject;

public class RemarksRequest {

    private Integer remarkid;
    private Integer classid;
    private Integer subjectid;
    private Integer teacherid;


    /**
     * The tag comes from HomeWorkRequest's simple name, so this class logs under
     * "HomeWorkRequest".
     */
    private static final String TAG = HomeWorkRequest.class.getSimpleName();

    /**
     * Argument order is remark, class, teacher, subject, with teacher before subject.
     */
    public RemarksRequest(Integer remarkid, Integer classid, Integer teacherid, Integer subjectid) {
        this.remarkid = remarkid;
        this.classid = classid;
        this.teacherid = teacherid;
        this.subjectid = subjectid;
    }

    /**
     * A null id goes through put(String, Object), which removes that key, so a null remarkid sends
     * no "premarkid".
     */
    public JSONObject GetJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("premarkid", this.remarkid);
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
