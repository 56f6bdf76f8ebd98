/*
 * Drives the gallery from the album list to one album to one photo. A tapped photo is downloaded
 * into a per-album file and handed to an outside viewer. A second tap must reuse the saved file
 * even though that download is set to fail. A failed download of another photo must toast the HTTP
 * error, save nothing and launch no viewer. Viewer counts are cumulative over the whole test.
 */
package com.brinorel.desis.teacher.activities;

import android.content.Intent;

import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.utils.FileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Keeps only the ACTION_VIEW intents the host recorded as leaving the app, in launch order, so
     * index 0 is the first photo opened.
     */
    private static List<Intent> viewers(AppHost host) {
        return host.outside.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).collect(Collectors.toList());
    }

    @Test
    public void photoIsDownloadedSavedAndOpenedThenOpenedFromTheSavedFile() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:tv_gallery");
        assertEquals("Gallery Album (2)", host.current().getTitle().toString());
        assertTrue(host.texts().containsAll(List.of("Annual Day 2026", "3", "Science Fair", "2")));

        host.step("tapText:Annual Day 2026");
        assertTrue(host.current() instanceof PhotoAlbumActivity);
        assertTrue(host.texts().containsAll(List.of("Welcome dance", "Prize giving", "School choir")));

        host.step("tapText:Welcome dance");
        String saved = FileHelper.getInstance(host.app()).getFileIfExist("Annual Day 2026", "Welcome dance.jpg");
        // getFileIfExist returns a path, and a non-empty file there shows the bytes were written.
        assertTrue(new File(saved).length() > 0);
        Intent view = viewers(host).get(0);
        assertEquals("content://com.brinorel.desis.teacher.provider/files/Pictures/Annual%20Day%202026/Welcome%20dance.jpg",
                view.getData().toString());
        assertEquals("image/*", view.getType());
        // Without the read-grant flag the receiving viewer could not read the provider URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A second download would fail now: the saved file is opened instead.
        host.server.failNext("/photo-1.png", "Gone");
        // The toast count is taken before the tap, so the equality below proves the reopen showed
        // no error.
        int toasts = ShadowToast.shownToastCount();
        host.step("tapText:Welcome dance");
        // Two viewers in total: the first launch plus this reopen, both with the same URI.
        assertEquals(2, viewers(host).size());
        assertEquals(view.getData(), viewers(host).get(1).getData());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A photo the server cannot serve: the error is shown, nothing is saved or opened.
        host.server.failNext("/photo-2.png", "Gone");
        host.step("tapText:Prize giving");
        assertEquals("Error : HTTP 404", ShadowToast.getTextOfLatestToast());
        // An empty string means no file exists, so the failed download left nothing behind.
        assertEquals("", FileHelper.getInstance(host.app()).getFileIfExist("Annual Day 2026", "Prize giving.jpg"));
        assertEquals(2, viewers(host).size());
    }
}
