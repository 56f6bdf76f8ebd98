/*
 * Reads, inserts, deletes and flags rows of the notification table through the shared
 * DatabaseAccess singleton. Readers map each cursor row by column position into a
 * NotificationModal, close the cursor, and then close the database in a finally block, because
 * DatabaseAccess.rawQuery leaves the connection open. GetNotifications also marks every
 * notification as read, so the unread count drops to 0 after it runs; GetNotificationsUnRead reads
 * without changing any flags. Failures are logged and turned into return values such as -1, 0 or
 * null.
 */
package com.brinorel.desis.teacher.offdao.notif;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brinorel.desis.teacher.models.comm.NotificationModal;
import com.brinorel.desis.teacher.offdao.core.DatabaseAccess;

import java.util.ArrayList;

public class NotificationWrapper {

    private DatabaseAccess database;

    public NotificationWrapper(Context context) {
        try {
            database = DatabaseAccess.getInstance(context);
        } catch (Exception ex) {
            Log.e("NotificationWrapper", ex.getMessage());
        }
    }

    /**
     * Uses the DatabaseAccess count helper, which opens and closes the connection itself; -1 on
     * failure.
     */
    public long GetNotificationCount()
    {
        try
        {
            return database.count("notification");
        }
        catch (Exception ex)
        {
            Log.e("GetNotificationCount", ex.getMessage());
            return -1;
        }
    }

    /**
     * The count is read as text and parsed, and because count(*) returns a single row the loop
     * runs once. The return inside the try still triggers the finally close, and -1 is reached
     * only after an exception.
     */
    public long GetNotificationUnReadCount()
    {
        try {
            long Output = 0;
            Cursor cur = database.rawQuery("SELECT count(*) as noticount FROM notification where isread = 0", null);
            if (cur.moveToFirst()) {
                do {
                    try {
                        Output = Integer.parseInt(cur.getString(0));
                    } catch (Exception ex) {
                        Log.e("chkReadCount", ex.getMessage());
                    }
                } while (cur.moveToNext());
            }
            cur.close();
            return Output;
        }
        catch (Exception ex)
        {
            Log.e("GetNotificationCount", ex.getMessage());
        }finally {
            database.close();
        }
        return -1;
    }

