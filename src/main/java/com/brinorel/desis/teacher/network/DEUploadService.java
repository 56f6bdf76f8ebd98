package com.brinorel.desis.teacher.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.Assignement.AddAssignmentRequest;
import com.brinorel.desis.teacher.models.comm.UploadRequest;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

/**
 * Implements uploading services of the app
 */

public class DEUploadService {
    /**
     * Logs from upload setup failures appear under this class's simple name.
     */
    private static final String TAG = DEUploadService.class.getSimpleName();
    Context context;
    private String apilocation = "";
    @SuppressLint("StaticFieldLeak")
    private static DEUploadService instance;

    /**
     * The API location is read once, here. Unlike the other services, no "api" suffix is added;
     * the raw stored value goes straight into UploadRequest.
     */
    public DEUploadService(Context context){
        this.context = context;

        AuthSqliteOperations authService = new AuthSqliteOperations(context);
        apilocation = authService.GetApiLocation();
    }

    /**
     * Singleton instance by passing context
     * @param context
     * @return
     */
    public static DEUploadService getInstance(Context context) {
        // Only the first caller's context is kept, and the location is read only at that point.
        // Later calls return the same object whatever context they pass.
        if (instance == null) {
            instance = new DEUploadService(context);
        }
        return instance;
    }

    /**
     * Attempts to upload the given attachment to the server. Listen the response through the
     * delegate
     * @param actionType Upload action type
     * @param featureID Refers to id of a DB table which belongs to the uploaded file
     * @param filePath File to be uploaded
     * @param delegate
     */
    public void UploadAttachment(UploadRequest.UploadAction actionType, int featureID, String filePath, UploadStatusDelegate delegate) {
        try {
            // Creating Request
            UploadRequest attachmentRequest = new UploadRequest(featureID, actionType, this.apilocation);

            // Gettings upload request
            String actionJSON = attachmentRequest.toString();
            // The JSON text of the UploadRequest is passed where the library takes the server URL,
            // so UploadRequest.toString() must produce the target address. The file goes under the
            // multipart field "attachmentFile", with at most one retry.
            MultipartUploadRequest request = new MultipartUploadRequest(context, actionJSON)
                    .addFileToUpload(filePath, "attachmentFile")
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setUtf8Charset()
                    .setMaxRetries(1)
                    .setDelegate(delegate);
            // Upload attachment
            request.startUpload();
        } catch (Exception ex) {
            // Failures while building or starting the upload reach the delegate as an error with
            // no upload info and no server response.
            Log.e(TAG, "UploadAttachment: ", ex);
            delegate.onError(context, null, null, ex);
        }
    }

    public void UploadAttachment(final AddAssignmentRequest request, final ApiStatusCallBack<AddAssignmentRequest> apiStatusCallBack){
    }

}
