/*
 * Posts JSON bodies to the teacher exam endpoints and hands the parsed results to an
 * ApiStatusCallBack. Each public method builds a JSONObject of p-prefixed fields and posts it to
 * the API location read from AuthSqliteOperations plus a fixed path, and each expects a JSON array
 * back. The three read methods turn that array into a typed list with Gson, while mark submission
 * reads a status object from the first element. Outcomes arrive asynchronously: onSuccess, onError
 * for failures the networking library reports, and onUnknownError for exceptions thrown while
 * building the request or interpreting the reply.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.exams.ExamDetail;
import com.brinorel.desis.teacher.models.exams.ExamMaster;
import com.brinorel.desis.teacher.models.exams.ExamSubject;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Service to handle exams api requests
 */

public class ExamService {

    private static final String TAG = GalleryService.class.getSimpleName();
    private Context context;
    /**
     * Base address for every request, fixed once per instance in the constructor; an empty value
     * stays empty, so request URLs then consist of the bare path.
     */
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static ExamService instance;

    public ExamService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // Only a non-empty location gets the api segment, so a stored location X/ becomes X/api
        // and the later path /teacher/GetExDetails yields X/api/teacher/GetExDetails; a location
        // without a trailing slash joins directly onto api.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    /**
     * Lazily creates one shared instance. The Context and API location of the first call are kept
     * and later contexts are ignored, so a changed location is only picked up by constructing a
     * new ExamService directly.
     */
    public static ExamService getInstance(Context context) {
        if (instance == null) {
            instance = new ExamService(context);
        }
        return instance;
    }

    /**
     * Gets exam holder records for teacher app
     * @param action
     * @param userID
     * @param apiStatusCallBack
     */
    public void GetExamListForTeacherApp(int action, int userID, final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("paction", action);
            requestObject.put("plookupid", userID);

            // The request is queued asynchronously, so this method returns before any callback
            // fires; exceptions thrown by put or while building the request go to the outer catch
            // instead.
            AndroidNetworking.post(apilocation + "/teacher/GetExamListForTeacherApp")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Gson gson = new Gson();
                        // A TypeToken keeps the generic element type, which erasure would
                        // otherwise lose, so Gson produces ExamMaster objects; an empty array
                        // yields an empty list passed to onSuccess.
                        Type type = new TypeToken<List<ExamMaster>>(){}.getType();
                        List<ExamMaster> list = gson.fromJson(response.toString(), type);
                        apiStatusCallBack.onSuccess(list);
                    } catch (Exception ex) {
                        // Malformed or mismatched reply JSON ends here as onUnknownError rather
                        // than onError.
                        apiStatusCallBack.onUnknownError(ex);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // Transport and HTTP failures reported by the networking library are forwarded
                    // unchanged.
                    apiStatusCallBack.onError(anError);
                }
            });

        } catch (Exception e) {
            apiStatusCallBack.onUnknownError(e);
        }
    }


    /**
     * Gets the Subjects of specific exam for the teacher
     * @param pexamID
     * @param plookupID
     * @param apiStatusCallBack
     */
    public void GetExamsForTeacher(int pexamID, int plookupID, final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject requestObject = new JSONObject();
            // The exam id is sent under the paction key, alongside plookupid; this is the body
            // shape this endpoint receives from this method.
            requestObject.put("paction", pexamID);
            requestObject.put("plookupid", plookupID);

            AndroidNetworking.post(apilocation + "/teacher/GetExamsForTeacher")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ExamSubject>>(){}.getType();
                        List<ExamSubject> list = gson.fromJson(response.toString(), type);
                        apiStatusCallBack.onSuccess(list);
                    } catch (Exception ex) {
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

    /**
     * Gets exam details for the teacher
     * @param examID
     * @param subjectID
     * @param apiStatusCallBack
     */
    public void GetExDetails(int examID, int subjectID, final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject requestObject = new JSONObject();
            // Unlike the other calls here, the body uses pexamid and psubjectid, naming the exam
            // and subject whose rows come back as ExamDetail entries.
            requestObject.put("pexamid", examID);
            requestObject.put("psubjectid", subjectID);

            AndroidNetworking.post(apilocation + "/teacher/GetExDetails")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ExamDetail>>(){}.getType();
                        List<ExamDetail> list = gson.fromJson(response.toString(), type);
                        apiStatusCallBack.onSuccess(list);
                    } catch (Exception ex) {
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

    /**
     * Submits the student obtained marks
     */

    public void SubmitObtainedMarks(int pindex, int pstudentid, int psubjectid, int pexamid, int pobtained, int pisabsent, final ApiStatusCallBack apiStatusCallBack){
        try {
            // pisabsent is an int flag sent as given, and pobtained is sent in every case, so
            // callers choose its value for absent students.
            JSONObject requestObject = new JSONObject();
            requestObject.put("pindex", pindex);
            requestObject.put("pstudentid", pstudentid);
            requestObject.put("psubjectid", psubjectid);
            requestObject.put("pexamid", pexamid);
            requestObject.put("pobtained", pobtained);
            requestObject.put("pisabsent", pisabsent);

            AndroidNetworking.post(apilocation + "/teacher/SubmitObtainedMarks")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    // Only the first array element is read; an empty array or a non-object first
                    // element gives null and falls to the generic submission error below.
                    JSONObject jsonObject = response.optJSONObject(0);
                    if(jsonObject != null) {
                        // Result defaults to 0 when missing, so a reply without it counts as a
                        // failure. For example, Result 1 with Message Saved reaches onSuccess with
                        // Saved, while Result 0 with Message Locked becomes an Exception carrying
                        // Locked.
                        int result = jsonObject.optInt("Result", 0);
                        String message = jsonObject.optString("Message", "");
                        Boolean errorOccured = jsonObject.optBoolean("HasError", true);
                        if(result > 0) {
                            apiStatusCallBack.onSuccess(message);
                        } else {
                            Exception ex = new Exception(message);
                            apiStatusCallBack.onUnknownError(ex);
                        }
                    } else {
                        Exception ex = new Exception("Error occured while submiting marks");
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
