package com.brinorel.desis.teacher.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brinorel.desis.teacher.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tray notifications for pushes that arrive while the app is in the background, the foreground
 * test and the notification sound. DEFirebaseMessagingService calls it on the FCM worker thread,
 * so the image of a big-picture notification is downloaded synchronously.
 */
public class NotificationUtils {
    private static final String TAG = NotificationUtils.class.getSimpleName();
    private static final String CHANNEL_ID = "desis_teacher_notifications";

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image that loads, a big-picture notification; otherwise a plain one.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        int id = newNotificationId();
        NotificationCompat.Builder builder = newBuilder(id, title, timeStamp, intent);
        builder.setContentText(message);
        Bitmap bitmap = TextUtils.isEmpty(imageUrl) ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle(title)
                    .setSummaryText(message));
        }
        notify(id, builder);
    }

    public void showNotificationMessage(String title, List<String> lines, String timeStamp, Intent intent) {
        showNotificationMessage(title, lines, timeStamp, intent, null);
    }

    /**
     * Several messages in one notification: the newest (last) line is the collapsed text. With an
     * image that loads, a big-picture notification summarised by that line; otherwise an inbox
     * style listing every line.
     */
    public void showNotificationMessage(String title, List<String> lines, String timeStamp, Intent intent, String imageUrl) {
        int id = newNotificationId();
        NotificationCompat.Builder builder = newBuilder(id, title, timeStamp, intent);
        String last = (lines == null || lines.isEmpty()) ? null : lines.get(lines.size() - 1);
        builder.setContentText(last);
        Bitmap bitmap = TextUtils.isEmpty(imageUrl) ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle(title)
                    .setSummaryText(last));
        } else if (lines != null) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle().setBigContentTitle(title);
            for (String line : lines) {
                inboxStyle.addLine(line);
            }
            builder.setStyle(inboxStyle);
        }
        notify(id, builder);
    }

    /**
     * Plays the default notification sound (used when a push arrives in the foreground).
     */
    public void playNotificationSound() {
        try {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, sound);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            Log.e(TAG, "playNotificationSound: ", e);
        }
    }

    /**
     * True unless a process of this package runs with foreground importance (an activity of the
     * app is shown).
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (pkg.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The common part: channel, icon, title, time, sound and the tap intent. The id is also the
     * PendingIntent's request code, so each notification keeps its own intent extras.
     */
    private NotificationCompat.Builder newBuilder(int id, String title, String timeStamp, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setWhen(getTimeMilliSec(timeStamp))
                .setShowWhen(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    private void notify(int id, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }

    private static int newNotificationId() {
        return (int) (System.currentTimeMillis() & 0x7fffffff);
    }

    /**
     * The push's timestamp in the app's "yyyy-MM-dd HH:mm:ss" form; now if it is missing or in
     * another form.
     */
    private static long getTimeMilliSec(String timeStamp) {
        try {
            if (timeStamp != null) {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timeStamp);
                if (date != null) {
                    return date.getTime();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getTimeMilliSec: " + e.getMessage());
        }
        return System.currentTimeMillis();
    }

    /**
     * Downloads and decodes the image; null on any failure, and the caller then shows the plain
     * notification.
     */
    private Bitmap getBitmapFromURL(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            Log.e(TAG, "getBitmapFromURL: ", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
