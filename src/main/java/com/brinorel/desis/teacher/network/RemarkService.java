/*
 * Fetches and saves teacher remarks about students through the server API. GetOgRemarks posts the
 * JSON of a RemarksRequest and decodes the reply object into a RemarkHolder. AddOrModifyOgRemarks
 * posts an AddorModifyRemarkRequest's JSON and expects an array whose first object carries
 * remarkid and notmsg. The shared instance holds an API location read once from
 * AuthSqliteOperations, and all outcomes are passed back through an ApiStatusCallBack.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.addRemarks.AddorModifyRemarkRequest;
import com.brinorel.desis.teacher.models.remark.RemarkHolder;
import com.brinorel.desis.teacher.models.remark.RemarksRequest;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Service class to handle Remark api request
 */

public class RemarkService {

    private static final String TAG = "RemarkService";
    private Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static RemarkService instance;

    public RemarkService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // Only a stored, non-empty location gets the api suffix; for example, a stored X/ leads to
        // X/api/v2/teacher/GetOgRemraks for the fetch.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    /**
     * The first Context passed in is kept for every later call.
     */
    public static RemarkService getInstance(Context context) {
        if (instance == null) {
            instance = new RemarkService(context);
        }
        return instance;
    }


    /**
     * Gets list of remarks for teacher
     * @param remarksRequest
     * @param apiStatusCallBack
     */
    public void GetOgRemarks(final RemarksRequest remarksRequest, final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject requestObject = remarksRequest.GetJsonObject();
            AndroidNetworking.post(apilocation + "/v2/teacher/GetOgRemraks")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Decoding is not wrapped in a try, so Gson failures here do not reach
                    // onUnknownError.
                    RemarkHolder remarkHolder = new Gson().fromJson(response.toString(), RemarkHolder.class);
                    apiStatusCallBack.onSuccess(remarkHolder);
                }

                @Override
                public void onError(ANError anError) {
                    apiStatusCallBack.onError(anError);
                }
            });

        } catch (Exception e) {
            apiStatusCallBack.onUnknownError(e);
        }
    }

    /**
     * Adds or modifies teacher remark for a student
     * @param addorModifyRemarkRequest
     * @param apiStatusCallBack
     */
    public void AddOrModifyOgRemarks(final AddorModifyRemarkRequest addorModifyRemarkRequest, final ApiStatusCallBack apiStatusCallBack) {
        try {
            JSONObject jsonRequest = addorModifyRemarkRequest.getJSONObject();
            AndroidNetworking.post(apilocation + "/teacher/AddOrModifyOgRemarks")
                    .addJSONObjectBody(jsonRequest)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        // An empty reply array makes jResObj null, and the following optInt then
                        // throws; the inner catch reports that as onUnknownError.
                        JSONObject jResObj = response.optJSONObject(0);
                        // A positive remarkid means the remark was stored, and notmsg is handed to
                        // onSuccess; for example, remarkid 12 with notmsg Saved succeeds with
                        // Saved. A remarkid of 0, or a missing one, yields the fixed Could not
                        // save suggestion exception.
                        int remarkID = jResObj.optInt("remarkid", 0);
                        String message = jResObj.optString("notmsg", "");

                        if (remarkID > 0) {
                            apiStatusCallBack.onSuccess(message);
                        } else {
                            Exception ex = new Exception("Could not save suggestion");
                            apiStatusCallBack.onUnknownError(ex);
                        }
                    } catch (Exception ex) {
                        apiStatusCallBack.onUnknownError(ex);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // Network and HTTP failures from the library pass straight through to the
                    // caller.
                    apiStatusCallBack.onError(anError);
                }
            });

        } catch (Exception e) {
            apiStatusCallBack.onUnknownError(e);
        }
    }
}
