package com.brinorel.desis.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saved photos, one folder per album, under the app's external pictures directory
 * (getExternalFilesDir(Environment.DIRECTORY_PICTURES)/folder). No storage permission is needed
 * there, and the FileProvider shares files from it.
 */
public class FileHelper {
    private static final String TAG = "FileHelper";
    private static FileHelper instance;
    private final Context context;

    private FileHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Created on the first call and kept afterwards.
     */
    public static FileHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FileHelper(context);
        }
        return instance;
    }

    /**
     * The absolute path of folder/fileName if that file exists, else the literal "" (callers
     * compare with == "").
     */
    public String getFileIfExist(String folder, String fileName) {
        try {
            File file = new File(getFolder(folder), fileName);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        } catch (Exception ex) {
            Log.e(TAG, "getFileIfExist: ", ex);
        }
        return "";
    }

    /**
     * Writes bitmap as JPEG to folder/fileName (the folder is created if needed) and returns its
     * absolute path, or the literal "" if it could not be written.
     */
    public String saveFile(String folder, String fileName, Bitmap bitmap) {
        try {
            File dir = getFolder(folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                Log.e(TAG, "saveFile: could not create " + dir);
                return "";
            }
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    Log.e(TAG, "saveFile: could not compress " + fileName);
                    return "";
                }
            }
            return file.getAbsolutePath();
        } catch (Exception ex) {
            Log.e(TAG, "saveFile: ", ex);
        }
        return "";
    }

    private File getFolder(String folder) {
        // Throws (caught by the callers above) when external storage is not available.
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(root.getAbsolutePath(), folder);
    }
}
