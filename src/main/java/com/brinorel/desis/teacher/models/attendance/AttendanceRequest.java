/*
 * Describes one attendance mark for a student in a class with an attendance type id, built either
 * from plain values or from a local database Cursor row. getJsonObject produces the network form
 * and getContentValues the local-insert form, which adds an attdate timestamp. stdattid is set
 * only from a cursor and appears in neither output.
 */
package com.brinorel.desis.teacher.models.attendance;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AttendanceRequest {

    private static final String TAG = "AttendanceRequest";

    private int studentid;
    private int classid;
    private int attendancetypeid;
    private int stdattid;


    public AttendanceRequest(int studentid, int classid, int attendancetypeid) {
        this.studentid = studentid;
        this.classid = classid;
        this.attendancetypeid = attendancetypeid;
    }

    /**
     * Reads by column position, so the query must select row id, studentid, classid,
     * attendancetypeid in that order; if a read fails, the error is logged and the remaining
     * fields stay 0.
     */
    public AttendanceRequest(Cursor cursor) {
        try {
            // columns: row id, studentid, classid, attendancetypeid
            this.stdattid = cursor.getInt(0);
            this.studentid = cursor.getInt(1);
            this.classid = cursor.getInt(2);
            this.attendancetypeid = cursor.getInt(3);
        } catch (Exception ex) {
            Log.e(TAG, "AttendanceRequest: ", ex);
        }

    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getAttendancetypeid() {
        return attendancetypeid;
    }

    public void setAttendancetypeid(int attendancetypeid) {
        this.attendancetypeid = attendancetypeid;
    }

    public int getStdattid() {
        return stdattid;
    }

    public void setStdattid(int stdattid) {
        this.stdattid = stdattid;
    }

    /**
     * Unlike the other request builders, this returns the object even after a failure, so it may
     * be partially filled; stdattid is never sent.
     */
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentid", studentid);
            jsonObject.put("classid", classid);
            jsonObject.put("attendancetypeid", attendancetypeid);

        } catch (Exception ex) {
            Log.e(TAG, "getJsonObject: ", ex);
        }
        return jsonObject;
    }

    /**
     * attdate is the time this method is called, not when the object was created; calling it twice
     * gives two different timestamps.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        try {

            // The pattern gives year-month-day hours:minutes:seconds.milliseconds in the device's
            // default time zone. A new instance per call is used because SimpleDateFormat is not
            // thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            contentValues.put("studentid", studentid);
            contentValues.put("classid", classid);
            contentValues.put("attendancetypeid", attendancetypeid);
            contentValues.put("attdate", dateFormat.format(new Date()));
        } catch (Exception ex) {
            Log.e("ttobj", "getContentValues: ", ex);
        }
        return contentValues;

    }
}
