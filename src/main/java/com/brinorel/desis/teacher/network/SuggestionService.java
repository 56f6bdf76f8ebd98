/*
 * Fetches a teacher's suggestion and complaint entries by posting the JSON of a SuggestionRequest
 * and decoding the JSON object reply into a SuggestionHolder. The shared instance reads its API
 * location once from AuthSqliteOperations, and results reach an ApiStatusCallBack asynchronously.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.suggestion.SuggestionHolder;
import com.brinorel.desis.teacher.models.suggestion.SuggestionRequest;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Implements suggestion/complaint methods
 */

public class SuggestionService {

    private static final String TAG = "SuggestionService";
    private Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static SuggestionService instance;

    public SuggestionService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // Non-empty locations gain api, so a stored X/ gives X/api/v2/teacher/GetOgsuggestions; an
        // empty location stays empty.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    /**
     * Keeps the first caller's Context and location for all later calls.
     */
    public static SuggestionService getInstance(Context context) {
        if (instance == null) {
            instance = new SuggestionService(context);
        }
        return instance;
    }

    /**
     * Gets list of suggestions for the teacher
     * @param suggestionRequest
     * @param apiStatusCallBack
     */
    public void GetOgSuggestions(final SuggestionRequest suggestionRequest, final ApiStatusCallBack apiStatusCallBack){
        try {
            // The request object builds its own body. A null request, or any failure here, goes to
            // onUnknownError before any network call is made.
            JSONObject requestObject = suggestionRequest.GetJsonObject();
            AndroidNetworking.post(apilocation + "/v2/teacher/GetOgsuggestions")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Mapping happens outside a try, so a reply Gson cannot map is not routed to
                    // onUnknownError.
                    SuggestionHolder result = new Gson().fromJson(response.toString(), SuggestionHolder.class);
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
}
