/*
 * Covers signing in from a fresh launch, relaunching after exit, and refusing a permission. A
 * wrong password stays on the login screen with an error and stores nothing locally. The right
 * password opens the main screen and stores the teacher, their classes, their students and the
 * push token echoed by the server. After an exit, a relaunch must go straight to the main screen
 * with the stored teacher in the intent. Refusing the permission makes launch return no activity.
 */
package com.brinorel.desis.teacher.activities;

import android.app.Activity;

import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.utils.PrefHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signingInFromSplash() throws Exception {
        AppHost host = new AppHost();
        // The push token FCM handed out earlier goes to the server as pgcmid.
        PrefHandler.saveUserSession(host.app(), "fcm-token-1");
        AuthSqliteOperations db = new AuthSqliteOperations(host.app());

        // signIn returns the activity the host ends on.
        assertTrue(host.signIn("9810000031", "wrong") instanceof LoginActivity);
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast());
        // A profile count of 0 and no students for class 11 show the failed sign-in wrote nothing.
        assertEquals(0, (int) db.GetTeacher().getProfilecount());
        assertEquals(0, db.GetStudentDetsByClass(11).size());

        // Only the password is retyped; the user id stays in its field from the failed attempt.
        host.step("type:et_password=anita@31");
        host.step("tap:btn_sign_in");
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.texts().contains("Anita Sharma Ramesh Sharma"));
        assertEquals(3, db.GetTeacher().getTeacherclass().size());
        assertEquals(3, db.GetStudentDetsByClass(11).size());
        // The server echoes the pgcmid it received into the stored profile.
        assertEquals("fcm-token-1", db.GetTeacherprofile().getGcmid());
        // Signed in, the app turned the teachers' topic on (the subscription never completes here: no Play services).
        assertTrue(PrefHandler.isPushNotificationEnable(host.app()));
    }

    @Test
    public void storedTeacherOpensMainActivityAfterExit() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:drawer_opener");
        host.step("tap:tv_exit");
        assertNull(host.current());

        // This call passes true, and the refused-permission test passes false; that argument is
        // the only difference between them.
        Activity again = host.launch(true);
        assertTrue(again instanceof MainActivity);
        // The stored teacher reaches the main screen as the "techerAuth" parcelable extra.
        TecherAuth stored = again.getIntent().getParcelableExtra("techerAuth");
        assertEquals("Anita Sharma", stored.getTeacherprofile().getEmpname());
    }

    @Test
    public void refusedPermissionClosesTheApp() throws Exception {
        AppHost host = new AppHost();
        assertNull(host.launch(false));
        assertEquals("Required permission 'android.permission.CALL_PHONE' not granted, exiting",
                ShadowToast.getTextOfLatestToast());
    }
}
