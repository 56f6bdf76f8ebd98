/*
 * Tests marking attendance for a section. twoSelected signs in, opens Attendance, moves the class
 * spinner away and back, then long-taps one student to start selection and taps a second. Sending
 * present or absent must post to the server, write rows to the local stdattendance table, and drop
 * the marked students from the list. A refused send must store nothing and keep the selection.
 * stored reads the local table ordered by student id, so expected lists are in id order.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

import com.brinorel.desis.teacher.offdao.core.DatabaseAccess;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.stub.SchoolServer.Attendance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /** Signs in, opens Attendance (section 5 A is picked first) and selects Aarav and Diya. */
    private static AppHost twoSelected() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:tv_attendance");
        // Switching to index 1 and back to 0 reloads the section after a change, which the divider
        // count check relies on.
        host.step("select:sp_attendance_classes=1");
        host.step("select:sp_attendance_classes=0");
        // The long tap starts selection; the plain tap that follows adds a second student.
        host.step("longTapText:Aarav Patel");
        host.step("tapText:Diya Nair");
        return host;
    }

    /** Local attendance rows as "studentid:attendancetypeid". */
    private static List<String> stored(AppHost host) throws Exception {
        List<String> rows = new ArrayList<>();
        // The query runs on the app's shared database; the cursor is closed once it has been read.
        Cursor c = DatabaseAccess.getInstance(host.app())
                .rawQuery("select studentid, attendancetypeid from stdattendance order by studentid", null);
        while (c.moveToNext()) rows.add(c.getInt(0) + ":" + c.getInt(1));
        c.close();
        return rows;
    }

    @Test
    public void presentSendsSavesAndDropsTheStudentsUntilTheSectionIsEmpty() throws Exception {
        AppHost host = twoSelected();
        host.step("menu:action_present");

        assertEquals("Attendance save successfully", ShadowToast.getTextOfLatestToast());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("Kabir Singh"));
        assertFalse(texts.contains("Aarav Patel") || texts.contains("Diya Nair"));
        // The action mode ended after the send.
        assertNull(host.actionMode());
        // Section changes and the reload keep one divider under each row.
        assertEquals(1, ((RecyclerView) host.view("recyclerView")).getItemDecorationCount());
        // Present is stored as attendancetypeid 1; the absent send below stores 3.
        assertEquals(Arrays.asList("1001:1", "1002:1"), stored(host));
        String today = LocalDate.now().toString();
        // Server records carry today's date, computed when the test runs.
        assertEquals(Arrays.asList(new Attendance(1001, 1, 1, today), new Attendance(1002, 1, 1, today)),
                host.server.attendance());

        // A third student marked later adds to what was stored, giving three rows both locally and
        // on the server.
        host.step("longTapText:Kabir Singh");
        host.step("menu:action_absent");
        assertFalse(host.texts().contains("Kabir Singh"));
        assertEquals(Arrays.asList("1001:1", "1002:1", "1003:3"), stored(host));
        assertEquals(3, host.server.attendance().size());
    }

    @Test
    public void refusalShowsTheMessageStoresNothingAndKeepsTheSelectionForARetry() throws Exception {
        AppHost host = twoSelected();
        host.server.failNext("BulkAttendanceMobile", "Attendance is closed");
        host.step("menu:action_present");

        assertEquals("Attendance is closed", ShadowToast.getTextOfLatestToast());
        // The refusal left nothing in the local table and nothing on the server.
        assertTrue(stored(host).isEmpty());
        assertTrue(host.server.attendance().isEmpty());
        // Nothing was recorded: both students stay listed and selected, so sending again takes them.
        host.step("menu:action_present");
        assertEquals(Arrays.asList("1001:1", "1002:1"), stored(host));
    }

    @Test
    public void selectAllWithStudentsSelectedSendsTheWholeSection() throws Exception {
        AppHost host = twoSelected();
        // Select all, with two students already selected, must select the whole section rather
        // than toggle the selection.
        host.step("menu:action_select_all");
        host.step("menu:action_present");
        assertEquals(Arrays.asList("1001:1", "1002:1", "1003:1"), stored(host));
    }
}
