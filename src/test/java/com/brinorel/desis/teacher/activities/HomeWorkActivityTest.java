/*
 * Tests adding a homework with a picture attached. addScreen signs in, opens the Teachers tab, the
 * homework list and its add form, and fills in class, title and description; each test then
 * attaches a picture and submits. A successful submit must store the homework row, upload the
 * picture once linked to the new homework id, and return to the list. A refused save must keep the
 * form and upload nothing. A broken upload call must still return to the list, with an "onError: "
 * toast.
 */
package com.brinorel.desis.teacher.activities;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brinorel.desis.teacher.activities.add_activities.AddHomework;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.stub.SchoolServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkActivityTest {

    /** Signs in, opens the Teachers tab, the Home Work list and its add screen, and fills it in. */
    private static AppHost addScreen() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:secondLayout");
        host.step("tap:linear_layout_home_work");
        host.step("tap:btn_addannoucement");
        // Spinner index 1; the first test expects this choice to be stored as classid 2, with
        // subjectid 3.
        host.step("select:sp_homework_classes=1");
        host.step("type:tv_homework_title=Leaves");
        host.step("type:tv_homework_description=Collect five leaves.");
        return host;
    }

    @Test
    public void addWithPictureUploadsItAndListsTheNewHomework() throws Exception {
        AppHost host = addScreen();
        // Tapping the attachment icon starts the picture pick that the host answers.
        host.step("tap:img_attachment");
        // The picked 64x48 picture comes back cropped square and shows in the preview.
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) host.view("tv_homework_attachment_image")).getDrawable();
        assertEquals(48, preview.getBitmap().getWidth());
        assertEquals(48, preview.getBitmap().getHeight());

        host.step("tap:text_view_submit_homework");

        assertTrue(host.current() instanceof HomeWorkActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("Science in 6") && texts.contains("Collect five leaves."));
        // Index 3 is the fourth row: the table holds 3 rows when nothing is saved, as the refused
        // test checks, so this is the new homework.
        JsonObject saved = host.server.table("homework").get(3).getAsJsonObject();
        assertEquals("Leaves", saved.get("title").getAsString());
        assertEquals(2, saved.get("classid").getAsInt());
        assertEquals(3, saved.get("subjectid").getAsInt());
        List<SchoolServer.Upload> uploads = host.server.uploads();
        assertEquals(1, uploads.size());
        assertEquals(1, uploads.get(0).actionid());
        // lookupid ties the uploaded file to the new homework's id, and actionid must be 1.
        assertEquals(saved.get("homeworkid").getAsInt(), uploads.get(0).lookupid());
        assertEquals("image/jpeg", uploads.get(0).contentType());
        // The homework's attachements field equals the id recorded for the upload, so the stored
        // row points at the sent file.
        assertEquals(uploads.get(0).attachmentId(), saved.get("attachements").getAsString());
    }

    @Test
    public void refusedSubmitKeepsTheScreenAndSendsNoFile() throws Exception {
        AppHost host = addScreen();
        host.step("tap:img_attachment");
        // The save call is refused once, so the form stays open. No upload is recorded, which
        // shows the file is not sent when the save fails.
        host.server.failNext("AddOrModifyOgHomeWork", "Server busy");

        host.step("tap:text_view_submit_homework");

        assertTrue(host.current() instanceof AddHomework);
        assertTrue(host.texts().contains("Collect five leaves."));
        // Still the 3 original rows: nothing was added.
        assertEquals(3, host.server.table("homework").size());
        assertTrue(host.server.uploads().isEmpty());
    }

    /** An upload cut off by the network closes the screen showing the error, as a refused upload does. */
    @Test
    public void uploadCutOffClosesTheScreenWithTheError() throws Exception {
        AppHost host = addScreen();
        host.step("tap:img_attachment");
        // The upload request is broken at the network level rather than refused with a message.
        host.server.breakCalls("AddHomeWork.ashx", 0);

        host.step("tap:text_view_submit_homework");

        assertTrue(host.current() instanceof HomeWorkActivity);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("onError: "));
        // No upload was recorded, yet the screen still closed back to the list.
        assertTrue(host.server.uploads().isEmpty());
    }
}
