/*
 * Lets a teacher create a homework entry, optionally with a cropped image, and hands the outcome
 * back to the calling activity. onCreate binds the views and fills the class spinner from offline
 * data. Picking a class reloads the subject spinner, and the two spinners set classid and
 * subjectid. Either attachment control opens the crop screen; its result is rewritten as a
 * low-quality JPEG over the cropped file, and that path is kept in absolutePath. Submitting first
 * creates the homework through HomeWorkService, and only once its id comes back is the image
 * uploaded. Apart from an unparseable upload reply, each path that finishes the activity returns a
 * RESULT_OK intent carrying result, errorMessage and hasError extras.
 */
package com.brinorel.desis.teacher.activities.add_activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressPie;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.HASpinnerAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.comm.DESpinnerItem;
import com.brinorel.desis.teacher.models.comm.UploadRequest;
import com.brinorel.desis.teacher.models.homewrok.AddHomeWorkRequest;
import com.brinorel.desis.teacher.network.DEUploadService;
import com.brinorel.desis.teacher.network.HomeWorkService;
import com.brinorel.desis.teacher.offdao.techact.OfflineTeacherService;
import com.brinorel.desis.teacher.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONObject;

/**
 * TargetApi only tells lint to treat this class as built for API 24 (N); it does not stop the
 * activity from running on older devices.
 */
@TargetApi(Build.VERSION_CODES.N)
public class AddHomework extends AppCompatActivity {
    private static final String TAG = AddHomework.class.getSimpleName();
    @BindView(R.id.sp_homework_classes)
    Spinner sp_homework_classes;
    @BindView((R.id.sp_homework_subjects))
    Spinner sp_homework_subjects;
    @BindView(R.id.text_view_submit_homework)
    TextView text_view_submit_homework;
    @BindView(R.id.tv_homework_attachment_image)
    ImageView attachment_image;
    @BindView(R.id.prg_image_upload)
    ProgressBar prg_image_upload;

    @BindView(R.id.tv_homework_title)
    EditText tv_homework_title;
    @BindView(R.id.tv_homework_description)
    AppCompatEditText tv_assignment_description;

