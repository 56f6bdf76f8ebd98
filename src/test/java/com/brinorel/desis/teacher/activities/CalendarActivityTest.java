/*
 * Robolectric tests of the events calendar. After signing in through AppHost, they count the day
 * cells of the shown month that have a background, tap days to list their events and page to the
 * next month. As the assertions show, the stub's events fall on days 5 and 18 of the current month
 * and on days 10 and 20 of the next. A second test repeats the tap under an Arabic default locale.
 */
package com.brinorel.desis.teacher.activities;

import android.view.View;

import com.brinorel.desis.teacher.stub.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// A phone's height: on Robolectric's default 470dp screen the month leaves no room for the list.
@Config(qualifiers = "h640dp")
public class CalendarActivityTest {

    /** Days of the shown month whose cell carries a marker. */
    private static List<Integer> marked(View calendar) {
        List<Integer> days = new ArrayList<>();
        // Every day number up to 31 is tried; a tag not found in a shorter month returns null and
        // is skipped.
        for (int day = 1; day <= 31; day++) {
            View cell = calendar.findViewWithTag(day);
            // A cell counts as marked only when it has a background, which is where the calendar
            // puts its day marker.
            if (cell != null && cell.getBackground() != null) days.add(day);
        }
        return days;
    }

    private static void tapDay(AppHost host, View calendar, int day) {
        calendar.findViewWithTag(day).performClick();
        host.settle();
    }

    @Test
    public void marksTheMonthsEventDaysListsATappedDayAndPagesToTheNextMonth() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:tv_calendar");
        View calendar = host.view("event_calendar");
        assertEquals(Arrays.asList(5, 18), marked(calendar));

        tapDay(host, calendar, 5);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("Parent-teacher meeting")
                && texts.contains(YearMonth.now().atDay(5).toString()));
        tapDay(host, calendar, 6);
        // Tapping a day without events replaces the list, so the earlier event is no longer shown.
        assertFalse(host.texts().contains("Parent-teacher meeting"));

        ArrayList<View> next = new ArrayList<>();
        // The next-month button is found by its content description "next".
        calendar.findViewsWithText(next, "next", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        next.get(0).performClick();
        host.settle();
        assertEquals(Arrays.asList(10, 20), marked(calendar));
        tapDay(host, calendar, 10);
        assertTrue(host.texts().contains("Sports day"));
    }

    @Test
    public void aTappedDayListsItsEventsOnAPhoneWritingArabicDigits() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        // The locale changes after sign-in and before the calendar opens, so day 5 must still find
        // its event when numbers are formatted in Arabic.
        Locale.setDefault(new Locale("ar"));
        host.step("tap:tv_calendar");
        tapDay(host, host.view("event_calendar"), 5);
        assertTrue(host.texts().toString(), host.texts().contains("Parent-teacher meeting"));
    }
}
