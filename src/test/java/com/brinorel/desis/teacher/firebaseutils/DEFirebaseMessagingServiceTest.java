package com.brinorel.desis.teacher.firebaseutils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brinorel.desis.teacher.activities.NoticeBoardActivity;
import com.brinorel.desis.teacher.activities.SplashActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.NotificationActivity;
import com.brinorel.desis.teacher.offdao.notif.NotificationWrapper;
import com.brinorel.desis.teacher.stub.AppHost;
import com.brinorel.desis.teacher.utils.PrefHandler;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DEFirebaseMessagingServiceTest {

    /**
     * FCM delivers a data push (extras: the notification payload keys, or null) while the app's
     * process has the importance the system gives it in the foreground or the background.
     */
    public static void push(AppHost host, boolean foreground, String message, String payload, String imageUrl, Bundle extras) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = host.app().getPackageName();
        process.pkgList = new String[]{host.app().getPackageName()};
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) host.app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Bundle data = extras == null ? new Bundle() : extras;
        data.putString("title", "DESIS");
        data.putString("message", message);
        data.putString("imageUrl", imageUrl);
        data.putString("timestamp", "2026-03-02 10:15:00");
        data.putString("payload", payload);
        Robolectric.buildService(DEFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        host.settle();
    }

    @Test
    public void foregroundPushReachesBadgeAndNotificationsScreen() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        push(host, true, "Sports day on Friday", "{\"type\":105,\"id\":7,\"action\":1}", null, null);
        TextView badge = (TextView) host.view("tv_notification_badge");
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        host.step("tap:rl_notification");
        assertTrue(host.current() instanceof NotificationActivity);
        assertTrue(host.texts().contains("Sports day on Friday"));
        host.step("tapText:Sports day on Friday");
        assertTrue(host.current() instanceof NoticeBoardActivity);

        host.step("back");
        host.step("back");
        assertEquals(View.GONE, host.view("tv_notification_badge").getVisibility());
    }

    @Test
    public void backgroundPushPostsOneTrayNotificationOpeningTheApp() throws Exception {
        AppHost host = new AppHost();
        host.signIn("9810000031", "anita@31");
        // FCM may also carry a notification payload: it must not store or post the push twice.
        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "New homework");
        push(host, false, "New homework", "{\"type\":101,\"id\":8,\"action\":1}",
                host.server.baseUrl() + "photos/photo-1.png", notification);

        List<Notification> tray = shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, tray.size());
        assertEquals("New homework", tray.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(tray.get(0).extras.get(Notification.EXTRA_PICTURE));
        assertEquals(SplashActivity.class.getName(), shadowOf(tray.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, new NotificationWrapper(host.app()).GetNotificationCount());
    }

    @Test
    public void newTokenIsReadBackFromTheSession() throws Exception {
        AppHost host = new AppHost();
        Robolectric.buildService(DEFirebaseMessagingService.class).create().get().onNewToken("fcm-token-31");
        assertEquals("fcm-token-31", PrefHandler.getUserSession(host.app()));
    }
}
