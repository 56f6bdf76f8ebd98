/*
 * Robolectric tests drive the add-assignment flow end to end through the AppHost stub. Each test
 * signs in and fills the form through addScreen, attaches a picture and taps submit. It then
 * checks which screen is current, what the stub SchoolServer stored and which uploads it recorded.
 * The three cases are a save followed by an upload, a save the server refuses, and an upload
 * answered with HTTP 500.
 */
package com.brinorel.desis.teacher.activities;

import com.brinorel.desis.teacher.activities.add_activities.AddAssignment;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.stub.SchoolServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AssignmentActivityTest {

    /** Signs in, opens the Assignments list and its add screen, fills it in and picks 2027-01-20 as due date. */
    private static AppHost addScreen() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:secondLayout");
        host.step("tap:linear_layout_assignments");
        host.step("tap:fab_add_assignment");
        // Picks the entry at index 1 of the class spinner.
        host.step("select:sp_assignment_classes=1");
        host.step("type:tv_assignment_title=Leaves");
        host.step("type:tv_assignment_description=Collect five leaves.");
        host.step("tap:tv_assignment_submission_date");
        host.step("date:2027-01-20");
        // Confirming the date dialog writes the picked date into the due-date field, which the
        // first test then finds among the screen's texts.
        host.step("tapText:OK");
        return host;
    }

    @Test
    public void addWithDueDateAndPictureUploadsItAndListsTheNewAssignment() throws Exception {
        AppHost host = addScreen();
        assertTrue(host.texts().contains("2027-01-20"));
        host.step("tap:attachment");

        host.step("tap:text_view_submit_assignment");

        assertTrue(host.current() instanceof AssignmentActivity);
        List<String> texts = host.texts();
        // The new row shows a "From ... to 20, ..." range ending on the due day; the test does not
        // fix the start date.
        assertTrue(texts.toString(), texts.contains("Collect five leaves.")
                && texts.stream().anyMatch(t -> t.startsWith("From ") && t.contains(" to 20, ")));
        // The stub starts with two assignments (the refused-submit test still counts 2), so the
        // new one is at index 2.
        JsonObject saved = host.server.table("assignments").get(2).getAsJsonObject();
        assertEquals("Leaves", saved.get("title").getAsString());
        // The picked day is stored with the time 23:59 appended.
        assertEquals("2027-01-20 23:59", saved.get("submissiondate").getAsString());
        List<SchoolServer.Upload> uploads = host.server.uploads();
        assertEquals(1, uploads.size());
        // The single upload is tied to the saved row: its action id is 2, its lookup id is the
        // assignment id, and the row's attachements field holds the upload's attachment id.
        assertEquals(2, uploads.get(0).actionid());
        assertEquals(saved.get("asignmentid").getAsInt(), uploads.get(0).lookupid());
        assertEquals(uploads.get(0).attachmentId(), saved.get("attachements").getAsString());
    }

    @Test
    public void refusedSubmitKeepsTheScreenAndSendsNoFile() throws Exception {
        AppHost host = addScreen();
        host.step("tap:attachment");
        // Only the next AddOrModifyOgAssignment call fails with this message, so the save is
        // refused before any file could be sent.
        host.server.failNext("AddOrModifyOgAssignment", "Server busy");

        host.step("tap:text_view_submit_assignment");

        // The screen stays open, the table keeps its two starting rows and no upload is recorded.
        assertTrue(host.current() instanceof AddAssignment);
        assertEquals(2, host.server.table("assignments").size());
        assertTrue(host.server.uploads().isEmpty());
    }

    /** An upload answered with an HTTP error closes the screen showing the error, as a refused upload does. */
    @Test
    public void uploadAnsweredWithErrorStatusClosesTheScreenWithTheError() throws Exception {
        AppHost host = addScreen();
        host.step("tap:attachment");
        // Calls to the upload handler answer with status 500, while the assignment save itself
        // goes through.
        host.server.breakCalls("AddHomeWork.ashx", 500);

        host.step("tap:text_view_submit_assignment");

        assertTrue(host.current() instanceof AssignmentActivity);
        // The toast text is also the assertion message, so a failure shows what was displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("onError: "));
        assertTrue(host.server.uploads().isEmpty());
    }
}
