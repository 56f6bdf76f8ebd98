/*
 * Fetches photo gallery album data for a lookup id by posting a small JSON body and decoding the
 * JSON object reply into an AlbumHolder. The shared instance reads the API location once from
 * AuthSqliteOperations at construction. The request method reports through an ApiStatusCallBack:
 * the decoded holder goes to onSuccess, library-reported failures go to onError, and
 * request-building exceptions go to onUnknownError.
 */
package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.gallery.AlbumHolder;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Service to handle gallery api requests
 */

public class GalleryService {
    private static final String TAG = GalleryService.class.getSimpleName();
    private Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static GalleryService instance;

    public GalleryService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();

        // A non-empty stored location gets api appended before the /v2/parent/GetPhotoGalleryV2
        // path is joined after it; an empty location leaves only the path.
        if(!"".equals(apilocation)){
            apilocation += "api";
        }
    }

    /**
     * Returns the instance built on the first call; its Context and location persist for all later
     * calls.
     */
    public static GalleryService getInstance(Context context) {
        if (instance == null) {
            instance = new GalleryService(context);
        }
        return instance;
    }

    /**
     * Gets the photo gallery items
     * @param paction
     * @param plookupid
     * @param apiStatusCallBack
     */
    public void GetPhotoGallery(int paction, int plookupid, final ApiStatusCallBack apiStatusCallBack){
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("paction", paction);
            requestObject.put("plookupid", plookupid);

            AndroidNetworking.post(apilocation + "/v2/parent/GetPhotoGalleryV2")
                    .addJSONObjectBody(requestObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // The whole reply object is mapped onto AlbumHolder here, outside the outer
                    // try, so a decoding exception is not routed to onUnknownError.
                    AlbumHolder albumHolder = new Gson().fromJson(response.toString(), AlbumHolder.class);
                    apiStatusCallBack.onSuccess(albumHolder);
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
