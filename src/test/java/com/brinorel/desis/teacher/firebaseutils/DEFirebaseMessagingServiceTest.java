/*
 * Drives DEFirebaseMessagingService through AppHost pushes in three cases. A push while the app is
 * open must raise the dashboard badge to 1, appear on the notification screen, and open the notice
 * board when tapped; the badge is then GONE back on the dashboard. A push after exit must post
 * exactly one tray notification carrying the text, a picture and an intent for SplashActivity, and
 * must leave one stored notification. A new token must be readable through PrefHandler's session.
 */
package com.brinorel.desis.teacher.firebaseutils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brinorel.desis.teacher.activities.NoticeBoardActivity;
import com.brinorel.desis.teacher.activities.SplashActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.NotificationActivity;
import com.brinorel.desis.teacher.offdao.notif.NotificationWrapper;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.utils.PrefHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DEFirebaseMessagingServiceTest {

    @Test
    public void foregroundPushReachesBadgeAndNotificationsScreen() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        // The payload JSON carries type, id and action; the second argument is the text the
        // screens show, and the third is an image URL, null here.
        host.push("{\"type\":105,\"id\":7,\"action\":1}", "Sports day on Friday", null);
        TextView badge = (TextView) host.view("tv_notification_badge");
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        host.step("tap:rl_notification");
        assertTrue(host.current() instanceof NotificationActivity);
        assertTrue(host.texts().contains("Sports day on Friday"));
        host.step("tapText:Sports day on Friday");
        assertTrue(host.current() instanceof NoticeBoardActivity);

        // Two backs leave the notice board and then the notification list; once read, the badge
        // must be GONE rather than show 0.
        host.step("back");
        host.step("back");
        assertEquals(View.GONE, host.view("tv_notification_badge").getVisibility());
    }

    @Test
    public void backgroundPushPostsOneTrayNotificationOpeningTheApp() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        host.step("tap:tv_exit");
        // The image URL points at the host server's photos path, so the notification's picture can
        // be loaded within the test.
        host.push("{\"type\":101,\"id\":8,\"action\":1}", "New homework", host.server.baseUrl() + "photos/photo-1.png");

        // Robolectric's shadow lists every notification posted, so a size of 1 also rules out a
        // second post for the same push.
        List<Notification> tray = shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, tray.size());
        assertEquals("New homework", tray.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(tray.get(0).extras.get(Notification.EXTRA_PICTURE));
        // The content intent is a PendingIntent; its shadow's saved Intent names the activity a
        // tap would start.
        assertEquals(SplashActivity.class.getName(), shadowOf(tray.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The push is stored as well, so the in-app count reads 1 although no screen showed it.
        assertEquals(1, new NotificationWrapper(host.app()).GetNotificationCount());
    }

    @Test
    public void newTokenIsReadBackFromTheSession() throws Exception {
        AppHost host = new AppHost();
        // The service is built directly with Robolectric and onNewToken is called by hand, without
        // any push; the session must then return the token.
        Robolectric.buildService(DEFirebaseMessagingService.class).create().get().onNewToken("fcm-token-31");
        assertEquals("fcm-token-31", PrefHandler.getUserSession(host.app()));
    }
}
