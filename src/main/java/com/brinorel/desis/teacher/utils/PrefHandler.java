/*
 * Keeps the app's local state on the device: an encrypted session string, a notification flag, a
 * page index, and JSON copies of a student and a teacher profile. The session, flag and index go
 * to one private preference file opened by pref. The student and teacher JSON go through
 * SharedPrefsUtils into the default preference file, so the two groups never share keys. The
 * session's preference key and its encryption key are the same MD5 digest, so save, get and clear
 * must all derive it the same way.
 */
package com.brinorel.desis.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.models.auth.respons.Teacherprofile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

public class PrefHandler {

    /**
     * Each call reopens the same private file by name, so a value written through one call is seen
     * by the next.
     */
    private static SharedPreferences pref(Context c) {
        return c.getSharedPreferences("com.brinorel.desis.teacher.pref", Context.MODE_PRIVATE);
    }

    public static void saveUserSession(@NonNull Context c, @NonNull String userSession) {
        // apply() updates memory at once and writes to disk in the background, so an immediate
        // getUserSession already sees the new value.
        pref(c).edit().putString(Utility.md5(fbTokenIdPrefKey()), AESHelper.encryptData(userSession, Utility.md5(fbTokenIdPrefKey()))).apply();
    }

    public static String getUserSession(@NonNull Context c) {
        String encryptUserSession = pref(c).getString(Utility.md5(fbTokenIdPrefKey()), null);
        // No stored entry means no session, and returning early also keeps decryptData from ever
        // being called with null.
        if (encryptUserSession == null)
            return null;
        String userSession = AESHelper.decryptData(encryptUserSession, Utility.md5(fbTokenIdPrefKey()));
        return userSession;
    }

    public static void clearUserSession(@NonNull Context c) {
        pref(c).edit().remove(Utility.md5(fbTokenIdPrefKey())).apply();
    }

    public static boolean isNotificationEnable(@NonNull Context c) {
        // Without a session the answer is false whatever is stored; with one, a missing flag
        // counts as enabled, whereas isPushNotificationEnable treats a missing flag as disabled.
        return (getUserSession(c) == null) ? false : pref(c).getBoolean("notification", true);
    }


    // PUSH NOTIFICATION
    public static boolean isPushNotificationEnable(final Context context) {
        return pref(context).getBoolean("notification", false);
    }

    public static void togglePushNotifications(final Context context, final boolean toggle) {

        // The flag is saved before the topic call, so it keeps the user's choice even if the
        // Firebase subscribe or unsubscribe fails later; that outcome is only logged.
        pref(context).edit().putBoolean("notification", toggle).apply();
        if (!toggle) {
            // The listener runs asynchronously once Firebase finishes, after this method has
            // already returned.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("DESISTechers").addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    String msg = "UnSubscribe Done";
                    if (!task.isSuccessful()) {
                        msg = "UnSubscribe fail";
                    }
                    Log.d("fcm_topic", msg);
                }
            });
        } else FirebaseMessaging.getInstance().subscribeToTopic("DESISTechers")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Done";
                        if (!task.isSuccessful()) {
                            msg = "fail";
                        }
                        Log.d("fcm_topic", msg);
                    }
                });

    }

    // Its md5 serves both as the preference key and as the encryption key of the session
    private static String fbTokenIdPrefKey() {
        return "FbTokenIdPref";
    }

    public static String TAG = "PrefHandler";

    public static StudentDet getStudentFromSharedPref(Context context){
        StudentDet student = null;
        try {
            // A missing key gives null, and Gson turns null input into a null student, so "nothing
            // stored" and "no student" look the same to callers.
            String str = SharedPrefsUtils.getStringPreference(context,"selectedStudent");
            student =  new Gson().fromJson(str,StudentDet.class);
        } catch (Exception e) {
            // Malformed JSON lands here, and the method then returns null just as when nothing is
            // stored.
            Log.e(TAG, "getStudentFromSharedPref: ",e );
        }
        return student;
    }

    public static boolean setTeacherInSharedPref(Context context, Teacherprofile teacher){
        boolean flag = false;

        try {
            // commit is used, so the returned flag is true only when the write reached disk; a
            // null teacher is stored as the JSON text null.
            flag = SharedPrefsUtils.setStringPreference(context,"selectedTeacher",new Gson().toJson(teacher));
        } catch (Exception e) {
            Log.e(TAG, "setTEacherInSharedPref: ",e );
        }


        return flag;
    }

    public static Teacherprofile getTeacherProfileFromSharedPref(Context context){
        Teacherprofile teacher = null;
        try {
            String str = SharedPrefsUtils.getStringPreference(context,"selectedTeacher");
            teacher =  new Gson().fromJson(str,Teacherprofile.class);
        } catch (Exception e) {
            Log.e(TAG, "getStudentFromSharedPref: ",e );
        }
        return teacher;
    }
    public static int getFrageIndex(Context context){
        // -1 is returned when no index has ever been saved.
        return pref(context).getInt("frageIndex", -1);
    }

    // The MainActivity page now shown (0 Dashboard, 1 Teachers, 2 Admin)
    public static void setFrageIndex(Context context, int index){
        pref(context).edit().putInt("frageIndex", index).apply();
    }

}
