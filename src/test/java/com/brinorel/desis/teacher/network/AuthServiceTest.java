/*
 * Signs in through AuthService.ValidateTeacher and checks the TecherAuth reply. A right password
 * gives haserror 0, the profile, three classes and eight students. A wrong one gives haserror 1
 * and no profile. The public signIn helper is also used by AuthSqliteOperationsTest to obtain a
 * reply to store.
 */
package com.brinorel.desis.teacher.network;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.auth.request.AuthRequest;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.stub.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    /** Signs in through AuthService against the server stand-in and returns its reply. */
    public static TecherAuth signIn(AppHost host, String userid, String password) throws Exception {
        // A one-element array lets the anonymous callback hand the reply out, since captured
        // locals must be effectively final.
        TecherAuth[] reply = new TecherAuth[1];
        AuthService.getInstance(host.app()).ValidateTeacher(new AuthRequest(userid, password, host.app()),
                new ApiStatusCallBack<TecherAuth>() {
                    public void onSuccess(TecherAuth holder) { reply[0] = holder; }
                    // Either error path fails the test at once instead of leaving reply[0] null.
                    public void onError(ANError error) { throw new AssertionError(error); }
                    public void onUnknownError(Exception e) { throw new AssertionError(e); }
                });
        // settle lets the pending request and its callback run; reading reply[0] before it could
        // give null.
        host.settle();
        return reply[0];
    }

    @Test
    public void rightPasswordGivesProfileClassesAndStudents() throws Exception {
        TecherAuth auth = signIn(new AppHost(), "9810000031", "anita@31");
        assertEquals(0, (int) auth.getHaserror());
        assertEquals("Anita Sharma", auth.getTeacherprofile().getEmpname());
        assertEquals(3, auth.getTeacherclass().size());
        assertEquals(8, auth.getStudentDets().size());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        TecherAuth auth = signIn(new AppHost(), "9810000031", "wrong");
        // A refused login still arrives through onSuccess; the refusal is carried in haserror, not
        // through onError.
        assertEquals(1, (int) auth.getHaserror());
        assertNull(auth.getTeacherprofile());
    }
}
