/*
 * The start: runs the app in Robolectric as a user would (see README), on a phone-sized screen.
 * Steps come from the system property "steps", separated by ';' (AppHost.step names them); the
 * screen's texts and field errors, the toasts shown, the tray's notifications and the intents handed
 * to other apps are printed, and a PNG of the screen is written to the file named by "shot" (default
 * target/screen.png).
 */
package com.brinorel.desis.teacher.stub;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch(true);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) host.step(step.trim());
        }
        if (host.current() == null) {
            System.out.println("Screen: none, the app is closed");
        } else {
            System.out.println("Screen: " + host.current().getClass().getSimpleName());
            for (String text : host.texts()) System.out.println("  " + text);
            for (View v : AppHost.views(host.root())) {
                if (v instanceof TextView && v.isShown() && ((TextView) v).getError() != null) {
                    System.out.println("Error on " + v.getResources().getResourceEntryName(v.getId()) + ": " + ((TextView) v).getError());
                }
            }
        }
        Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (Toast toast : shadowOf(host.app()).getShownToasts()) {
            System.out.println("Toast: " + text.get(shadowOf(toast)));
        }
        NotificationManager tray = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : tray.getActiveNotifications()) {
            Bundle extras = shown.getNotification().extras;
            System.out.println("Notification: " + extras.get(Notification.EXTRA_TITLE) + " | " + extras.get(Notification.EXTRA_TEXT)
                    + (extras.get(Notification.EXTRA_PICTURE) != null ? " | with picture" : ""));
        }
        for (Intent intent : host.outside) {
            System.out.println("To another app: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        }
        if (host.current() != null) {
            File shot = new File(System.getProperty("shot", "target/screen.png"));
            host.screenshot(shot);
            System.out.println("Picture: " + shot.getAbsolutePath());
        }
    }
}
