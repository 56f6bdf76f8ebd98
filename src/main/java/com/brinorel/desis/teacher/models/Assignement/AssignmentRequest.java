/*
 * Carries four optional Integer ids and turns them into a JSON object with the same "p"-prefixed
 * keys that AddAssignmentRequest uses.
 */
package com.brinorel.desis.teacher.models.Assignement;

import android.util.Log;

import com.brinorel.desis.teacher.models.homewrok.HomeWorkRequest;

import org.json.JSONObject;

public class AssignmentRequest {
    /**
     * The tag comes from HomeWorkRequest, so this class's log lines appear under that class's
     * name.
     */
    private final static String TAG = HomeWorkRequest.class.getSimpleName();
    private Integer asignmentid;
    private Integer classid;
    private Integer teacherid;
    private Integer subjectid;

    public AssignmentRequest(Integer asignmentid, Integer classid, Integer teacherid, Integer subjectid) {


        this.asignmentid = asignmentid;
        this.classid = classid;
        this.teacherid = teacherid;
        this.subjectid = subjectid;
    }

    public JSONObject GetJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null id leaves its key out of the object, because JSONObject.put with a null value
            // removes that name.
            jsonObject.put("pasignmentid", asignmentid);
            jsonObject.put("pclassid", classid);
            jsonObject.put("pteacherid", teacherid);
            jsonObject.put("psubjectid", subjectid);
        } catch (Exception e) {
            // On any failure the method returns null, so callers must check for null before using
            // the result.
            jsonObject = null;
            Log.e(TAG, "GetJSONObject: ", e);
        }
        return jsonObject;
    }
}
