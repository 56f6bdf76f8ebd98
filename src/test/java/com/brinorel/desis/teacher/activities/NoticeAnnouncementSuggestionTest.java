/*
 * Checks three read-only lists against the server's own tables. Each test builds the expected
 * screen text from the table rows, applying the filter and order the screen should use, and
 * compares it with what is shown. Notices are those for everyone or for the teacher's employee id,
 * oldest first. Announcements are all rows, newest first. Suggestions are those with the teacher's
 * id, newest first. The last test makes each list's fetch fail once and checks the toast and the
 * leftover screen text, which differs between screens.
 */
package com.brinorel.desis.teacher.activities;

import com.brinorel.desis.teacher.stub.AppHost;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The read-only lists: Notice Board and Announcements (dashboard), Suggestions (Teachers tab). */
@RunWith(RobolectricTestRunner.class)
public class NoticeAnnouncementSuggestionTest {

    private static AppHost signedIn() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        return host;
    }

    /** The rows of a table of the server stand-in that pass the test. */
    private static List<JsonObject> rows(AppHost host, String table, Predicate<JsonObject> test) {
        // Walks the named table's JsonArray and keeps, in table order, the objects the predicate
        // accepts; callers sort afterwards.
        List<JsonObject> out = new ArrayList<>();
        host.server.table(table).forEach(e -> {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        });
        return out;
    }

    /**
     * Gson's get returns null for a missing key, so a row without it throws NullPointerException
     * here.
     */
    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Test
    public void noticeBoardListsTheNoticesForTheTeachersEmployeeIdOldestFirst() throws Exception {
        AppHost host = signedIn();
        host.step("tap:tv_notice");

        // Notices for everyone (0) and for Anita's employee id 501, oldest first, with date and time.
        List<JsonObject> notices = rows(host, "notices", n -> List.of(0, 501).contains(n.get("employeeid").getAsInt()));
        // Sorting the "created" strings works because the "yyyy-MM-dd HH:mm" form sorts as text in
        // time order.
        notices.sort(Comparator.comparing(n -> s(n, "created")));
        assertEquals("Notice Board (" + notices.size() + ")", host.current().getTitle().toString());
        // After the title, each notice shows its title, its date as "dd MMM yyyy", its time as
        // 12-hour "hh:mm" with no AM/PM, and its description. For example "2026-12-13 18:05" gives
        // "13 Dec 2026" and "06:05".
        List<String> shown = new ArrayList<>(List.of("Notice Board"));
        for (JsonObject n : notices) {
            LocalDateTime created = LocalDateTime.parse(s(n, "created"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            shown.addAll(List.of(s(n, "noticetitle"), created.format(DateTimeFormatter.ofPattern("dd MMM yyyy")),
                    created.format(DateTimeFormatter.ofPattern("hh:mm")), s(n, "description")));
        }
        // Exact list equality, so any extra, missing or reordered text fails.
        assertEquals(shown, host.texts());
    }

    @Test
    public void announcementsListEveryAnnouncementWithItsDate() throws Exception {
        AppHost host = signedIn();
        host.step("tap:tv_announcement");

        List<JsonObject> all = rows(host, "announcements", a -> true);
        // reversed() puts the newest first; the created value is shown exactly as stored,
        // unformatted.
        all.sort(Comparator.comparing((JsonObject a) -> s(a, "created")).reversed());
        assertEquals("Announcements (" + all.size() + ")", host.current().getTitle().toString());
        List<String> shown = new ArrayList<>(List.of("Announcements"));
        for (JsonObject a : all) {
            shown.addAll(List.of(s(a, "anntitle"), s(a, "created"), s(a, "anndescription")));
        }
        assertEquals(shown, host.texts());
    }

    @Test
    public void suggestionsListThoseMadeForTheTeachersStudents() throws Exception {
        AppHost host = signedIn();
        host.step("tap:secondLayout");
        host.step("tap:linear_layout_suggestions");

        // Teacher id 31 is the signed-in teacher's, the same value the remark test finds in stored
        // remarks.
        List<JsonObject> mine = rows(host, "suggestions", sg -> sg.get("teacherid").getAsInt() == 31);
        assertEquals("Suggestions (" + mine.size() + ")", host.current().getTitle().toString());
        List<String> texts = host.texts();
        for (JsonObject sg : mine) {
            assertTrue(texts.toString(), texts.contains(s(sg, "suggestion")));
        }
        // The newest first: student, class, time, date, suggestion.
        assertEquals(List.of("Vivaan Joshi", "6 (A)", "06:05 PM", "13 Dec 2026",
                "Please explain photosynthesis once more.", "In Suggestion"), texts.subList(1, 7));
    }

    @Test
    public void aServerErrorShowsTheMessageOnEachScreen() throws Exception {
        AppHost host = signedIn();
        host.server.failNext("GetNoticeBoardsForTechers", "Notices are closed");
        host.step("tap:tv_notice");
        // The notice screen prefixes its toast with "Network:" and shows only its title. The other
        // two screens show the bare message and an empty-list text.
        assertEquals("Network:Notices are closed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Notice Board"), host.texts());
        host.step("back");

        host.server.failNext("GetAnnouncement", "Announcements are closed");
        host.step("tap:tv_announcement");
        assertEquals("Announcements are closed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Announcements", "No item found"), host.texts());
        host.step("back");

        host.server.failNext("GetOgsuggestions", "Suggestions are closed");
        host.step("tap:secondLayout");
        host.step("tap:linear_layout_suggestions");
        assertEquals("Suggestions are closed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Suggestions", "No item found"), host.texts());
    }
}
