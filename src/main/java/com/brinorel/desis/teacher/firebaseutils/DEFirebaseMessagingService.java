/*
 * Receives Firebase Cloud Messaging events and turns them into stored chat messages, stored
 * notifications, local broadcasts or tray notifications. A refreshed token is saved through
 * PrefHandler. An incoming message goes through handleNotification if it has a notification part
 * and through handleDataMessage if it has a data map. handleDataMessage reads title, message,
 * imageUrl, timestamp and a JSON "payload" from the map. Payload type 1 is saved as a TeacherMsg
 * through ChattingWrapper; any other type is saved as a NotificationModal through
 * NotificationWrapper. In the foreground a local broadcast and a sound follow; in the background a
 * tray notification opens SplashActivity.
 */
package com.brinorel.desis.teacher.firebaseutils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.brinorel.desis.teacher.activities.SplashActivity;
import com.brinorel.desis.teacher.models.chatting.TeacherMsg;
import com.brinorel.desis.teacher.models.comm.NotificationModal;
import com.brinorel.desis.teacher.offdao.chatting.ChattingWrapper;
import com.brinorel.desis.teacher.offdao.notif.NotificationWrapper;
import com.brinorel.desis.teacher.utils.NotificationUtils;
import com.brinorel.desis.teacher.utils.PrefHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DEFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "DEFBMsging";
    private NotificationUtils notificationUtils;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The new token is stored as the user session value, with this service as the Context.
        PrefHandler.saveUserSession(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage == null)
            return;
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            // In the background handleNotification passes the data map on to handleDataMessage. A
            // message with both parts then has its data map handled there and again in the block
            // below.
            handleNotification(remoteMessage);
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Raw Json: " + remoteMessage.getData().toString());
            // Failures while handling the data map are logged and are not thrown out of the
            // messaging callback.
            try {
                handleDataMessage(remoteMessage.getData());
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }
    /**
     * In the foreground the whole RemoteMessage goes out as the "remoteMessage" extra of a
     * "pushNotification" local broadcast, and a sound plays. In the background the data map is
     * handled as a data message instead.
     */
    private void handleNotification(RemoteMessage message) {
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("remoteMessage", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        } else {
            handleDataMessage(message.getData());
        }
    }
    /**
     * The "payload" entry must be a JSON object string such as {"type":1,"id":42}, which gives
     * type 1 and messageId 42. If that entry is missing or is not valid JSON, one of the outer
     * catch blocks ends the method, and nothing is stored or shown.
     */
    private void handleDataMessage(Map<String, String> message) {
        try {
            String title = message.get("title");
            String body = message.get("message");
            String imageUrl = message.get("imageUrl");
            String timestamp = message.get("timestamp");
            JSONObject payload = new JSONObject(message.get("payload"));
            // optInt falls back to 0 when the key is absent. A payload without "type" therefore
            // takes the non-chat branch below.
            int type = payload.optInt("type", 0);
            int messageId = payload.optInt("id", 0);

            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + body);
            Log.e(TAG, "payload: " + payload.toString());
            Log.e(TAG, "imageUrl: " + imageUrl);
            Log.e(TAG, "timestamp: " + timestamp);
            TeacherMsg msg = null;
            try {
                // The stored time has the form yyyy-MM-dd HH:mm:ss; date is used below for the
                // shorter display time.
                String instance_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                Date date = new Date();
                if (type == 1) {
                    msg = new TeacherMsg(0, body, instance_time, 2, 0, messageId);
                    long row = new ChattingWrapper(getApplicationContext()).saveTeachermsgs(msg);
                    // The display time is set only after a positive row id, so the saved row keeps
                    // the full timestamp. The broadcast copy shows just HH:mm:ss.
                    if (row > 0) {
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        String time = formatter.format(date);
                        msg.setMsgtime(time);
                        Log.d(TAG, "handleDataMessage: " + row);
                    }
                } else {
                    NotificationWrapper notificationWrapper = new NotificationWrapper(getApplicationContext());
                    NotificationModal modal = new NotificationModal();
                    modal.setMessage(body);
                    modal.setMsgtime(instance_time);
                    modal.setMsgway(1);
                    modal.setIsread(0);
                    // getInt needs "type", "id" and "action" in the payload. If any is missing, a
                    // JSONException goes to the inner catch: no row is inserted, but the broadcast
                    // or tray notification below still happens.
                    modal.setType(payload.getInt("type"));
                    modal.setId(payload.getInt("id"));
                    modal.setAction(payload.getInt("action"));
                    Log.e(TAG, "notification insert: " + notificationWrapper.InsertNotification(modal));
                }

            } catch (Exception e) {
                Log.e(TAG, "notification insert error : " + e.getMessage());
            }

            // app is in foreground, broadcast the push message
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                if (type == 1) {
                    Intent pushNotification = new Intent("TEACHERMsgNotification");
                    // AdminFragment's receiver reads this parcelable back under the "teacherMsg"
                    // key.
                    pushNotification.putExtra("teacherMsg", msg);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                } else {
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", body);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                }
                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {
                // app is in background, show the notification in notification tray
                Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
                resultIntent.putExtra("message", body);
                // check for image attachment
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), title, body, timestamp, resultIntent);
                } else {
                    // image is present, show notification with image
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, timestamp, resultIntent, imageUrl);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // Each show helper replaces the shared notificationUtils field with a new instance bound
        // to the given context. Each helper also adds FLAG_ACTIVITY_NEW_TASK, because the intent
        // is started from a service and not from an activity.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }
    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, List<String> boxMsgsString, String timeStamp, Intent intent) {
        // The List overload passes several lines of text instead of one message string.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationUtils.showNotificationMessage(title, boxMsgsString, timeStamp, intent);
    }
    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // The image URL is handed on unchanged for NotificationUtils to load and display.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }
    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, List<String> boxMsgsString, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationUtils.showNotificationMessage(title, boxMsgsString, timeStamp, intent, imageUrl);
    }
}
