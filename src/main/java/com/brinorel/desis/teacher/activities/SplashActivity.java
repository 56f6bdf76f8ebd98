/*
 * Acts as the entry screen. onCreate binds the layout and runs TakePermission, which requests any
 * of six permissions not yet granted. Control then reaches onRequestPermissionsResult, either from
 * the system dialog or from a call built here when nothing is missing. That method finishes the
 * activity on any refusal and otherwise calls initialize. initialize reads the stored teacher from
 * SQLite and opens MainActivity with it when a profile exists, or LoginActivity otherwise.
 * submitRequest and saveAuth form a separate path that validates through AuthService and stores
 * the returned profile, classes and students locally.
 */
package com.brinorel.desis.teacher.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.dash_teacher.AttendanceActivity;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.auth.request.AuthRequest;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.network.AuthService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private final static String TAG = "SplashActivity";
    /**
     * Holds this activity so callbacks and helpers can pass it as the context for toasts and
     * launches.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Filled by validateUser and read by initialize, which parcels it for MainActivity, so
     * validateUser must run first.
     */
    TecherAuth techerAuth;
    /**
     * All six are checked on each launch, and refusing any one of them ends the activity.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
    /**
     * The same code is sent with the system request and also passed by the direct call in
     * TakePermission, so both paths pass the check in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 0x28D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        appCompatActivity = this;
        TakePermission();
    }

    private void TakePermission() {

        try {
            List<String> missingPermissions = new ArrayList<>();

            for (String permission : REQUIRED_SDK_PERMISSIONS) {
                int permissionState = ContextCompat.checkSelfPermission(this, permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }

            if (!missingPermissions.isEmpty()) {
                // The system later calls onRequestPermissionsResult with only the missing
                // permissions, so the arrays there can be shorter than REQUIRED_SDK_PERMISSIONS.
                ActivityCompat.requestPermissions(SplashActivity.this, missingPermissions.toArray(new String[missingPermissions.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                // When everything is already granted, the handler is called directly with an
                // all-granted array of matching length. That reaches initialize along the same
                // path without showing a dialog.
                int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
                onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
                        grantResults);
            }
        } catch (Exception e) {
            Log.e(TAG, "TakePermission: ", e);
            Utility.showErrorMessage(appCompatActivity, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private boolean validateUser() {
        boolean status = false;
        try {
            AuthSqliteOperations authOperate = new AuthSqliteOperations(getApplicationContext());
            techerAuth = authOperate.GetTeacher();
            // A profile count above zero means a teacher was stored earlier. If the read or the
            // count throws, the catch leaves status false, which sends the user to login.
            if (techerAuth.getProfilecount() > 0)
                status = true;

        } catch (Exception e) {
            Log.e(SplashActivity.TAG, "validateUser: ", e);
        }
        return status;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored, so the activity stays open on the splash
        // screen.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Empty arrays mean the request was interrupted: nothing was granted, so the activity
            // finishes as after a refusal.
            if (grantResults.length == 0) {
                finish();
                return;
            }
            // The first refused permission, scanning from the end, is named in a toast and the
            // activity finishes without navigating.
            for (int index = permissions.length - 1; index >= 0; --index) {
                // grantResults is indexed with the indices of permissions, which relies on both
                // arrays having equal length, as the system and TakePermission supply them.
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                            this,
                            "Required permission '" + permissions[index]
                                    + "' not granted, exiting", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
            // all permissions were granted
            initialize();
        }
    }

    private void initialize() {
        // On success, the profile read by validateUser is parcelled under the key "techerAuth" for
        // MainActivity.
        if (validateUser()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("techerAuth", techerAuth);
            Utility.launchActivity(appCompatActivity, MainActivity.class, true, bundle);
        } else {
            Utility.launchActivity(appCompatActivity, LoginActivity.class, true);
        }
    }

    public void submitRequest(View view) {
        // If a teacher is already stored, this greets them by name and opens AttendanceActivity.
        // Otherwise, when online, it validates through AuthService and passes the response to
        // saveAuth.
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
            TecherAuth techerAuth = authSqliteOperations.GetTeacher();
            authSqliteOperations.GetStudentDets(0);
            if (techerAuth.getProfilecount() > 0) {
                Utility.showErrorMessage(appCompatActivity, "Welcome " + techerAuth.getTeacherprofile().getEmpname(), Toast.LENGTH_SHORT);
                Utility.launchActivity(SplashActivity.this, AttendanceActivity.class, false);
            } else {
                if (Utility.isNetworkAvailable(getApplicationContext())) {
                    AuthRequest authRequest = new AuthRequest("0000000000", "PASSWORD_PLACEHOLDER", getApplicationContext());

                    AuthService.getInstance(getApplicationContext()).ValidateTeacher(authRequest, new ApiStatusCallBack<TecherAuth>() {
                        @Override

                        public void onSuccess(TecherAuth techerAuth) {
                            // The response is stored here, but nothing navigates afterward, so the
                            // user stays on this screen.
                            saveAuth(techerAuth);


                        }

                        @Override
                        public void onError(ANError anError) {
                            Utility.showErrorMessage(appCompatActivity, anError.getErrorDetail(), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onUnknownError(Exception e) {
                            Utility.showErrorMessage(appCompatActivity, "Could not connect to the internet", Toast.LENGTH_SHORT);
                        }
                    });
                } else {
                    Utility.showErrorMessage(SplashActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
                }

            }
        } catch (Exception ex) {
            Utility.showErrorMessage(SplashActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    public long saveAuth(TecherAuth techerAuth) {
        // Saves the profile first, and goes on to classes and students only when that insert
        // returns a positive value. Each of those parts is saved only when its count in the
        // response is above zero.
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
            long data = authSqliteOperations.saveAuthInfo(techerAuth.getTeacherprofile());
            String statusmessage = "";
            String errormessage = "";
            if (data > 0) {

                // The status message collects the parts saved. For example, when classes and
                // students are both saved, the toast reads ", Classes, Stduents saved
                // successfully".
                if (techerAuth.getClasscount() > 0) {
                    long clsdata = authSqliteOperations.saveTeacherClasses(techerAuth.getTeacherclass());
                    if (clsdata > 0)
                        statusmessage = statusmessage + ", Classes";
                    else
                        errormessage = errormessage + "Classes";
                } else
                    statusmessage = statusmessage + "Teacher";


                if (techerAuth.getStdcount() > 0) {
                    long stddata = authSqliteOperations.saveStudents(techerAuth.getStudentDets());
                    if (stddata > 0)
                        statusmessage = statusmessage + ", Stduents";
                    else
                        errormessage = errormessage + " Stduents";
                } else
                    statusmessage = statusmessage + "Stduents";

                // A part that failed to save is appended to the toast, so a failed class insert
                // adds ", but Classes not found".
                errormessage = errormessage != "" ? (", but " + errormessage + " not found") : errormessage;
                Utility.showErrorMessage(SplashActivity.this, statusmessage + " saved successfully" + errormessage, Toast.LENGTH_SHORT);
            } else
                Utility.showErrorMessage(SplashActivity.this, "Could not save auth", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            Log.e("TecherAuth", "saveAuth: ", e);
            Utility.showErrorMessage(SplashActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
        }
        // Returns 0 on every path, so the value tells callers nothing about success.
        return 0;
    }
}
