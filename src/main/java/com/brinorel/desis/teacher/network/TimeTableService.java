/*
 * Fetches the timetable for a lookup id by posting paction and plookupid to the
 * /student/GetTimeTable path and decoding the JSON array reply into a list of TimeTable entries.
 * The shared instance fixes its API location once from AuthSqliteOperations, and results and
 * failures flow asynchronously through an ApiStatusCallBack.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.comm.TimeTable;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Service to handle timetable api requests
 */

public class TimeTableService {

    private static final String TAG = "TimeTableService";
    private Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static TimeTableService instance;

    public TimeTableService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // The api suffix is added only to a stored, non-empty location.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    /**
     * The first Context given decides the location for the shared instance from then on.
     */
    public static TimeTableService getInstance(Context context) {
        if (instance == null) {
            instance = new TimeTableService(context);
        }
        return instance;
    }

    /**
     * Gets the timetable
     * @param action
     * @param userID
     * @param apiStatusCallBack
     */
    public void GetTimeTable(int action, int userID, final ApiStatusCallBack apiStatusCallBack) {
        try {
            JSONObject pRequestObj = new JSONObject();
            pRequestObj.put("paction", action);
            pRequestObj.put("plookupid", userID);

            // This service calls a student path, which has no v2 segment.
            AndroidNetworking.post(apilocation + "/student/GetTimeTable")
                    .addJSONObjectBody(pRequestObj)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    Gson gson = new Gson();
                    // A TypeToken keeps the List of TimeTable element type through erasure, so
                    // Gson builds TimeTable objects. An empty array gives an empty list, and no
                    // try guards this step.
                    Type type = new TypeToken<List<TimeTable>>(){}.getType();
                    List<TimeTable> tables = gson.fromJson(response.toString(), type);
                    apiStatusCallBack.onSuccess(tables);
                }

                @Override
                public void onError(ANError anError) {
                    apiStatusCallBack.onError(anError);
                }
            });

        } catch (Exception e) {
            // Only exceptions from building the body or the request arrive here.
            apiStatusCallBack.onUnknownError(e);
        }
    }

}
