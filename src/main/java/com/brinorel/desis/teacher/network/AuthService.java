/*
 * Checks a teacher's login with the server. Unlike the other services, it takes its endpoint from
 * the system property desis.login.url, with a fixed fallback, rather than from the locally stored
 * API base. The AuthRequest is posted as JSON, and the reply is mapped onto TecherAuth and handed
 * to the callback. Transport errors go to onError, and exceptions raised while building the
 * request go to onUnknownError.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.auth.request.AuthRequest;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AuthService {
    private static final String TAG = "AuthService";
    @SuppressLint("StaticFieldLeak")
    private static AuthService instance;
    private Context context;

    public AuthService(Context context){
        this.context = context;
    }


    /**
     * Keeps the first instance created; later Contexts are ignored.
     */
    public static AuthService getInstance(Context context) {
        if (instance == null)
            instance = new AuthService(context);
        return instance;
    }

    public void ValidateTeacher(AuthRequest authRequest, final ApiStatusCallBack apiStatusCallBack){

        try {
            // The property is read on every call, so setting it before a call changes the target
            // without creating a new instance.
            AndroidNetworking.post(System.getProperty("desis.login.url", "http://203.0.113.10//schoolapi/api/v2/teacher/ValidateTeachers"))
                    .addJSONObjectBody(authRequest.getJSONObject())
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject resposne) {
                            // No status field is checked here. Any reply Gson can map onto
                            // TecherAuth is reported as success, so the caller must inspect it to
                            // tell a rejected login from an accepted one.
                            TecherAuth teacherAuth = new Gson().fromJson(resposne.toString(), TecherAuth.class);
                            apiStatusCallBack.onSuccess(teacherAuth);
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
