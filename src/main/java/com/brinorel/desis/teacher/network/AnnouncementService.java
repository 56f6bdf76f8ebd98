/*
 * Fetches announcements from the school API. The constructor reads the API base stored locally
 * through AuthSqliteOperations and keeps it for the life of the object. getInstance hands back one
 * shared instance, so later calls reuse that base. GetAnnouncement builds a small JSON body, posts
 * it asynchronously with AndroidNetworking and reports to the given ApiStatusCallBack: the parsed
 * Announcements, the network error, or any exception raised while building the request.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.announce.Announcements;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AnnouncementService {
    private static final String TAG = "AnnouncementService";
    @SuppressLint("StaticFieldLeak")
    private static AnnouncementService instance;
    private Context context;
    private String apilocation = "";

    public AnnouncementService(Context context){
        this.context = context;
        apilocation = new AuthSqliteOperations(context).GetApiLocation();
        // "api" is appended only when a base is stored, so request paths such as
        // "/v2/parent/GetAnnouncement" land under the base's api segment. With nothing stored,
        // those paths stay relative.
        if(!"".equals(apilocation)){apilocation+="api";}
    }


    /**
     * Keeps the first instance created. A later call with a different Context gets the same
     * object, with its original Context and API base.
     */
    public static AnnouncementService getInstance(Context context) {
        if (instance == null)
            instance = new AnnouncementService(context);
        return instance;
    }

    public void GetAnnouncement(int action,int lookupid,final ApiStatusCallBack apiStatusCallBack){
        try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("paction", action);
                jsonObject.put("plookupid", lookupid);
                AndroidNetworking.post(apilocation + "/v2/parent/GetAnnouncement").addJSONObjectBody(jsonObject)
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject resposne) {
                                // The reply is turned back into a string and mapped by Gson onto
                                // Announcements; fields absent from the JSON keep their defaults.
                                // This runs after GetAnnouncement has returned, so exceptions
                                // thrown here do not reach the catch below.
                                Announcements announcements = new Gson().fromJson(resposne.toString(), Announcements.class);
                                apiStatusCallBack.onSuccess(announcements);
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
