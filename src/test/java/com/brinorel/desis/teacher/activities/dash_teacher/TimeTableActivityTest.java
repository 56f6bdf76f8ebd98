/*
 * Checks that the timetable screen's Monday page lists Monday's three periods. It then goes back
 * and arms a refusal for the next GetTimeTable call. Opening the screen again must still show the
 * same rows, so the reopen must not depend on that server call.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brinorel.desis.teacher.stub.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimeTableActivityTest {

    /**
     * Each period gives three texts in page order: its number, its time range, then its subject
     * with class and section. Three periods give nine entries.
     */
    private static final List<String> MONDAY = Arrays.asList(
            "1", "08:00 - 08:40", "Mathematics - 5 (A)",
            "2", "09:20 - 10:00", "Mathematics - 5 (B)",
            "3", "11:00 - 11:40", "Science - 6 (A)");

    /** The texts of the page whose "dayid" is the given day. */
    private static List<String> page(AppHost host, int dayid) {
        List<String> out = new ArrayList<>();
        for (Fragment f : ((TimeTableActivity) host.current()).getSupportFragmentManager().getFragments()) {
            // Only fragments whose arguments carry a dayid equal to the one asked for are read;
            // the Monday page is dayid 1.
            if (f.getArguments().getInt("dayid") != dayid) continue;
            // Every TextView among the views AppHost.views returns for the fragment's root adds
            // its text, in the order returned.
            for (View v : AppHost.views(f.getView())) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void mondayTabListsMondaysPeriodsAndAReopenReadsTheStoredRows() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:tv_timeTable");
        host.step("tapText:Mon");
        assertEquals(MONDAY, page(host, 1));

        host.step("back");
        // Were the server asked again, this refusal would leave the screen without tabs.
        host.server.failNext("GetTimeTable", "Timetable is being edited");
        host.step("tap:tv_timeTable");
        host.step("tapText:Mon");
        // The list must match the first reading exactly, even though the server was set to refuse.
        assertEquals(MONDAY, page(host, 1));
    }
}
