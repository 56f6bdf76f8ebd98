/*
 * Fetches calendar events. The constructor fixes the stored API base, and getInstance shares one
 * instance. GetCalendar posts an action and a lookup id, expects a JSON array in reply and
 * converts it into a List of DEEvent for the callback.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.events.DEEvent;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarService {
    @SuppressLint("StaticFieldLeak")
    private static CalendarService instance;
    private static final String TAG = TimeTableService.class.getSimpleName();
    private Context context;
    private String apilocation = "";

    public CalendarService(Context context){
        this.context = context;
        apilocation = new AuthSqliteOperations(context).GetApiLocation();
        if(!"".equals(apilocation)){apilocation+="api";}
    }


    public static CalendarService getInstance(Context context) {
        if (instance == null)
            instance = new CalendarService(context);
        return instance;
    }

    public void GetCalendar(int action,int lookupid,final ApiStatusCallBack apiStatusCallBack){
        try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("paction", action);
                // The lookup id is sent one higher than given: GetCalendar(1, 4, cb) posts
                // {"paction":1,"plookupid":5}.
                jsonObject.put("plookupid", lookupid+1);

                AndroidNetworking.post(apilocation + "/student/GetCalendar").addJSONObjectBody(jsonObject)
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray jsonArray) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type
                                // that erasure would otherwise drop, so Gson builds DEEvent
                                // objects rather than plain maps.
                                Type listType = new TypeToken<List<DEEvent>>() {
                                }.getType();
                                List<DEEvent> deEvents = gson.fromJson(jsonArray.toString(), listType);
                                // An empty array in the reply gives an empty list.
                                apiStatusCallBack.onSuccess(deEvents);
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
