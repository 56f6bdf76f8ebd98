/*
 * Carries one notification, kept in public fields that also have getters and setters. It derives a
 * display title from a numeric type code and flattens itself into ContentValues for a database
 * insert.
 */
package com.brinorel.desis.teacher.models.comm;

import android.content.ContentValues;
import android.util.Log;

public class NotificationModal {
    public static final String TAG = NotificationModal.class.getSimpleName();
    public int messageid ;
    public int isread;
    public int type;
    public int id;
    public int action;
    public String msgtime;
    public int msgway;
    public String notiftitle;

    public String message;

    public int getMessageid() {
        return messageid;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }

    public int getMsgway() {
        return msgway;
    }

    public void setMsgway(int msgway) {
        this.msgway = msgway;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Ignores the stored notiftitle field and computes the title from type every time. For
     * example, type 106 gives "Announcements", and any code outside 101 to 110, such as 0, gives
     * "Notification". The switch cannot throw, so the catch block does not change the result.
     */
    public String getNotiftitle() {

        String t= "";
        try {
            switch (this.type) {
                case 101:
                    t = "Homeworks"; break;
                case 102:
                    t = "Assignments"; break;
                case 103:
                    t = "Remarks"; break;
                case 104:
                    t = "Suggestions"; break;
                case 105:
                    t = "Notices"; break;
                case 106:
                    t = "Announcements"; break;
                case 107:
                    t = "Attendance"; break;
                case 108:
                    t = "Exams"; break;
                case 109:
                    t = "Fees"; break;
                case 110:
                    t = "Photo Gallery"; break;
                default:
                    t = "Notification"; break;
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getNotiftitle: " ,ex);
        }
        return  t;
    }

    public void setNotiftitle(String notiftitle) {
        this.notiftitle = notiftitle;
    }

    /**
     * Writes seven columns through the getters. Neither messageid nor notiftitle is included.
     * Returns null if building the values throws.
     */
    public ContentValues GetContentValues () {
        try {
            ContentValues contentval = new ContentValues();
            contentval.put("message",this.getMessage());
            contentval.put("msgtime",this.getMsgtime());
            contentval.put("msgway",this.getMsgway());
            contentval.put("isread",this.getIsread());
            contentval.put("type",this.getType());
            contentval.put("id",this.getId());
            contentval.put("action",this.getAction());
            return  contentval;
        }
        catch (Exception ex)
        {
            // The tag differs from TAG, so filtering logcat by the class tag will not show this
            // entry.
            Log.e("GtCnttVal",ex.getMessage());
            return null;
        }
    }
}
