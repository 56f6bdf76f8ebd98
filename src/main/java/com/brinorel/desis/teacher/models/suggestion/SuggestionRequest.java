/*
 * Builds the JSON body for a suggestion request from four ids, sending each one under its name
 * with a "p" prefix.
 */
package com.brinorel.desis.teacher.models.suggestion;

import android.util.Log;

import com.brinorel.desis.teacher.models.homewrok.HomeWorkRequest;

import org.json.JSONObject;

public class SuggestionRequest {
    private Integer suggestionid;
    private Integer classid;
    private Integer teacherid;
    private Integer subjectid;

    public SuggestionRequest(Integer suggestionid,Integer classid,Integer teacherid,Integer subjectid) {
        this.suggestionid=suggestionid;
        this.classid=classid;
        this.teacherid=teacherid;
        this.subjectid=subjectid;
    }
    private static final String TAG = HomeWorkRequest.class.getSimpleName();

    /**
     * A null id is left out of the body, because JSONObject.put removes the key when the value is
     * null. If any put throws, the error is logged and null is returned instead of a partial
     * object, so callers must check the result before posting it.
     */
    public JSONObject GetJsonObject(){
        JSONObject jsonObject  =new JSONObject();
        try {
            jsonObject.put("psuggestionid", suggestionid);
            jsonObject.put("pclassid", classid);
            jsonObject.put("pteacherid", teacherid);
            jsonObject.put("psubjectid",subjectid);
        } catch (Exception e) {
            Log.e(TAG, "GetJSONObject: ", e);
            jsonObject=null;
        }
        return jsonObject;
    }

}