    /**
     * Reads rows with type below 100, newest first, and keeps the parsed first column of each row,
     * the column GetNotifications maps to the message id. The result is that value from the last
     * row visited, which is the oldest match: rows with 9, 5, 2 in that order return 2. No rows or
     * a failure give 0.
     */
    public long GetUnReadNotificationCount()
    {
        long Output = 0;
        try {
            Cursor cur = database.rawQuery("SELECT * FROM notification where type < 100 order by msgtime desc", null);
            if (cur.moveToFirst()) {
                do {
                    try {
                        Output = Integer.parseInt(cur.getString(0));
                    } catch (Exception ex) {
                        Log.e("chkReadCount", ex.getMessage());
                    }
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception ex) {
            Log.e("chkReadCount", ex.getMessage());
            return 0;
        }finally {
            database.close();
        }
        return Output;
    }

    public ArrayList<NotificationModal> GetNotifications(int Page, int type) {
        ArrayList<NotificationModal> list = null;
        try {
            list = new ArrayList<NotificationModal>();
            // A type of 0 or below lists every notification; a positive type lists only that type.
            // Both are newest first.
            String query = "SELECT * FROM notification order by msgtime desc";
            if(type > 0)
            {
                query = "SELECT * FROM notification WHERE type = " + String.valueOf(type) + " order by msgtime desc";
            }
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    try {
                        NotificationModal notificationModal = new NotificationModal();
                        // Columns are taken by position, 0 for the message id through 7 for the
                        // action, so select * must return them in this order. A row whose numeric
                        // text fails to parse is logged and skipped.
                        notificationModal.setMessageid(Integer.parseInt(cursor.getString(0)));
                        notificationModal.setMessage(cursor.getString(1));
                        notificationModal.setMsgtime(cursor.getString(2));
                        notificationModal.setMsgway(Integer.parseInt(cursor.getString(3)));
                        notificationModal.setIsread(Integer.parseInt(cursor.getString(4)));
                        notificationModal.setType(Integer.parseInt(cursor.getString(5)));
                        notificationModal.setId(Integer.parseInt(cursor.getString(6)));
                        notificationModal.setAction(Integer.parseInt(cursor.getString(7)));
                        list.add(notificationModal);
                    } catch (Exception ex) {
                        Log.e("ChkLoginWhile", ex.getMessage());
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is closed before execSQL because execSQL closes the database in its
            // finally block.
            cursor.close();
            // Every notification is flagged read, not only the type that was listed.
            database.execSQL("UPDATE notification set isread = 1 where 1=1");
        } catch (Exception e) {
            Log.e("ChkLog", e.getMessage());
            list = null;
        }finally {
            database.close();
        }
        return list;
    }

    public ArrayList<NotificationModal> GetNotificationsUnRead(int Page, int type) {
        ArrayList<NotificationModal> list = null;
        try {
            list = new ArrayList<NotificationModal>();
            // Uses the same mapping as GetNotifications but keeps only rows with isread = 0 and
            // leaves every flag unchanged.
            Cursor cursor = database.rawQuery("SELECT * FROM notification where isread = 0 order by msgtime desc", null);
            if (cursor.moveToFirst()) {
                do {
                    try {
                        NotificationModal notificationModal = new NotificationModal();
                        notificationModal.setMessageid(Integer.parseInt(cursor.getString(0)));
                        notificationModal.setMessage(cursor.getString(1));
                        notificationModal.setMsgtime(cursor.getString(2));
                        notificationModal.setMsgway(Integer.parseInt(cursor.getString(3)));
                        notificationModal.setIsread(Integer.parseInt(cursor.getString(4)));
                        notificationModal.setType(Integer.parseInt(cursor.getString(5)));
                        notificationModal.setId(Integer.parseInt(cursor.getString(6)));
                        notificationModal.setAction(Integer.parseInt(cursor.getString(7)));
                        list.add(notificationModal);
                    } catch (Exception ex) {
                        Log.e("ChkLoginWhile", ex.getMessage());
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("ChkLog", e.getMessage());
            list = null;
        }finally {
            database.close();
        }
        return list;
    }

    /**
     * Returns the new row id, -1 if SQLiteDatabase.insert fails without throwing, or 0 when the
     * values are null or an exception occurs.
     */
    public long InsertNotification(NotificationModal notificationModal) {
        long output = 0;
        try {
            ContentValues values = notificationModal.GetContentValues();
            if(values != null)
            {
                output = database.insert("notification", values);
            }
            else
                Log.e("InsertNotification", "Blank content values");
        } catch (Exception ex) {
            Log.e("InsertNotification", ex.getMessage());
        }finally {
            // insert has already closed the connection, and close() checks isOpen, so this second
            // call then does nothing.
            database.close();
        }
        return output;
    }

    public int DeleteNotifications(int type)
    {
        int Updated = 0;
        try{
            // Type 0 deletes all rows through an empty where clause; any other type is bound as a
            // parameter to the type filter. Returns the number of rows removed, or 0 on failure.
            if(type == 0)
                Updated = database.delete("notification", "", null);
            else
                Updated = database.delete("notification", " type = ?", new String[]{ String.valueOf(type)});
        }
        catch (Exception ex)
        {
            Log.e("InsertNotification", ex.getMessage());
        }finally {
            database.close();
        }
        return Updated;
    }

    /**
     * Marks every notification read. The result is always 0, whether or not the update succeeded.
     */
    public int UpdateAllNotificationRead()
    {
        try
        {
            database.execSQL("UPDATE notification set isread = 1 where 1=1");
        }
        catch (Exception ex) {
            Log.e("UpdateNotificationRead", ex.getMessage());
        } finally {
            database.close();
        }
        return 0;
    }
}
