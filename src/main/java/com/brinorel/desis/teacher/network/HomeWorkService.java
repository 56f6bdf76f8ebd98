/*
 * Reads and saves teacher homework entries over the server API. GetOgHomeWork posts the JSON built
 * by a HomeWorkRequest and decodes the reply object into a HomeWorkHolder. AddOgHomeWork posts an
 * AddHomeWorkRequest's JSON and treats a positive Result field as success. The shared instance
 * fixes its API location once at construction from AuthSqliteOperations, and every outcome is
 * delivered asynchronously through the given ApiStatusCallBack.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.homewrok.AddHomeWorkRequest;
import com.brinorel.desis.teacher.models.homewrok.HomeWorkHolder;
import com.brinorel.desis.teacher.models.homewrok.HomeWorkRequest;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Service to handle home work api requests
 */

public class HomeWorkService {

    private static final String TAG = GalleryService.class.getSimpleName();
    private Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static HomeWorkService instance;

    public HomeWorkService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // Appends the api segment only when a location is stored; an empty location stays empty,
        // so the paths below are then used bare.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    /**
     * The first caller's Context decides the location for the lifetime of the shared instance.
     */
    public static HomeWorkService getInstance(Context context) {
        if (instance == null) {
            instance = new HomeWorkService(context);
        }
        return instance;
    }

    /**
     * Gets the list of home work for the teacher
     * @param homeWorkRequest
     * @param apiStatusCallBack
     */
    public void GetOgHomeWork(final HomeWorkRequest homeWorkRequest, final ApiStatusCallBack apiStatusCallBack){
        try {
            // The request object supplies its own JSON body. A failure building it, including a
            // null homeWorkRequest, lands in the catch below as onUnknownError before anything is
            // sent.
            JSONObject requestObject = homeWorkRequest.GetJsonObject();
            AndroidNetworking.post(apilocation + "/v2/teacher/GetOgHomeWork")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Decoding runs outside a try, so a reply that Gson cannot map is not turned
                    // into onUnknownError.
                    HomeWorkHolder result = new Gson().fromJson(response.toString(), HomeWorkHolder.class);
                    apiStatusCallBack.onSuccess(result);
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
     * Adds or modifies home work
     * @param addHomeWorkRequest
     * @param apiStatusCallBack
     */
    public void AddOgHomeWork(final AddHomeWorkRequest addHomeWorkRequest, final ApiStatusCallBack apiStatusCallBack){
        try {

            JSONObject jsonRequest = addHomeWorkRequest.getJSONObject();
            // The save path has no v2 segment, unlike the fetch path above.
            AndroidNetworking.post(apilocation + "/teacher/AddOrModifyOgHomeWork")
                    .addJSONObjectBody(jsonRequest)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // A missing Result reads as 0 and a missing Message as Unknown error. So a
                    // reply holding only Result 0 fails with that text, while Result 5 passes the
                    // Integer 5 to onSuccess.
                    Integer result = response.optInt("Result", 0);
                    String errMsg = response.optString("Message", "Unknown error");

                    if (result > 0) {
                        apiStatusCallBack.onSuccess(result);
                    } else {
                        Exception ex = new Exception(errMsg);
                        apiStatusCallBack.onUnknownError(ex);
                    }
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


}
