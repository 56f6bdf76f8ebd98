package com.brinorel.desis.teacher.activities.dash_teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.exams.ExamDetail;
import com.brinorel.desis.teacher.stub.AppHost;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every student row of a section is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExamMarksActivityTest {

    /** Signs in and opens Exam, "Unit Test 1", then Mathematics for 5 (A). */
    private static AppHost marksOf5A() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:tv_exam");
        host.step("tapText:Unit Test 1 for Class - 5");
        host.step("tapText:Unit Test 1 5 (A)");
        assertTrue(host.current() instanceof ExamMarksActivity);
        return host;
    }

    /** Types marks into the student's row, ticks absent if asked, and taps its Submit. */
    private static void submit(AppHost host, String student, String marks, boolean absent) {
        View row = AppHost.withText(host.root(), student);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((EditText) row.findViewById(R.id.edit_exam_marks_obtained)).setText(marks);
        if (absent) row.findViewById(R.id.chk_exam_is_absent).performClick();
        row.findViewById(R.id.btn_exam_marks_submit).performClick();
        host.settle();
    }

    /** The stored mark of the student for exam 1, Mathematics, or null. */
    private static JsonObject mark(AppHost host, int studentid) {
        for (int i = 0; i < host.server.table("marks").size(); i++) {
            JsonObject m = host.server.table("marks").get(i).getAsJsonObject();
            if (m.get("examid").getAsInt() == 1 && m.get("subjectid").getAsInt() == 1
                    && m.get("studentid").getAsInt() == studentid) return m;
        }
        return null;
    }

    @Test
    public void submittedMarksAreSavedAndShownAfterTheReload() throws Exception {
        AppHost host = marksOf5A();
        List<String> texts = host.texts();
        // Only the students of 5 (A), with the marks already entered; Kabir has none yet.
        assertTrue(texts.toString(), texts.containsAll(List.of("Aarav Nikhil Patel", "Class : 5-A",
                "Subject : Mathematics", "50", "18", "44", "Diya Arun Nair", "38", "Kabir Harpreet Singh")));
        assertFalse(texts.toString(), texts.contains("Meera Venkat Iyer"));

        submit(host, "Kabir Harpreet Singh", "45", false);

        assertEquals("Marks saved for Kabir Singh", ShadowToast.getTextOfLatestToast());
        assertEquals(45, mark(host, 1003).get("marksobtained").getAsInt());
        assertEquals(0, mark(host, 1003).get("isabsent").getAsInt());
        // The reloaded list shows the saved marks and no Submit button is left.
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("45"));
        assertFalse(texts.toString(), texts.contains("Submit"));
    }

    @Test
    public void zeroWithoutAbsentAndMarksAboveTotalAreRefusedAbsentSendsZero() throws Exception {
        AppHost host = marksOf5A();
        JsonArray before = host.server.table("marks");

        submit(host, "Kabir Harpreet Singh", "0", false);
        assertEquals("Marks obtained must be greater than zero", ShadowToast.getTextOfLatestToast());
        submit(host, "Kabir Harpreet Singh", "51", false);
        assertEquals("Marks obtained mest be less than or equals to total marks", ShadowToast.getTextOfLatestToast());
        assertEquals(before, host.server.table("marks"));

        // Ticked absent, the typed marks are not sent: 0 with the absent flag.
        submit(host, "Kabir Harpreet Singh", "51", true);
        assertEquals("Marks saved for Kabir Singh", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mark(host, 1003).get("marksobtained").getAsInt());
        assertEquals(1, mark(host, 1003).get("isabsent").getAsInt());
    }

    /** Shorter than a row, as in a long class: a row scrolled away is bound to the next student. */
    @Test
    @Config(qualifiers = "h280dp")
    public void aRowReusedForKabirShowsNoMarksAndNoAbsence() throws Exception {
        AppHost host = marksOf5A();
        RecyclerView list = (RecyclerView) host.view("recycler_view_exams");
        list.setItemViewCacheSize(0);
        View aarav = list.getChildAt(0);
        aarav.findViewById(R.id.chk_exam_is_absent).performClick();
        for (int i = 0; i < 100; i++) list.scrollBy(0, 10);
        host.settle();
        View kabir = AppHost.withText(host.root(), "Kabir Harpreet Singh");
        while (kabir.getParent() != list) kabir = (View) kabir.getParent();
        assertSame(aarav, kabir);
        assertEquals("", ((EditText) kabir.findViewById(R.id.edit_exam_marks_obtained)).getText().toString());
        assertFalse(((CheckBox) kabir.findViewById(R.id.chk_exam_is_absent)).isChecked());
        assertTrue(kabir.findViewById(R.id.edit_exam_marks_obtained).isEnabled());
    }

    @Test
    public void aStudentWithNoMarksInTheReplyGetsTheSubmitButton() {
        // The reply is read with Gson as ExamService does; an unmarked student may lack the key.
        ExamDetail unmarked = new Gson().fromJson("{\"studentid\":1003,\"totalmarks\":50}", ExamDetail.class);
        assertTrue(unmarked.showSubmitButton());
    }
}
