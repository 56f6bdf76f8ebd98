/*
 * Lets a teacher create an assignment. The class and subject spinners are filled from offline
 * teacher data, a date picker sets the submission date, and an optional image is cropped,
 * recompressed in place and kept as a file path. Submitting sends classid, subjectid, title,
 * description and the date through AssignmentService. On success with no image the screen finishes
 * at once with the new id. With an image, the file is uploaded against that id and the screen
 * finishes when the upload completes, fails or is cancelled. Those finishes set RESULT_OK with the
 * extras result, errorMessage and hasError, except when the upload reply cannot be read. The
 * fields classid, subjectid, myCalendar and absolutePath carry state from the UI callbacks to the
 * submit.
 */
package com.brinorel.desis.teacher.activities.add_activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.HASpinnerAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.Assignement.AddAssignmentRequest;
import com.brinorel.desis.teacher.models.comm.DESpinnerItem;
import com.brinorel.desis.teacher.models.comm.UploadRequest;
import com.brinorel.desis.teacher.network.AssignmentService;
import com.brinorel.desis.teacher.network.DEUploadService;
import com.brinorel.desis.teacher.offdao.techact.OfflineTeacherService;
import com.brinorel.desis.teacher.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONObject;

/**
 * The activity must be bound with ButterKnife in onCreate before any of the annotated view fields
 * are touched.
 */
public class AddAssignment extends AppCompatActivity {
    private static final String TAG = AddAssignment.class.getSimpleName();

    /**
     * Handed to the dialog constructor in onSelectDate; the listener set on the dialog right after
     * that is the one that actually runs.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Holds the submission date. It starts at the moment the activity is created, so a submit
     * without picking a date sends that day on API 24 and up.
     */
    Calendar myCalendar = Calendar.getInstance();


