/*
 * Checks the main screen after sign-in. The drawer header must show the teacher's profile and the
 * server's photo. The notification badge must count an unread notification stored locally once the
 * screen is shown again. The tab test taps the three tabs and checks the pager page, the saved
 * preference index and which underline is visible. TILES pairs each dashboard tile, Teachers-tab
 * item and drawer item with the activity it must open; the last test taps each in turn and backs
 * out, so every row starts and ends on the main screen.
 */
package com.brinorel.desis.teacher.activities;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.dash_teacher.AttendanceActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.ExamActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.NotificationActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.TimeTableActivity;
import com.brinorel.desis.teacher.models.comm.NotificationModal;
import com.brinorel.desis.teacher.offdao.notif.NotificationWrapper;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.utils.PrefHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerHeaderAndNotificationBadge() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        View drawer = host.view("ll_Drawer_Opener");
        assertEquals("Anita Sharma", ((TextView) drawer.findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals("14 Park Street", ((TextView) drawer.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("CLASS - 5 ( A )", ((TextView) drawer.findViewById(R.id.tv_drawer_class)).getText().toString());
        // The server's 96 px photo, not the 48 px launcher icon the layout starts with.
        ImageView photo = drawer.findViewById(R.id.img_profile_image);
        // A width of 96 tells the downloaded photo apart from the 48 px placeholder, so the image
        // load replaced it.
        assertEquals(96, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        NotificationModal unread = new NotificationModal();
        unread.setMessage("Staff meeting");
        // Written straight into the local notification table, not fetched from the server.
        new NotificationWrapper(host.app()).InsertNotification(unread);
        // The badge is checked after leaving for another screen and coming back, not right after
        // the insert.
        host.step("tap:fab_button");
        host.step("back");
        TextView badge = (TextView) host.view("tv_notification_badge");
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void tabsSwitchPagesAndSaveTheIndex() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        String[] tabs = {"firstLayout", "secondLayout", "thirdLayout"};
        String[] underlines = {"view_dash", "view_teacher", "view_admin"};
        // The order 1, 2, 0 makes every tap change the page and ends back on the first tab.
        // Starting with 0 would leave the pager where it already was and prove nothing.
        for (int page : new int[]{1, 2, 0}) {
            host.step("tap:" + tabs[page]);
            assertEquals(page, ((ViewPager) host.view("viewpager")).getCurrentItem());
            // The tapped index must already be saved in preferences straight after each tap.
            assertEquals(page, PrefHandler.getFrageIndex(host.app()));
            for (int i = 0; i < 3; i++) {
                // The underline id is the assertion message, so a failure names which underline
                // was wrong.
                assertEquals(underlines[i], i == page ? View.VISIBLE : View.INVISIBLE, host.view(underlines[i]).getVisibility());
            }
        }
    }

    /** Each tile and drawer item with the screen it opens; "drawer:" items are tapped in the open drawer. */
    private static final Object[][] TILES = {
            {"tv_attendance", AttendanceActivity.class}, {"tv_exam", ExamActivity.class},
            {"tv_notice", NoticeBoardActivity.class}, {"tv_announcement", AnnouncementsActivity.class},
            {"tv_calendar", CalendarActivity.class}, {"tv_gallery", GalleryActivity.class},
            {"tv_timeTable", TimeTableActivity.class}, {"fab_button", AboutActivity.class},
            {"secondLayout", MainActivity.class},
            {"linear_layout_home_work", HomeWorkActivity.class}, {"linear_layout_assignments", AssignmentActivity.class},
            {"linear_layout_remarks", RemarkActivity.class}, {"linear_layout_suggestions", SuggestionsActivity.class},
            {"drawer:tv_timeTable", TimeTableActivity.class}, {"drawer:tv_exam", ExamActivity.class},
            {"drawer:tv_notice", NoticeBoardActivity.class}, {"drawer:tv_announcement", AnnouncementsActivity.class},
            {"drawer:rl_notification", NotificationActivity.class},
    };

    @Test
    public void tilesAndDrawerItemsOpenTheirScreens() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        // Rows run in table order with no reset between them, so each must leave the host on the
        // main screen for the next.
        for (Object[] tile : TILES) {
            String id = (String) tile[0];
            if (id.startsWith("drawer:")) {
                host.step("tap:drawer_opener");
                // "drawer:" is 7 characters, so substring(7) turns "drawer:tv_exam" into
                // "tv_exam". The id is then clicked inside the drawer layout, because tiles such
                // as tv_exam share the name with a drawer item.
                int itemId = host.view(id.substring(7)).getId();
                host.view("ll_Drawer_Opener").findViewById(itemId).performClick();
                // performClick does not go through step, so settle is called to let the new screen
                // start.
                host.settle();
            } else {
                host.step("tap:" + id);
            }
            assertEquals(id, tile[1], host.current().getClass());
            // The About screen must also show its version and contact texts.
            if (tile[1] == AboutActivity.class) {
                assertTrue(host.texts().containsAll(Arrays.asList("Version 1.0", "1800 000 0000", "support@example.com", "https://example.com")));
            }
            // "secondLayout" only switches tabs within the main activity, so there is nothing to
            // go back from.
            if (tile[1] != MainActivity.class) host.step("back");
            assertEquals(id, MainActivity.class, host.current().getClass());
        }
    }
}
