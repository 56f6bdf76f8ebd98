/*
 * Describes one image upload linked to a homework or assignment record. It names the file from the
 * current time and builds the request URL in toString.
 */
package com.brinorel.desis.teacher.models.comm;

import android.net.Uri;
import android.util.Log;

public class UploadRequest {
    public enum UploadAction
    {
        Homework,
        Assignment
    }
    private int lookupid;
    private int actionid;
    private String fileName;
    private UploadAction uploadAction;
    private String apilocation = "";

    /**
     * The file name is the Unix time in whole seconds plus ".jpg". For example, 1700000000123 ms
     * becomes "1700000000.jpg", so requests created within the same second get the same name. The
     * switch sets actionid to 1 for Homework and 2 for Assignment.
     */
    public UploadRequest(int _lookupid, UploadAction _uploadAction, String _apilocation)
    {
        this.lookupid = _lookupid;
        this.apilocation = _apilocation;
        String imgfile = Long.valueOf(System.currentTimeMillis()/1000).toString();
        fileName = imgfile + ".jpg";
        this.uploadAction = _uploadAction;
        switch (this.uploadAction)
        {
            case Assignment:
                actionid = 2;
                break;
            case Homework:
                actionid = 1;
                break;
        }
    }

    public int getActionid() {
        return actionid;
    }

    public void setActionid(int actionid) {
        this.actionid = actionid;
    }

    public int getLookupid() {
        return lookupid;
    }

    public void setLookupid(int lookupid) {
        this.lookupid = lookupid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Appends "/Api/AddHomeWork.ashx" to apilocation and adds the query parameters pactionid,
     * plookupid and pfileName, which are encoded by Uri.Builder. The same endpoint serves both
     * actions, and only pactionid tells them apart. If parsing throws, an empty string is
     * returned.
     */
    @Override
    public String toString() {
        String urlbuild = "";
        try {
            urlbuild = Uri.parse(apilocation + "/Api/AddHomeWork.ashx")
                    .buildUpon()
                    .appendQueryParameter("pactionid", String.valueOf(getActionid()))
                    .appendQueryParameter("plookupid", String.valueOf(getLookupid()))
                    .appendQueryParameter("pfileName", String.valueOf(getFileName()))
                    .build()
                    .toString();
        }
        catch (Exception ex)
        {
            Log.e("UpldReq", "buildUploadUrl: ",ex );        }
        return urlbuild;
    }
}
