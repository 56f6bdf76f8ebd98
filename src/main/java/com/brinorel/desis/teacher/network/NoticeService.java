/*
 * Fetches notice board entries for a teacher by posting paction and plookupid and decoding the
 * JSON object reply into Notices. The constructor is private, so getInstance is the only way in.
 * The API location is read from AuthSqliteOperations just once, for the process-wide instance.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.noticeboard.Notices;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Service to handle notice api requests
 */

public class NoticeService {

    private static final String TAG = "NoticeService";
    private Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static NoticeService instance;

    /**
     * Because this is private, a changed stored location is never reread once the shared instance
     * exists.
     */
    private NoticeService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // A non-empty location gains api before the /v2/teacher path is joined; an empty one is
        // left as is.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    public static NoticeService getInstance(Context context) {
        if (instance == null) {
            instance = new NoticeService(context);
        }
        return instance;
    }

    /**
     * Get notice for the teachers
     * @param action
     * @param userID
     * @param apiStatusCallBack
     */
    public void GetNotice(int action, int userID, final ApiStatusCallBack apiStatusCallBack) {
        try {
            JSONObject pRequestObj = new JSONObject();
            pRequestObj.put("paction", action);
            pRequestObj.put("plookupid", userID);

            AndroidNetworking.post(apilocation + "/v2/teacher/GetNoticeBoardsForTechers")
                    .addJSONObjectBody(pRequestObj)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Gson maps the whole object without a surrounding try, so mapping failures
                    // skip the callback's error paths.
                    Notices notices = new Gson().fromJson(response.toString(), Notices.class);
                    apiStatusCallBack.onSuccess(notices);
                }

                @Override
                public void onError(ANError anError) {
                    apiStatusCallBack.onError(anError);
                }
            });

        } catch (Exception e) {
            // Errors while building the body or the request reach onUnknownError, which is kept
            // apart from onError for library-reported request failures.
            apiStatusCallBack.onUnknownError(e);
        }
    }

}
