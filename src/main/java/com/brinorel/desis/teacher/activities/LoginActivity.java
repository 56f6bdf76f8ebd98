/*
 * Checks the two fields on the device, then connectivity, and only then sends one AuthRequest
 * through AuthService. The button is disabled while that request is pending and re-enabled in each
 * of the three callbacks. The success callback decides acceptance, and saveAuth writes the local
 * database before MainActivity is launched, so a failed write keeps the user on this screen.
 */
package com.brinorel.desis.teacher.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.auth.request.AuthRequest;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.network.AuthService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

/**
 * Sign-in screen. A sign-in the server accepts is stored the way SplashActivity.saveAuth stores
 * it (profile, then classes and students), and MainActivity opens; a refused one stores nothing.
 */
public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";

    EditText et_user_id;
    EditText et_password;
    Button btn_sign_in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_user_id = (EditText) findViewById(R.id.et_user_id);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_sign_in = (Button) findViewById(R.id.btn_sign_in);
        btn_sign_in.setOnClickListener(v -> signIn());
    }

    private void signIn() {
        // The user id is trimmed and the password is not, so spaces in a password are kept, and a
        // password made only of spaces passes the empty check.
        String userid = et_user_id.getText().toString().trim();
        String password = et_password.getText().toString();
        if (userid.isEmpty() || password.isEmpty()) {
            Utility.showErrorMessage(LoginActivity.this, "Enter user id and password", Toast.LENGTH_SHORT);
            return;
        }
        if (!Utility.isNetworkAvailable(getApplicationContext())) {
            Utility.showErrorMessage(LoginActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            return;
        }
        // Blocks a second tap from sending another request while this one is pending. Each of
        // onSuccess, onError and onUnknownError turns it back on.
        btn_sign_in.setEnabled(false);
        AuthRequest authRequest = new AuthRequest(userid, password, getApplicationContext());
        AuthService.getInstance(getApplicationContext()).ValidateTeacher(authRequest, new ApiStatusCallBack<TecherAuth>() {
            @Override
            public void onSuccess(TecherAuth techerAuth) {
                btn_sign_in.setEnabled(true);
                // Acceptance needs a non-null response, haserror equal to 0 and a profile whose
                // hasValue is true. Integer.valueOf(0).equals avoids unboxing when haserror is
                // null. For example, haserror 1 goes to the else branch and shows the server's
                // errormsg.
                if (techerAuth != null && Integer.valueOf(0).equals(techerAuth.getHaserror())
                        && techerAuth.getTeacherprofile() != null && techerAuth.getTeacherprofile().hasValue()) {
                    // MainActivity opens only when saveAuth returns true. On false, saveAuth has
                    // already shown its own message and this screen stays.
                    if (saveAuth(techerAuth))
                        Utility.launchActivity(LoginActivity.this, MainActivity.class, true);
                } else {
                    Utility.showErrorMessage(LoginActivity.this,
                            techerAuth != null ? techerAuth.getErrormsg() : "Could not sign in", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(ANError anError) {
                // Without this, a failed request would leave the button disabled for good.
                btn_sign_in.setEnabled(true);
                Utility.showErrorMessage(LoginActivity.this, anError.getErrorDetail(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onUnknownError(Exception e) {
                btn_sign_in.setEnabled(true);
                Utility.showErrorMessage(LoginActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The same writes as SplashActivity.saveAuth: classes and students only after the profile
     * insert gave a positive id, each only when its count is above 0.
     */
    private boolean saveAuth(TecherAuth techerAuth) {
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
            if (authSqliteOperations.saveAuthInfo(techerAuth.getTeacherprofile()) > 0) {
                // The null check comes first, so a missing count skips the write instead of
                // throwing while unboxing; a count of 0 also skips it.
                if (techerAuth.getClasscount() != null && techerAuth.getClasscount() > 0)
                    authSqliteOperations.saveTeacherClasses(techerAuth.getTeacherclass());
                if (techerAuth.getStdcount() != null && techerAuth.getStdcount() > 0)
                    authSqliteOperations.saveStudents(techerAuth.getStudentDets());
                return true;
            }
            Utility.showErrorMessage(LoginActivity.this, "Could not save auth", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            // Writes that finished before the exception, such as the profile row, are not undone
            // here. The false result keeps MainActivity from opening.
            Log.e(TAG, "saveAuth: ", e);
            Utility.showErrorMessage(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
        }
        return false;
    }
}
