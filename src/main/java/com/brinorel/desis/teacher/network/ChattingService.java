/*
 * Sends a chat message for a teacher and reports the message id that the server assigned. The
 * constructor fixes the stored API base, and getInstance shares one instance. SendMessage posts
 * the id, the text and the user id, reads the first element of the reply array and passes its
 * messageid to the callback.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChattingService {
    private static final String TAG = "ChattingService";
    @SuppressLint("StaticFieldLeak")
    private static ChattingService instance;
    private Context context;
    private String apilocation = "";

    public ChattingService(Context context){
        this.context = context;
        apilocation = new AuthSqliteOperations(context).GetApiLocation();
        if(!"".equals(apilocation)){apilocation+="api";}
    }


    public static ChattingService getInstance(Context context) {
        if (instance == null)
            instance = new ChattingService(context);
        return instance;
    }

    /**
     * The userid argument is sent under the key pteacherid.
     */
    public void SendMessage(int messageid,String message,int userid,final ApiStatusCallBack apiStatusCallBack){
        try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("pmessageid", messageid);
                // A null message leaves pmessage out of the body, because JSONObject.put removes
                // the key when the value is null.
                jsonObject.put("pmessage", message);
                jsonObject.put("pteacherid", userid);
                AndroidNetworking.post(apilocation + "/teacher/SendMessage").addJSONObjectBody(jsonObject)
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray resposne) {
                                try{
                                    // optJSONObject(0) returns null for an empty array or a first
                                    // element that is not an object. The optInt call then throws
                                    // NullPointerException, which the catch turns into
                                    // onUnknownError. A first element without messageid yields 0.
                                    JSONObject jMessage= resposne.optJSONObject(0);
                                    int mid = jMessage.optInt("messageid",0);
                                    apiStatusCallBack.onSuccess(mid);
                                }catch (Exception ex){
                                    apiStatusCallBack.onUnknownError(ex);
                                }
                            }

                            // onSuccess(0) can come from this branch or from a reply whose first
                            // element has no messageid, so only a nonzero id shows that a message
                            // was stored.
                            @Override
                            public void onError(ANError anError) {
                                // Network errors are reported as success with message id 0
                                apiStatusCallBack.onSuccess(0);
                            }
                        });
            } catch (Exception ex) {
                apiStatusCallBack.onUnknownError(ex);
            }
    }
}
