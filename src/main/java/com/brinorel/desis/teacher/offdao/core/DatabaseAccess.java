/*
 * Wraps one SQLiteDatabase opened from the asset-backed DatabaseOpenHelper and hands it out as a
 * process-wide singleton. Each operation calls open() first and then runs its statement. execSQL,
 * insert, update, delete, count and insertMultiple close the connection again in a finally block.
 * rawQuery leaves it open so the returned Cursor can still be read, and the caller must close the
 * cursor and, if needed, the database. Errors in operations are logged and rethrown, while open()
 * and close() only log.
 */
package com.brinorel.desis.teacher.offdao.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Set by the first getInstance call and reused afterwards, so the helper keeps the Context
     * from that first call.
     */
    private static DatabaseAccess instance;

    /**
     * Creates the access object backed by the asset database helper.
     *
     * @param context
     */
    public DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        try
        {
            // getWritableDatabase returns the helper's open database, or opens it again after an
            // earlier close(). Calling open() before every operation therefore reopens what the
            // previous operation closed.
            this.database = openHelper.getWritableDatabase();
        } catch (Exception ex) {
            Log.e("close", ex.getMessage());
        }
    }

    /**
     * Close the database connection.
     */
    public void close() {
        try {
            // The isOpen check makes a second close() do nothing, as happens when
            // NotificationWrapper closes after a helper that already closed.
            if (database != null && database.isOpen()) {
                this.database.close();
            }
        } catch (Exception ex) {
            Log.e("close", ex.getMessage());
        }
    }

    /**
     * Returns true only when the statement ran. On failure the exception propagates, so callers
     * never receive false from here.
     */
    public boolean execSQL(String sql) throws Exception
    {
        try {
            open();
            database.execSQL(sql);
        } catch (Exception ex) {
            Log.e("execute", ex.getMessage());
            throw  ex;
        } finally {
            close();
        }
        return true;
    }

    /**
     * There is no finally close here, because closing the database would invalidate the returned
     * Cursor before the caller reads it.
     */
    public Cursor rawQuery(String sql, String[] args) throws Exception {
        try {
            open();
            return database.rawQuery(sql, args);
        } catch (Exception ex) {
            Log.e("execute", ex.getMessage());
            throw ex;
        }
    }

    public long insert(String table, ContentValues values) throws Exception
    {
        try {
            open();
            return database.insert(table, null, values);
        } catch (Exception ex) {
            Log.e("execute", ex.getMessage());
            throw ex;
        } finally {
            close();
        }
    }

    public long update(String table, ContentValues values, String where, String[] args) throws Exception
    {
        try {
            open();
            return database.update(table, values, where, args);
        } catch (Exception ex) {
            Log.e("execute", ex.getMessage());
            throw ex;
        } finally {
            close();
        }
    }

    public int delete(String table, String where, String[] args) throws Exception
    {
        try {
            open();
            return database.delete(table, where, args);
        } catch (Exception ex) {
            Log.e("delete", ex.getMessage());
            throw ex;
        } finally {
            close();
        }
    }

    public long count(String table) throws Exception {
        int count = 0;
        try {
            open();
            // The three-argument rawQuery passes a null CancellationSignal, and the table name is
            // joined in directly. COUNT(*) always gives one row, so moveToFirst followed by
            // getInt(0) reads the total.
            Cursor cursor = database.rawQuery("SELECT COUNT (*) FROM " + table, null, null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        } catch (Exception ex) {
            Log.e("count", ex.getMessage());
            throw ex;
        } finally {
            close();
        }
        return count;
    }

    /**
     * All inserts run in one transaction. The returned value is the row id of the last insert
     * only, -1 if that last insert failed, and an empty list returns 0.
     */
    public long insertMultiple(String table, ArrayList<ContentValues> values) {
        long output = 0;
        try {
            open();
            database.beginTransaction();

            for(int i=0;i < values.size();i++){
                output = database.insert(table, null, values.get(i));
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception ex) {
            Log.e("execute", ex.getMessage());
            throw ex;
        } finally {
            close();
        }
        return output;
    }
}
