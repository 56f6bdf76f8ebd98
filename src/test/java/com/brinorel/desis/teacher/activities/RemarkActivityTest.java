/*
 * Tests the add-remark screen reached from the Remarks list. Each test picks a student through the
 * contacts dialog, sometimes after searching, and then sends a remark or is refused. The checks
 * cover the stored row's student and teacher ids, the refusals for blank text and for no student
 * picked, and a refused send keeping the form's text and student. The server's remarks table holds
 * 3 rows before any send, which the unchanged-size checks rely on.
 */
package com.brinorel.desis.teacher.activities;

import android.widget.EditText;
import android.widget.TextView;

import com.brinorel.desis.teacher.activities.add_activities.AddRemark;
import com.brinorel.desis.teacher.stub.AppHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemarkActivityTest {

    /** Signs in, opens the Remarks list and its add screen. */
    private static AppHost addScreen() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:secondLayout");
        host.step("tap:linear_layout_remarks");
        // The title counts 2 although the server's remarks table holds 3 rows.
        assertEquals("Remarks(2)", host.current().getTitle().toString());
        host.step("tap:fab_Add_remark");
        return host;
    }

    @Test
    public void remarkForASearchedStudentIsStoredAndListed() throws Exception {
        AppHost host = addScreen();
        host.step("tap:contacts");
        // Typing "an" filters the dialog's list, so the tapped row must map to the filtered
        // position and not the unfiltered one.
        host.step("type:dlg_txt_student_search=an");
        host.step("tapText:Vivaan");
        host.step("type:et_remark=Good reader.");

        host.step("tap:tv_sendRemark");

        assertEquals("Remark Send Succesfully", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof RemarkActivity);
        // The count goes from 2 to 3 after returning to the list.
        assertEquals("Remarks(3)", host.current().getTitle().toString());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("Vivaan Joshi") && texts.contains("Good reader."));
        JsonArray remarks = host.server.table("remarks");
        // A new remark is appended, so the last row is the one just sent.
        JsonObject saved = remarks.get(remarks.size() - 1).getAsJsonObject();
        // 1007 is the searched student's id, so the filtered row resolved to the right student.
        assertEquals(1007, saved.get("studentid").getAsInt());
        assertEquals(31, saved.get("teacherid").getAsInt());
    }

    @Test
    public void emptyRemarkIsRefusedAndNothingSent() throws Exception {
        AppHost host = addScreen();
        host.step("tap:contacts");
        host.step("tapText:Diya");

        host.step("tap:tv_sendRemark");

        assertTrue(host.current() instanceof AddRemark);
        // getError returns a CharSequence; String.valueOf turns a missing error into "null" so the
        // check fails cleanly instead of throwing.
        assertEquals("Remark can't be left blank.", String.valueOf(((EditText) host.view("et_remark")).getError()));
        assertEquals(3, host.server.table("remarks").size());
    }

    /** The tapped row is the student picked, after a search with no matches and after reopening. */
    @Test
    public void tappedStudentIsThePickedOne() throws Exception {
        AppHost host = addScreen();
        host.step("tap:contacts");
        host.step("type:dlg_txt_student_search=an");
        // A search that matches no one comes before the tap, and the tapped name must still be the
        // one picked.
        host.step("type:dlg_txt_student_search=anx");
        host.step("tapText:Vivaan");
        assertEquals("Vivaan", ((TextView) host.view("tv_StudentName")).getText().toString());

        // Reopening the picker and tapping another student replaces the first pick, which 1002
        // below confirms.
        host.step("tap:contacts");
        host.step("tapText:Diya");
        assertEquals("Diya", ((TextView) host.view("tv_StudentName")).getText().toString());
        host.step("type:et_remark=Neat work.");
        host.step("tap:tv_sendRemark");

        JsonArray remarks = host.server.table("remarks");
        assertEquals(1002, remarks.get(remarks.size() - 1).getAsJsonObject().get("studentid").getAsInt());
    }

    /** Closing the picker with Back picks no one, so a remark is not sent to a student never chosen. */
    @Test
    public void cancelledPickerPicksNoStudent() throws Exception {
        AppHost host = addScreen();
        host.step("tap:contacts");
        // A device's Back goes to the open dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        // Lets the dialog's dismissal run before the name field is read.
        host.settle();
        assertEquals("", ((TextView) host.view("tv_StudentName")).getText().toString());
        host.step("type:et_remark=Neat work.");

        host.step("tap:tv_sendRemark");

        // With no student picked, the send is refused with a toast rather than a field error, and
        // no remark is stored.
        assertEquals("Please select student first", ShadowToast.getTextOfLatestToast());
        assertEquals(3, host.server.table("remarks").size());
    }

    /** A refused remark keeps the typed text and the picked student's name, to send again. */
    @Test
    public void refusedRemarkKeepsTheTextAndStudent() throws Exception {
        AppHost host = addScreen();
        host.step("tap:contacts");
        host.step("tapText:Diya");
        host.step("type:et_remark=Neat work.");
        // Only the save call is refused, once; the form must keep both fields so the remark can be
        // sent again.
        host.server.failNext("AddOrModifyOgRemarks", "Server busy");

        host.step("tap:tv_sendRemark");

        assertTrue(host.current() instanceof AddRemark);
        assertEquals("Neat work.", ((EditText) host.view("et_remark")).getText().toString());
        assertEquals("Diya", ((TextView) host.view("tv_StudentName")).getText().toString());
    }
}