    /**
     * Path of the cropped and recompressed image file. It stays empty until a crop succeeds, and
     * the submit treats empty as no attachment.
     */
    String absolutePath = "";
    /**
     * Ids of the chosen class and subject, which are sent as they are with the request; 0 stands
     * for no valid choice.
     */
    int classid, lookupid = 0, subjectid = 0;
    HASpinnerAdapter haSpinnerAdapterForClasses, haSpinnerAdapterForSubjects;
    @BindView(R.id.tv_assignment_submission_date)
    TextView tv_assignment_submission_date;
    /**
     * Bitmap of the last crop. It is shown as the preview and written back over the cropped file.
     */
    private Bitmap takenImage;
    @BindView(R.id.tv_assignment_attachment_image)
    ImageView attachment_image;
    @BindView(R.id.sp_assignment_classes)
    Spinner sp_assignment_classes;
    @BindView(R.id.sp_assignment_subjects)
    Spinner sp_assignment_subjects;
    @BindView(R.id.text_view_submit_assignment)
    TextView text_view_submit_assignment;
    @BindView(R.id.tv_assignment_description)
    AppCompatEditText tv_assignment_description;
    @BindView(R.id.tv_assignment_title)
    EditText tv_assignment_title;
    @BindView(R.id.prg_image_upload)
    ProgressBar prg_image_upload;
    UploadStatusDelegate uploadStatusDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_assignment);
        // Binding must come before fillClassSpinner, which uses sp_assignment_classes.
        ButterKnife.bind(this);
        // myCalendar is created with the field on every API level, so the date dialog opens below
        // API 24 too; here API 24 and up create it again. Every later use of the picked date sits
        // behind the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myCalendar = Calendar.getInstance();
        }
        // Once the spinner is laid out it reports its first class as selected, and that in turn
        // fills the subject spinner.
        fillClassSpinner();
    }

    private void initDatePicker() {
        try {
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    }
                    updateLabel();
                }
            };
        } catch (Exception e) {
            Log.e(TAG, "initDatePicker: ", e);
        }
    }

    @OnClick(R.id.attachment)
    void attachemtn() {
        try {
            // Opens the crop screen with guidelines and a fixed 1:1 aspect; the cropped image
            // comes back through onActivityResult.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .start(this);

        } catch (Exception e) {
            Log.e(TAG, "attachemtn: ", e);
        }

    }

    @OnClick(R.id.tv_assignment_attachment_image)
    void toast() {
        // Tapping the preview opens the same square crop, so an attached image can be replaced by
        // a new one.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);


    }


    @OnClick(R.id.tv_assignment_submission_date)
    @TargetApi(Build.VERSION_CODES.N)
    void onSelectDate() {
        // The picker is seeded from myCalendar, so it reopens at the last picked date, or at the
        // creation day on first use.
        DatePickerDialog datePickerDialog = new DatePickerDialog(AddAssignment.this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // This listener replaces the one passed to the constructor. It writes only the year, month
        // and day, leaves the time of day as it was, and then refreshes the label.
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
                updateLabel();
            }
        });
        datePickerDialog.show();

    }

    private void updateLabel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String myFormat = "yyyy-MM-dd";
            // Calendar months are zero-based and this pattern prints them one-based, so a
            // monthOfYear of 0 from the picker shows as 01. The submit uses the same pattern, so
            // the label and the request agree.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            tv_assignment_submission_date.setText(sdf.format(myCalendar.getTime()));
        }
    }


    @OnClick(R.id.img_back)
    void backPress() {
        // Leaves without setting a result, so the caller gets the default cancelled result.
        onBackPressed();
    }


    /*
    Fill the teacher's classes in the spinner
     */
    private void fillClassSpinner() {
        try {
            // Reads the classes from the offline store. A null list and an empty list show the
            // same message and leave the spinner without an adapter. Any exception is shown and
            // logged, so the screen still opens.
            List<DESpinnerItem> teacherClasses = new OfflineTeacherService(getApplicationContext()).getTeacherClasses();
            if (teacherClasses != null) {
                if (teacherClasses.size() > 0) {
                    // The adapter is kept in a field because the listener reads the selected item
                    // back from it by position.
                    haSpinnerAdapterForClasses = new HASpinnerAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, teacherClasses);
                    sp_assignment_classes.setAdapter(haSpinnerAdapterForClasses);
                    sp_assignment_classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a class reloads the subject spinner for that class.
                            // subjectid is cleared here and set by the subject spinner's listener.
                            DESpinnerItem selectedItem = haSpinnerAdapterForClasses.getItem(position);
                            if (selectedItem != null) {
                                subjectid = 0;
                                fillSubjectSpinner(selectedItem.itemid);
                                classid = selectedItem.itemid;
                            } else {
                                Utility.showErrorMessage(AddAssignment.this, "Error getting value from spinner", Toast.LENGTH_SHORT);
                                // A null item leaves classid at 0, which the submit then sends
                                // unchanged.
                                classid = 0;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Only a message is shown here; classid and subjectid keep their
                            // current values.
                            Utility.showErrorMessage(AddAssignment.this, "Nothing selected", Toast.LENGTH_SHORT);
                        }
                    });
                } else {
                    Utility.showErrorMessage(AddAssignment.this, "Class model not found", Toast.LENGTH_SHORT);
                }
            } else {
                Utility.showErrorMessage(AddAssignment.this, "Class model not found", Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            Utility.showErrorMessage(AddAssignment.this, ex.getMessage(), Toast.LENGTH_SHORT);
            Log.e(TAG, "fillClassSpinner: ", ex);
        }
    }

    /*
    Fill the subjects of the given class in the spinner
     */
    private void fillSubjectSpinner(int classid) {
        // A class id of 0 or less does nothing, and the caller has already set subjectid to 0.
        if (classid > 0) {
            try {
                List<DESpinnerItem> teacherSubjects = new OfflineTeacherService(getApplicationContext()).getTeacherSubjects(classid);
                if (teacherSubjects != null) {
                    if (teacherSubjects.size() > 0) {
                        // Each class change builds a new adapter and listener. The spinner then
                        // reports its first subject as selected, and that sets subjectid.
                        haSpinnerAdapterForSubjects = new HASpinnerAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, teacherSubjects);
                        sp_assignment_subjects.setAdapter(haSpinnerAdapterForSubjects);
                        sp_assignment_subjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                DESpinnerItem selectedItem = haSpinnerAdapterForSubjects.getItem(position);
                                if (selectedItem != null) {
                                    Log.d(TAG, "onItemSelected: " + selectedItem.toString());
                                    subjectid = selectedItem.itemid;
                                } else {
                                    Utility.showErrorMessage(AddAssignment.this, "Error getting value from spinner", Toast.LENGTH_SHORT);
                                    subjectid = 0;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                Utility.showErrorMessage(AddAssignment.this, "Nothing selected", Toast.LENGTH_SHORT);
                            }
                        });
                    } else {
                        // An empty list sets no new adapter, so whatever the subject spinner
                        // showed before stays on screen.
                        Utility.showErrorMessage(AddAssignment.this, "Class model not found", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utility.showErrorMessage(AddAssignment.this, "Class model not found", Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Utility.showErrorMessage(AddAssignment.this, ex.getMessage(), Toast.LENGTH_SHORT);
                Log.e(TAG, "fillClassSpinner: ", ex);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only crop results are handled here; any other request code falls through untouched.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = result.getUri();
                try {
                    // Decodes the cropped image at full size. The same bitmap becomes the preview
                    // and is the source of the rewrite below.
                    takenImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);

                    // java.io.File accepts only file: URIs, so this step relies on the crop result
                    // being a local file.
                    File actualImage = new File(new URI(imageUri.toString()));

                    // Overwrites the cropped file with the bitmap as JPEG at quality 12, so the
                    // file that is uploaded later is this recompressed one.
                    compressBitmap(takenImage, actualImage, 4, 12);

                    // The path and preview change only if the file exists after the write. If
                    // decoding throws, absolutePath keeps its earlier value, so a failed re-crop
                    // keeps the previous attachment.
                    if (actualImage.exists()) {
                        absolutePath = actualImage.getAbsolutePath();
                        attachment_image.setImageBitmap(takenImage);
                    }
                } catch (IOException | URISyntaxException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shows the crop library's error. Any other result code, such as a cancelled crop,
                // changes nothing.
                Exception error = result.getError();
                Utility.showErrorMessage(AddAssignment.this, "" + error.getMessage(), Toast.LENGTH_SHORT);
            }
        }


    }


    @OnClick(R.id.text_view_submit_assignment)
    public void onSubmitAssignment() {

        try {
            String assignmentTitle = tv_assignment_title.getText().toString();
            String assignmentDesc = tv_assignment_description.getText().toString();
            // Below API 24 this stays empty, and the request goes out with no date.
            String submissionDate = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                submissionDate = sdf.format(myCalendar.getTime());
            }
            // classid and subjectid are sent as held, which is 0 for a choice that failed. The
            // title and description go as typed, even when empty.
            AddAssignmentRequest assignmentRequest = new AddAssignmentRequest(getApplicationContext(), classid, subjectid, assignmentTitle, assignmentDesc, submissionDate);
            AssignmentService.getInstance(getApplicationContext()).AddAssignments(assignmentRequest, new ApiStatusCallBack<Integer>() {
                @Override
                public void onSuccess(Integer assignmentId) {
                    Log.d(TAG, "onSuccess: " + assignmentId);
                    // With no image the screen finishes at once with the new id and hasError
                    // false. With an image, the upload decides the result and the screen stays
                    // open until it ends.
                    if (absolutePath != "") {
                        uploadassignment(assignmentId, absolutePath);
                    } else {
                        Intent returnIntent = new Intent();
                        Boolean hasErr = false;
                        String errMsg = "Assignment updated successully";
                        returnIntent.putExtra("result", assignmentId);
                        returnIntent.putExtra("errorMessage", errMsg);
                        returnIntent.putExtra("hasError", hasErr);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // On an API error no result is set, the error is shown and the screen stays
                    // open.
                    Utility.showErrorMessage(AddAssignment.this, "Error: " + anError.getMessage(), -1);
                    Log.e(TAG, "onError: ", anError);
                }

                @Override
                public void onUnknownError(Exception e) {
                    Utility.showErrorMessage(AddAssignment.this, "Error: " + e.getMessage(), -1);
                    Log.e(TAG, "onUnknownError: ", e);
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is only logged, and the screen
            // stays open with no message.
            Log.e(TAG, "onSubmitAssignment: ", e);
        }
    }

    /**
     * Shows the progress bar, then uploads the file at filePath as an assignment attachment tied
     * to assignmentId. The error, completed and cancelled callbacks each hide the bar, while
     * progress reports are only logged.
     */
    private void uploadassignment(int assignmentId, final String filePath) {

        /*Progress Bar*/
        prg_image_upload.setVisibility(View.VISIBLE);

        DEUploadService deUploadService = new DEUploadService(this.getApplicationContext());
        deUploadService.UploadAttachment(UploadRequest.UploadAction.Assignment,
                assignmentId, filePath, new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        // Logs only the elapsed time; the progress bar is not updated from it.
                        Log.e(TAG, "onProgress: " + uploadInfo.getElapsedTime());
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        prg_image_upload.setVisibility(View.GONE);
                        try {
                            // An HTTP error status comes with no exception, a network error
                            // with no server response.
                            String msg = "onError: "
                                    + "getUploadedBytes: " + (uploadInfo != null ? uploadInfo.getUploadedBytes() : 0)
                                    + ", serverResponse: " + serverResponse
                                    + ", exception: " + (exception != null ? exception.getMessage() : null);
                            Utility.showErrorMessage(AddAssignment.this, "" + msg, Toast.LENGTH_SHORT);
                            Intent returnIntent = new Intent();
                            // A result of -2 tells the caller that the upload failed, even though
                            // the assignment itself was already created by the earlier call.
                            returnIntent.putExtra("result", -2);
                            returnIntent.putExtra("errorMessage", msg);
                            returnIntent.putExtra("hasError", true);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } catch (Exception ex) {
                            Log.e(TAG, "onError: ", ex);
                        }
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        prg_image_upload.setVisibility(View.GONE);
                        try {
                            // The server's reply is read as a JSON object carrying Result, Message
                            // and HasError.
                            String jsonString = serverResponse.getBodyAsString();
                            JSONObject object = new JSONObject(jsonString);
                            // Missing fields fall back to result 0 and hasError true, so an
                            // incomplete body reads as an error. A body that is not JSON lands in
                            // the catch, which shows the error and closes the screen with no
                            // result, since the assignment exists.
                            int result = object.optInt("Result", 0);
                            String msg = object.optString("Message", "No record found");
                            Boolean hasError = object.optBoolean("HasError", true);
                            // The server's Message is shown and passed back. For example, a body
                            // holding only Result 5 returns result 5, the message No record found
                            // and hasError true.
                            Utility.showErrorMessage(AddAssignment.this, "" + msg, Toast.LENGTH_SHORT);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("result", result);
                            returnIntent.putExtra("errorMessage", msg);
                            returnIntent.putExtra("hasError", hasError);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } catch (Exception e) {
                            Log.e(TAG, "onCompleted: ", e);
                            Utility.showErrorMessage(AddAssignment.this, "" + e.getMessage(), Toast.LENGTH_SHORT);
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        // If building this message throws, the error is shown and the screen stays
                        // open with the bar hidden.
                        prg_image_upload.setVisibility(View.GONE);
                        try {
                            String msg = "Photo uploading canceled."
                                    + " Total " + uploadInfo.getUploadedBytes() + " bytes sent";
                            Utility.showErrorMessage(AddAssignment.this, "" + msg, Toast.LENGTH_SHORT);
                            Intent returnIntent = new Intent();
                            // A cancelled upload is reported the same way as a failed one, with
                            // result -2 and hasError true.
                            returnIntent.putExtra("result", -2);
                            returnIntent.putExtra("errorMessage", msg);
                            returnIntent.putExtra("hasError", true);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } catch (Exception ex) {
                            Utility.showErrorMessage(AddAssignment.this, "" + ex.getMessage(), -1);
                        }
                    }
                });
    }

    /**
     * Writes bitmap to destination as JPEG at the given quality, which runs from 0 to 100. Errors
     * are printed and swallowed, so callers cannot tell whether the write worked.
     */
    public void compressBitmap(Bitmap bitmap, File destination, int inSampleSize, int quality) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            // Opening the stream truncates an existing file, so destination is replaced rather
            // than appended to.
            FileOutputStream fileOutputStream = new FileOutputStream(destination);
            /*Saving the images into the compressed format*/
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            // Closing the stream flushes the written bytes before the caller checks the file.
            fileOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
