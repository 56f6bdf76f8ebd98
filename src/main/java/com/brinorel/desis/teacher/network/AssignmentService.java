/*
 * Sends teacher assignment requests to the school API: one call lists assignments and the other
 * adds or modifies one. The constructor reads the stored API base once, and getInstance shares one
 * instance. Each method turns its request object into a JSON body, posts it asynchronously and
 * reports through ApiStatusCallBack. The listing call maps the reply onto AssignmentHolder, while
 * the add call judges success by the numeric Result field of the reply.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.Assignement.AddAssignmentRequest;
import com.brinorel.desis.teacher.models.Assignement.AssignmentHolder;
import com.brinorel.desis.teacher.models.Assignement.AssignmentRequest;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AssignmentService {
    private static final String TAG = "AssignmentService";
    @SuppressLint("StaticFieldLeak")
    private static AssignmentService instance;
    private Context context;
    private String apilocation = "";

    public AssignmentService(Context context){
        this.context = context;
        apilocation = new AuthSqliteOperations(context).GetApiLocation();
        // The appended "api" joins the stored base to the paths below, which begin with a slash:
        // one under "/v2/teacher" and one under "/teacher".
        if(!"".equals(apilocation)){apilocation+="api";}
    }


    public static AssignmentService getInstance(Context context) {
        if (instance == null)
            instance = new AssignmentService(context);
        return instance;
    }

    public void GetOgAssignments(AssignmentRequest assignmentRequest, final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject jsonObject = assignmentRequest.GetJsonObject();
            AndroidNetworking.post(apilocation + "/v2/teacher/GetOgAssignments").addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject resposne) {
                            // Gson maps the whole reply onto AssignmentHolder; keys it does not
                            // declare are ignored and missing ones keep their defaults.
                            AssignmentHolder assignmentHolder = new Gson().fromJson(resposne.toString(), AssignmentHolder.class);
                            apiStatusCallBack.onSuccess(assignmentHolder);
                        }

                        @Override
                        public void onError(ANError anError) {
                            apiStatusCallBack.onError(anError);
                        }
                    });
        } catch (Exception ex) {
            apiStatusCallBack.onUnknownError(ex);
        }
    }


    /**
     * Posts to the unversioned "/teacher/AddOrModifyOgAssignment" path, unlike the listing call
     * under "/v2".
     */
    public void AddAssignments(AddAssignmentRequest assignmentRequest,final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject jsonobject = assignmentRequest.getJSONObject();
            AndroidNetworking.post(apilocation + "/teacher/AddOrModifyOgAssignment").addJSONObjectBody(jsonobject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // A missing Result, or one that cannot be read as a number, becomes 0,
                            // and a missing Message becomes "Unknown error". Any reply without a
                            // positive Result is therefore a failure. For example, {"Result":12}
                            // calls onSuccess(12), while {"Result":0,"Message":"Duplicate"} calls
                            // onUnknownError with an exception whose message is "Duplicate".
                            Integer result = jsonObject.optInt("Result", 0);
                            String message = jsonObject.optString("Message", "Unknown error");
                            if (result > 0) {
                                apiStatusCallBack.onSuccess(result);
                            } else {
                                Exception exception = new Exception(message);
                                apiStatusCallBack.onUnknownError(exception);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            apiStatusCallBack.onError(anError);
                        }

                    });
        } catch (Exception exception) {
            // Catches failures while building or sending the request, such as getJSONObject
            // throwing. Errors inside the listeners happen later and are not caught here.
            apiStatusCallBack.onUnknownError(exception);
        }
    }
}
