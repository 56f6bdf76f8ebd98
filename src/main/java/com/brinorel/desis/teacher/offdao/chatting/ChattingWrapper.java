/*
 * Reads and writes teacher chat messages in the teachermsgs table through the shared
 * DatabaseAccess singleton. Query methods turn each cursor row into a TeacherMsg and close the
 * cursor themselves, because DatabaseAccess.rawQuery leaves the connection open so the cursor can
 * be read. Insert, delete and update calls go through helpers that open and close the connection
 * on each call. Every method catches its own exceptions and reports failure by value: list readers
 * return null, counters, saves and deletes return -1, and read-flag updates return false.
 * Overloads taking an int run the same statement limited to one teacherid.
 */
package com.brinorel.desis.teacher.offdao.chatting;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brinorel.desis.teacher.models.chatting.TeacherMsg;
import com.brinorel.desis.teacher.offdao.core.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class ChattingWrapper {
    private DatabaseAccess database;
    private Context context;
    private static final String TAG = "ChattingWrapper";

	public ChattingWrapper(Context context) {
        this.context = context;
		database = DatabaseAccess.getInstance(this.context);
	}
	
	/**
	 * Returns every message, oldest first. An empty table gives an empty list, not null; null
	 * means the query or a TeacherMsg conversion threw.
	 */
	public List<TeacherMsg> GetTeachermsgs()
	{
	    List<TeacherMsg> list = null;
		try{
			list = new ArrayList<TeacherMsg>();
			Cursor cursor = database.rawQuery("select * from teachermsgs order by msgtime asc",null);
            // moveToFirst is false when there are no rows, so the do-while body never runs on an
            // empty cursor.
            if (cursor.moveToFirst()) {
                  do {
                        TeacherMsg teachermsg = new TeacherMsg(cursor);
                        list.add(teachermsg);
                  }
                  while (cursor.moveToNext());
            }
            cursor.close();
		}
	    catch(Exception e)
	    {
			Log.e(TAG, "Getteachermsgs: " , e );
			list = null;
	    }
		return list;
	}

    public List<TeacherMsg> GetTeachermsgs(int TeacherId)
    {
        List<TeacherMsg> list = null;
        try{
            list = new ArrayList<TeacherMsg>();
            // Rewrites msgtime as 12-hour clock text. The hour is taken modulo 12, with 0 replaced
            // by 12, so hour 15 becomes 3 and hour 0 becomes 12. Then come ':' and the minutes,
            // then a PM or AM suffix chosen by comparing the hour with 12. The other columns are
            // selected by name alongside the aliased msgtime.
            Cursor cursor = database.rawQuery("select messageid, message, CASE WHEN StrFTime('%H', msgtime) % 12 = 0 THEN 12 " +
                    "ELSE StrFTime('%H', msgtime) % 12 END || ':' || StrFTime('%M', msgtime) || ' ' || CASE WHEN StrFTime('%H', msgtime) > 12 THEN 'PM' ELSE 'AM' END as msgtime, msgway, isread, teacherid " +
                    "from teachermsgs where teacherid = " + TeacherId +
                    " order by msgtime asc",null);
            if (cursor.moveToFirst()) {
                do {
                    TeacherMsg teachermsg = new TeacherMsg(cursor);
                    list.add(teachermsg);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception e)
        {
            Log.e(TAG, "Getteachermsgs: " , e );
            list = null;
        }
        return list;
    }

	/**
	 * count(*) always yields exactly one row, so the loop body runs once and count takes that
	 * value. It stays 0 only if moveToFirst fails, and -1 marks an exception.
	 */
	public long GetTeachermsgsCount()
	{		
		long count = 0;
		try{
			Cursor cursor = database.rawQuery("select count(*) as msgCount from teachermsgs", null);
			if (cursor.moveToFirst()) {
			      do {
			    	  count = cursor.getLong(0);
			      }
			      while (cursor.moveToNext());
			}
			cursor.close();
		}
		catch(Exception e)
		{
            Log.e(TAG, "GetTeachermsgsCount: " , e );
			count = -1;
		}
		return count;
	}

    /**
     * Same as the table-wide count but limited to one teacherid; a teacher with no messages gives
     * 0.
     */
    public long GetTeachermsgsCount(int TeacherId)
    {
        long count = 0;
        try{
            Cursor cursor = database.rawQuery("select count(*) as msgCount from teachermsgs where teacherid = " + TeacherId, null);
            if (cursor.moveToFirst()) {
                do {
                    count = cursor.getLong(0);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception e)
        {
            Log.e(TAG, "GetTeachermsgsCount: " , e );
            count = -1;
        }
        return count;
    }


    /**
     * Counts rows whose isread flag is 0 across all teachers; -1 on failure.
     */
    public long GetTeachermsgsUnReadCount()
	{		
		long count = 0;
		try{
			Cursor cursor = database.rawQuery("select count(*) as msgCount from teachermsgs where isread = 0", null);
			if (cursor.moveToFirst()) {
			      do {
			    	  count = cursor.getLong(0);
			      }
			      while (cursor.moveToNext());
			}
			cursor.close();
		}
		catch(Exception e)
		{
            Log.e(TAG, "GetTeachermsgsUnReadCount: " , e );
			count = -1;
		}
		return count;
	}

    public long GetTeachermsgsUnReadCount(int TeacherId)
    {
        long count = 0;
        try{
            Cursor cursor = database.rawQuery("select count(*) as msgCount from teachermsgs where isread = 0 and teacherid = " + TeacherId, null);
            if (cursor.moveToFirst()) {
                do {
                    count = cursor.getLong(0);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception e)
        {
            Log.e(TAG, "GetTeachermsgsUnReadCount: " , e );
            count = -1;
        }
        return count;
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is itself -1 when the insert fails
     * without throwing; an exception also yields -1.
     */
    public long saveTeachermsgs(TeacherMsg teachermsgs)
	{
        long count = -1;
		try{
            count = database.insert("teachermsgs", teachermsgs.GetContentValues());
		}
		catch(Exception e)
		{
            Log.e(TAG, "saveteachermsgs: " , e );
			count = -1;
		}
		return count;
	}
	
	public long removeTeachermsgs()
	{
		long count = -1;
		try{
            // An empty where clause adds no WHERE to the DELETE, so every message is removed and
            // the number of deleted rows is returned.
            count = database.delete("teachermsgs", "", null);
		}
		catch(Exception e)
		{
            Log.e(TAG, "saveteachermsgs: " , e );
			count = -1;
		}
		return count;
	}

    public boolean updateReadCount()
    {
        try
        {
            // DatabaseAccess.execSQL returns true only when the statement ran. Any exception it
            // rethrows is caught here, and the method then returns false.
            return database.execSQL("update teachermsgs set isread = 1 where 1=1");
        }
        catch(Exception e)
        {
            Log.e(TAG, "updateReadCount: " , e );
        }
        return false;
    }

    /**
     * Marks only this teacher's messages as read, so other teachers' unread counts are unchanged.
     */
    public boolean updateReadCount(int teacherid)
    {
        try
        {
            return database.execSQL("update teachermsgs set isread = 1 where teacherid=" + teacherid);
        }
        catch(Exception e)
        {
            Log.e(TAG, "updateReadCount: " , e );
        }
        return false;
    }
}
