package com.brinorel.desis.teacher.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.brinorel.desis.teacher.models.chatting.TeacherMsg;
import com.brinorel.desis.teacher.offdao.chatting.ChattingWrapper;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.stub.SchoolServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdminFragmentTest {

    private static String adminTab(AppHost host) {
        return ((TextView) host.view("tv_Admin")).getText().toString();
    }

    /** A chat push; the payload id is taken as the teacher id of the message (Anita is 31). */
    private static void reply(AppHost host, String text) {
        host.push("{\"type\":1,\"id\":31,\"action\":0}", text, null);
    }

    @Test
    public void sendToAdminAndReceiveReplyInTheOpenChat() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        reply(host, "Hello from admin");
        assertEquals("Admin (1)", adminTab(host));
        host.step("tap:thirdLayout");
        assertEquals("Admin", adminTab(host));
        assertTrue(host.texts().contains("Hello from admin"));

        host.step("type:et_message=Please send the timetable");
        host.step("tap:bt_send");
        assertTrue(host.texts().contains("Please send the timetable"));
        assertEquals("", ((TextView) host.view("et_message")).getText().toString());
        SchoolServer.Message sent = host.server.messages().get(0);
        assertEquals("Please send the timetable", sent.message());
        assertEquals(31, sent.teacherid());
        List<TeacherMsg> stored = new ChattingWrapper(host.app()).GetTeachermsgs(31);
        assertEquals("Please send the timetable", stored.get(1).getMessage());
        assertEquals(1, stored.get(1).getMsgway());

        // A reply arriving while the teacher types shows up and leaves the typing alone.
        host.step("type:et_message=Thanks");
        reply(host, "Sent by mail");
        assertTrue(host.texts().contains("Sent by mail"));
        assertEquals("Thanks", ((TextView) host.view("et_message")).getText().toString());
        assertEquals("Admin", adminTab(host));
    }

    @Test
    public void noChatReceiverIsLeftOnceTheAppIsClosed() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:drawer_opener");
        host.step("tap:tv_exit");
        // The broadcast the messaging service sends for a chat push: no closed screen may take it.
        assertFalse(LocalBroadcastManager.getInstance(host.app()).sendBroadcast(new Intent("TEACHERMsgNotification")));
    }

    @Test
    public void anIncomingReplyLeavesNoCursorOpen() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        ShadowCloseGuard.reset();
        // The chat reloads its messages and the dashboard its unread count.
        reply(host, "Hello from admin");
        assertEquals("Admin (1)", adminTab(host));
        // A cursor left open keeps its close guard (and its window's) open; the shared connection
        // stays open by design.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
    }
}