    /**
     * These are kept as fields because the selection listeners look up the chosen item by position
     * in the adapter that is currently set.
     */
    HASpinnerAdapter haSpinnerAdapterForClasses, haSpinnerAdapterForSubjects;
    /**
     * Both ids start at 0, meaning nothing is chosen yet, and they are sent as they stand when the
     * user submits; nothing here checks them before the request is built.
     */
    int classid, subjectid = 0;
    ACProgressPie acprogressPie;
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Holds the decoded cropped image, which is shown as the preview and written back to disk in
     * compressed form.
     */
    private Bitmap takenImage;
    private Uri imageUri;
    private AddHomeWorkRequest addHomeWorkRequest;
    /**
     * An empty value means no attachment. It is set only after a crop result has been compressed
     * and its file exists, so a failed crop leaves any earlier path in place.
     */
    String absolutePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_homework);
        ButterKnife.bind(this);
        // Setting the class adapter makes the spinner report its first item, and that selection
        // loads the subjects for the class, so the subject list fills without any user action.
        fillClassSpinner();
    }

    @OnClick(R.id.img_back)
    void backPress(){
        onBackPressed();
    }

    /**
     * Opens the crop screen with guidelines and a square 500:500 aspect, the same 1:1 shape as
     * toast(). The cropped result comes back through onActivityResult.
     */
    @OnClick(R.id.img_attachment)
    void attachemtn(){
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(500, 500)
                .start(AddHomework.this);
    }

    @OnClick(R.id.tv_homework_attachment_image)
    void toast() {
        Toast.makeText(this, "Attach Image From Here ", Toast.LENGTH_SHORT).show();
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(AddHomework.this);
    }


    /**
     * Reads the teacher's classes from the local OfflineTeacherService. A null or empty list shows
     * "Class model not found" and sets no adapter, so classid stays 0. Any exception is shown as a
     * message and logged.
     */
    private void fillClassSpinner() {
        try {
            OfflineTeacherService service = new OfflineTeacherService(getApplicationContext());
            List<DESpinnerItem> models = service.getTeacherClasses();
            if (models != null) {
                if (models.size() > 0) {
                    haSpinnerAdapterForClasses = new HASpinnerAdapter(getApplicationContext(),
                            android.R.layout.simple_dropdown_item_1line, models);
                    sp_homework_classes.setAdapter(haSpinnerAdapterForClasses);
                    sp_homework_classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The position i indexes the adapter that was set above, so a null
                            // item means the adapter could not give a value for that row.
                            DESpinnerItem item = haSpinnerAdapterForClasses.getItem(i);
                            if (item != null) {
                                classid = item.itemid;
                                // subjectid is cleared here and set again when the subject spinner
                                // reports a selection, so it never keeps the previous class's value.
                                subjectid = 0;
                                // Subjects are only loaded for an item id above 0, so selecting a
                                // class with id 0 leaves the subject spinner as it was.
                                fillSubjectSpinner(item.itemid);
                            } else {
                                classid = 0;
                                Utility.showErrorMessage(AddHomework.this, "Error getting value from spinner", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            Utility.showErrorMessage(AddHomework.this, "Nothing selected", Toast.LENGTH_SHORT);
                        }
                    });
                } else
                    Utility.showErrorMessage(AddHomework.this, "Class model not found", Toast.LENGTH_SHORT);
            } else
                Utility.showErrorMessage(AddHomework.this, "Class model not found", Toast.LENGTH_SHORT);
        } catch (Exception ex) {
            Utility.showErrorMessage(AddHomework.this, ex.getMessage(), Toast.LENGTH_SHORT);
            Log.e(TAG, "fillClassSpinner: ", ex);
        }
    }

    /**
     * Each call replaces the subject adapter and its listener with ones built from
     * getTeacherSubjects(classId). When that list is null or empty, the message shown is the class
     * one, and the previous subject adapter stays in place.
     */
    private void fillSubjectSpinner(int classId) {
        // The whole body, including the try, runs only for a positive classId; for 0 or a negative
        // id the method does nothing.
        if (classId > 0) try {
            OfflineTeacherService service = new OfflineTeacherService(getApplicationContext());
            List<DESpinnerItem> models = service.getTeacherSubjects(classId);
            if (models != null) {
                if (models.size() > 0) {
                    haSpinnerAdapterForSubjects = new HASpinnerAdapter(getApplicationContext(),
                            android.R.layout.simple_dropdown_item_1line, models);
                    sp_homework_subjects.setAdapter(haSpinnerAdapterForSubjects);
                    sp_homework_subjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            DESpinnerItem item = haSpinnerAdapterForSubjects.getItem(i);
                            if (item != null) {
                                Log.d(TAG, "onItemSelected: " + item.toString());
                                // This is the only place a non-zero subject id is set, and the
                                // class listener resets it whenever the class changes.
                                subjectid = item.itemid;
                            } else {
                                subjectid = 0;
                                Utility.showErrorMessage(AddHomework.this, "Error getting value from spinner", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            Utility.showErrorMessage(AddHomework.this, "Nothing selected", Toast.LENGTH_SHORT);
                        }
                    });
                } else
                    Utility.showErrorMessage(AddHomework.this, "Class model not found", Toast.LENGTH_SHORT);
            } else
                Utility.showErrorMessage(AddHomework.this, "Class model not found", Toast.LENGTH_SHORT);
        } catch (Exception ex) {
            Utility.showErrorMessage(AddHomework.this, ex.getMessage(), Toast.LENGTH_SHORT);
            Log.e(TAG, "fillClassSpinner: ", ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only crop results are handled; a crop error is shown to the user.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // getActivityResult reads the crop outcome packed into data; it is read before
            // resultCode is checked because the error branch needs it as well.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // The full-size cropped bitmap is decoded through the content resolver, both
                    // for the preview and as the source for recompression.
                    takenImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                            resultUri);
                    // java.io.File(URI) needs a file: URI, so the crop Uri is converted through
                    // its string form into a java.net.URI.
                    File originalFile = new File(new URI(resultUri.toString()));
                    // Overwrites the cropped file in place with a JPEG at quality 12 on the 0–100
                    // scale, so the file that gets uploaded is the smaller recompressed one.
                    compressBitmap(takenImage, originalFile, 4, 12);
                    // The path and preview are updated only when the file is present after
                    // compression. The IO and URI exceptions below are only printed, which keeps
                    // the previous attachment.
                    if (originalFile.exists()) {
                        absolutePath = originalFile.getAbsolutePath();
                        attachment_image.setImageBitmap(takenImage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // Prefixing with "" makes a null error message show as the text "null" instead of
                // failing.
                Utility.showErrorMessage(AddHomework.this, "" + error.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @OnClick(R.id.text_view_submit_homework)
        public void onSubmitAssignment(){
        // Title and description are read exactly as typed. Empty text and a 0 class or subject id
        // go into the request unchecked, so any rejection comes from the service's error
        // callbacks.
        try {
            String name = tv_homework_title.getText().toString();
            String desc = tv_assignment_description.getText().toString();
            AddHomeWorkRequest request = new AddHomeWorkRequest(getApplicationContext(), classid, subjectid, name, desc);
            final HomeWorkService service = HomeWorkService.getInstance(getApplicationContext());
            // The homework record is created first because the upload needs its returned id. On
            // either error callback the failure is shown and the activity stays open.
            service.AddOgHomeWork(request, new ApiStatusCallBack<Integer>() {
                @Override
                public void onSuccess(Integer homeAssignId) {
                    Log.d(TAG, "onSuccess: " + homeAssignId);
                    // A non-empty path means an image was attached. In that case the activity
                    // stays open until one of the upload callbacks finishes it.
                    if (absolutePath != "") {
                        uploadHomework(homeAssignId, absolutePath);
                    } else {
                        Intent data = new Intent();
                        // Without an attachment, the new homework id is returned straight away in
                        // "result", with hasError false.
                        data.putExtra("result", homeAssignId);
                        data.putExtra("errorMessage", "Homework uploaded successfully");
                        data.putExtra("hasError", false);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    Utility.showErrorMessage(AddHomework.this, "Error: " + anError.getMessage(), -1);
                    Log.e(TAG, "onError: ", anError);
                }

                @Override
                public void onUnknownError(Exception exception) {
                    Utility.showErrorMessage(AddHomework.this, "Error: " + exception.getMessage(), -1);
                    Log.e(TAG, "onUnknownError: ", exception);
                }
            });

        } catch (Exception ex) {
            // Failures while the request is being built are only logged; the user gets no message
            // and the screen stays as it is.
            Log.e(TAG, "onSubmitAssignment: ", ex);
        }
    }

    /**
     * Shows the progress bar and passes the homework id and file path to DEUploadService with the
     * Homework action. Each outcome callback below hides the bar again.
     */
    private void uploadHomework(final int homeworkId, String filePath) {
        prg_image_upload.setVisibility(View.VISIBLE);
        new DEUploadService(this.getApplicationContext())
                .UploadAttachment(UploadRequest.UploadAction.Homework, homeworkId,
                        filePath, new UploadStatusDelegate() {
                            @Override
                            public void onProgress(Context context, UploadInfo uploadInfo) {
                                // Progress is only logged as elapsed time; the progress bar is not
                                // updated with it.
                                Log.e(TAG, "onProgress: " + uploadInfo.getElapsedTime());
                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                                prg_image_upload.setVisibility(View.GONE);
                                // A network error comes with no server response, only the
                                // exception. Any exception here is only logged, and the activity
                                // stays open.
                                try {
                                    // For a network failure with null uploadInfo and no server
                                    // response, the message reads "getUploadedBytes: 0,
                                    // serverResponse: " followed by the exception's toString().
                                    String message = "onError: getUploadedBytes: " + (uploadInfo != null ? uploadInfo.getUploadedBytes() : 0)
                                            + ", serverResponse: " + (serverResponse != null ? serverResponse.getBodyAsString() : exception);
                                    Log.e(TAG, "onError: " + message);
                                    Utility.showErrorMessage(AddHomework.this, "" + message, Toast.LENGTH_SHORT);
                                    Intent data = new Intent();
                                    // A result of -2 with hasError true tells the caller that the
                                    // upload failed, even though the homework record itself was
                                    // already created.
                                    data.putExtra("result", -2);
                                    data.putExtra("errorMessage", message);
                                    data.putExtra("hasError", true);
                                    setResult(Activity.RESULT_OK, data);
                                    finish();
                                } catch (Exception e) {
                                    Log.e(TAG, "onError: ", e);
                                }
                            }

                            @Override
                            public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                                prg_image_upload.setVisibility(View.GONE);
                                try {
                                    // The body is expected to be a JSON object with Result,
                                    // Message and HasError fields.
                                    String jsonResult = serverResponse.getBodyAsString();
                                    JSONObject object = new JSONObject(jsonResult);
                                    // Missing keys fall back to defaults. A body of {} gives
                                    // result 0, an empty message and hasError true, so the caller
                                    // sees a failure unless the server says otherwise.
                                    int result = object.optInt("Result", 0);
                                    String errorMessage = object.optString("Message", "");
                                    Boolean hasError = object.optBoolean("HasError", true);
                                    Utility.showErrorMessage(AddHomework.this, "" + errorMessage, Toast.LENGTH_SHORT);
                                    Intent data = new Intent();
                                    data.putExtra("result", result);
                                    data.putExtra("errorMessage", errorMessage);
                                    data.putExtra("hasError", hasError);
                                    setResult(Activity.RESULT_OK, data);
                                    finish();
                                } catch (Exception ex) {
                                    // A body that is not JSON still closes the screen with the
                                    // error shown, since the homework exists.
                                    Log.e(TAG, "onCompleted: ", ex);
                                    Utility.showErrorMessage(AddHomework.this, "" + ex.getMessage(), Toast.LENGTH_SHORT);
                                    // This finish sets no result intent, so the caller gets
                                    // whatever result was last set, or none.
                                    finish();
                                }
                            }

                            @Override
                            public void onCancelled(Context context, UploadInfo uploadInfo) {
                                prg_image_upload.setVisibility(View.GONE);
                                try {
                                    // If uploadInfo is null, this line throws; the catch then only
                                    // shows the exception's message, and the activity stays open.
                                    String message = "Photo uploading canceled. Total " + uploadInfo.getUploadedBytes() + " bytes sent";
                                    Utility.showErrorMessage(AddHomework.this, "" + message, -1);
                                    Intent data = new Intent();
                                    data.putExtra("result", -2);
                                    data.putExtra("errorMessage", "Operation canceled");
                                    data.putExtra("hasError", true);
                                    setResult(Activity.RESULT_OK, data);
                                    finish();
                                } catch (Exception e) {
                                    Utility.showErrorMessage(AddHomework.this, "" + e.getMessage(), -1);
                                }
                            }
                        });
    }

    /**
     * Encodes originalBitmap as a JPEG with compressionSize as the quality (0–100) and writes it
     * over originalFile's contents. Exceptions are only printed, so the caller has to check the
     * file itself.
     */
    public void compressBitmap(Bitmap originalBitmap, File originalFile, int sampleSize, int compressionSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            FileOutputStream out = new FileOutputStream(originalFile);
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, compressionSize, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
