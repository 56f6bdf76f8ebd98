/*
 * Thin typed wrappers over the app's default preference file, with one getter and one setter per
 * value type. Getters return the caller's default (null for strings) when no value is stored.
 * Setters write through commit, which blocks until the disk write ends and reports success as the
 * boolean result. No state is held; each call fetches the default preferences anew, so these
 * values are kept apart from any file opened by name elsewhere.
 */
package com.brinorel.desis.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * The final class and private constructor mean it is used only through its static methods.
 */
public final class SharedPrefsUtils {
    // Private Constructor
    private SharedPrefsUtils() {
    }

    public static String getStringPreference(Context context, String key) {
        String value = null;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // If prefs were null, the method falls back to null, the same result as a missing key.
        if (prefs != null) {
            value = prefs.getString(key, null);
        }
        return value;
    }

    public static boolean setStringPreference(Context context, String key,
                                              String value) {
        boolean flag = false;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Only this setter rejects a null or empty key, returning false without writing; a null
        // value removes the key, so a later get returns null.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit runs synchronously, so a caller on the main thread waits for the disk write;
            // true means the value was saved.
            flag = editor.commit();
        }
        return flag;
    }

    public static float getFloatPreference(Context context, String key,
                                           float defaultValue) {
        float value = defaultValue;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            // The default comes back both when the key is missing and when prefs is null; for
            // example, getFloatPreference(c, "x", 1.5f) with no "x" stored gives 1.5f.
            value = prefs.getFloat(key, defaultValue);
        }
        return value;
    }

    public static boolean setFloatPreference(Context context, String key,
                                             float value) {
        boolean flag = false;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The key is not checked for emptiness here; it is passed to the editor as given.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            flag = editor.commit();
        }
        return flag;
    }

    public static long getLongPreference(Context context, String key,
                                         long defaultValue) {
        long value = defaultValue;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            // A value stored under this key with another type, such as an int, is not converted;
            // the platform throws ClassCastException instead of returning the default.
            value = prefs.getLong(key, defaultValue);
        }
        return value;
    }

    public static boolean setLongPreference(Context context, String key,
                                            long value) {
        boolean flag = false;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            flag = editor.commit();
        }
        return flag;
    }

    public static int getIntegerPreference(Context context, String key,
                                           int defaultValue) {
        int value = defaultValue;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            // For example, getIntegerPreference(c, "k", 0) gives 0 before any
            // setIntegerPreference(c, "k", 5) and 5 after it.
            value = prefs.getInt(key, defaultValue);
        }
        return value;
    }

    public static boolean setIntegerPreference(Context context, String key,
                                               int value) {
        boolean flag = false;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // The result is false both when commit fails and when prefs is null, so callers cannot
            // tell the two apart.
            flag = editor.commit();
        }
        return flag;
    }

    public static boolean getBooleanPreference(Context context, String key,
                                               boolean defaultValue) {
        boolean flag = defaultValue;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            // defaultValue decides what an unset flag means, so each caller chooses whether
            // absence means on or off.
            flag = prefs.getBoolean(key, defaultValue);
        }
        return flag;
    }

    public static boolean setBooleanPreference(Context context, String key,
                                               boolean value) {
        boolean flag = false;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            // commit replaces any earlier boolean under the key, and the call returns only after
            // the file is written.
            flag = editor.commit();
        }
        return flag;
    }
}
