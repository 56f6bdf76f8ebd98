/*
 * Saves a signed-in teacher's profile, classes and students through AuthSqliteOperations, then
 * reads them back through its getters. The data comes from AuthServiceTest.signIn, so it is
 * whatever the server returns for this account. All three saves run before any read.
 */
package com.brinorel.desis.teacher.offdao;

import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.network.AuthServiceTest;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.stub.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuthSqliteOperationsTest {

    @Test
    public void savedTeacherClassesAndStudentsReadBack() throws Exception {
        AppHost host = new AppHost();
        TecherAuth reply = AuthServiceTest.signIn(host, "9810000031", "anita@31");
        AuthSqliteOperations db = new AuthSqliteOperations(host.app());
        db.saveAuthInfo(reply.getTeacherprofile());
        db.saveTeacherClasses(reply.getTeacherclass());
        db.saveStudents(reply.getStudentDets());

        TecherAuth stored = db.GetTeacher();
        // A single stored profile is expected, so profilecount is 1.
        assertEquals(1, (int) stored.getProfilecount());
        assertEquals("Anita Sharma", stored.getTeacherprofile().getEmpname());
        assertEquals(31, db.GetTeacherId());
        // The API location read back must equal the host server's base URL.
        assertEquals(host.server.baseUrl(), db.GetApiLocation());
        assertEquals(3, stored.getTeacherclass().size());
        // The drawer's first class reads the same columns as the class list.
        assertEquals(stored.getTeacherclass().get(0).getClassname(), db.GetTeacherFirstclas().getClassname());
        assertEquals(stored.getTeacherclass().get(0).getSectionname(), db.GetTeacherFirstclas().getSectionname());

        // 11 is the section id asked for; three of the eight students belong to it, with Aarav
        // first in the order returned.
        ArrayList<StudentDet> sectionA = db.GetStudentDetsByClass(11);
        assertEquals(3, sectionA.size());
        assertEquals("Aarav", sectionA.get(0).getStudentname());

        // The single-student read gives the last stored row, its section from its own column.
        StudentDet last = reply.getStudentDets().get(reply.getStudentDets().size() - 1);
        // Compared against the last element of the server's list, which is the last row
        // saveStudents wrote.
        assertEquals(last.getStudentid(), db.GetStudentDet().getStudentid());
        assertEquals(last.getSectionid(), db.GetStudentDet().getSectionid());
    }
}
