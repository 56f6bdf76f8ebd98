/*
 * Uploads attendance records in bulk. The constructor fixes the API base read from local storage,
 * and getInstance shares one instance. BulkAttendanceMobile posts a JSON array built by the caller
 * as the request body, then reports the server's verdict through ApiStatusCallBack.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceService {
    private static final String TAG = AuthService.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static AttendanceService instance;
    private Context context;
    private String apilocation = "";

    public AttendanceService(Context context) {
        this.context = context;
        apilocation = new AuthSqliteOperations(context).GetApiLocation();
        if (!"".equals(apilocation)) {
            apilocation += "api";
        }
    }

    public static AttendanceService getInstance(Context context) {
        if (instance == null)
            instance = new AttendanceService(context);
        return instance;
    }


    /**
     * The array is posted as given; nothing here inspects its entries, so their content and shape
     * are up to the caller.
     */
    public void BulkAttendanceMobile(JSONArray jsonPostObject, final ApiStatusCallBack apiStatusCallBack) {
        try {
            AndroidNetworking.post(apilocation + "/student/BulkAttendanceMobile").addJSONArrayBody(jsonPostObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // Success depends only on Result being positive. The server's Message
                            // goes to onSuccess as a String, whereas AssignmentService passes the
                            // Result number. For example, {"Result":1,"Message":"Saved"} calls
                            // onSuccess("Saved"), while {"Result":0} calls onUnknownError with an
                            // exception whose message is empty, because Message defaults to "".
                            Integer result = jsonObject.optInt("Result", 0);
                            Boolean haserror = jsonObject.optBoolean("HasError", true);
                            String message = jsonObject.optString("Message", "");
                            if (result > 0) {
                                apiStatusCallBack.onSuccess(message);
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
        } catch (Exception ex) {
            apiStatusCallBack.onUnknownError(ex);
        }
    }

}
