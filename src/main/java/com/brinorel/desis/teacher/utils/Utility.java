package com.brinorel.desis.teacher.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Small static helpers shared by the screens: messages, network check, starting activities, the
 * device id and md5.
 */
public final class Utility {
    private static final String TAG = "Utility";

    private Utility() {
    }

    /**
     * Shows message as a toast; used for errors and successes alike. duration is a Toast length
     * (0 = LENGTH_SHORT, 1 = LENGTH_LONG); -1 shows it long. A null message (an exception without
     * one) is only logged, since a text toast needs a text.
     */
    public static void showErrorMessage(Context context, String message, int duration) {
        if (message == null) {
            Log.w(TAG, "showErrorMessage: no message");
            return;
        }
        int length = (duration == Toast.LENGTH_LONG || duration == -1) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, message, length).show();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void launchActivity(Activity activity, Class<?> target, boolean finishCaller) {
        launchActivity(activity, target, finishCaller, null);
    }

    /**
     * Starts target with the extras (if any); with finishCaller the calling activity is finished,
     * so it does not stay on the back stack.
     */
    public static void launchActivity(Activity activity, Class<?> target, boolean finishCaller, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finishCaller) {
            activity.finish();
        }
    }

    /**
     * Starts target from any context; a context that is not an activity needs a new task.
     */
    public static void launchActivityWithContext(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The device's ANDROID_ID, sent as pdeviceid at login.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceToken(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text (32 characters).
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception ex) {
            Log.e(TAG, "md5: ", ex);
            return "";
        }
    }
}
