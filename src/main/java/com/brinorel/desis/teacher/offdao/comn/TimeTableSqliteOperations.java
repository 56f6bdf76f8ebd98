/*
 * Stores and reads the class timetable in the timetable table through the shared DatabaseAccess
 * singleton. Writes are bulk only: rows arrive as ContentValues and are written in one transaction
 * by saveMultipleTimetables, and DeleteTimeTable clears every row. Reads return either a list of
 * TimeTable objects for one day or a row count. Failures are logged and yield an empty list or 0
 * rather than an exception.
 */
package com.brinorel.desis.teacher.offdao.comn;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brinorel.desis.teacher.models.auth.respons.Teacherprofile;
import com.brinorel.desis.teacher.models.comm.TimeTable;
import com.brinorel.desis.teacher.offdao.core.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class TimeTableSqliteOperations {
	private static final String TAG = "TimeTableSqliteOperations";
	private DatabaseAccess database;
    private Context context;
    Teacherprofile teacherprofile;

	/**
	 * If getInstance throws, database stays null. Each later call then fails inside its own try
	 * block, so it only logs and returns its default.
	 */
	public TimeTableSqliteOperations(Context context) {
		try {
			database = DatabaseAccess.getInstance(context);
		} catch (Exception ex) {
			Log.e(TAG, "TimeTableSqliteOperations: ", ex);
		}
	}

	public void DeleteTimeTable() {
		try {
            // The always-true condition deletes every timetable row.
            database.execSQL("delete from timetable where 1=1");
        }
		catch (Exception e) {
            Log.e(TAG, "DeleteTimeTable: ", e);
        }
	}

    public List<TimeTable> GetTimeTable(int DayId, int ClassId)
    {
        List<TimeTable> list = new ArrayList<>();
        TimeTable timetable;
        try
        {
            // Rows are filtered by dayid only. Columns are read back by position, so the order of
            // the select list must match the indexes used below.
            Cursor cursor = database.rawQuery("select ttid,ttime,dayid,period,classid from timetable where dayid = " + DayId, null);
            if (cursor.moveToFirst())
            {
                do
                {
                    // A row that fails to convert is logged and skipped while the loop goes on, so
                    // one bad row does not empty the list.
                    try
                    {
                        timetable = new TimeTable();
                        timetable.setTtime(cursor.getString(1));
                        timetable.setDayid(cursor.getInt(2));
                        timetable.setPeriod(cursor.getString(3));
                        timetable.setClassId(cursor.getInt(4));
                        list.add(timetable);
                    } catch (Exception ex)
                    {
                        Log.e(TAG, "GetStudent: ", ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex)
        {
            Log.e(TAG, "GetStudent: ", ex);
        }
        // The list is created before the try, so callers get an empty list, never null, when the
        // query fails.
        return list;
    }

    public int GetTimetableCount(int DayId, int ClassId)
    {
        int Count = 0;
        try
        {
            String query = "select count(*) from timetable";
            // DayId 0 means no filter and counts every row; DayId 3, for example, counts only rows
            // with dayid 3.
            if(DayId != 0)
            {
                query += " where dayid = " + DayId;
            }

            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst())
            {
                do
                {
                    try
                    {
                        Count = cursor.getInt(0);
                    }
                    catch (Exception ex)
                    {
                        Log.e(TAG, "GetTimetableCount: ", ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex)
        {
            Log.e(TAG, "GetTimetableCount: ", ex);
        }

        return Count;
    }

	/**
	 * An empty list is logged and skipped, returning 0. Otherwise the result is insertMultiple's
	 * value, the row id of the last row inserted.
	 */
	public long saveMultipleTimetables(ArrayList<ContentValues> values) {
		long output = 0;
		try {
            if(values.size() > 0)
                output = database.insertMultiple("timetable", values);
            else
                Log.e("saveMultipleTimetables", "Blank content values");

		} catch (Exception ex) {
			Log.e(TAG, "saveMultipleTimetables: ", ex);
		}
		return output;
	}	
}
