package com.brinorel.desis.teacher.offdao.techact;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brinorel.desis.teacher.models.comm.DESpinnerItem;
import com.brinorel.desis.teacher.offdao.core.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline data for the teacher's own screens: the spinner rows built from userdetails (the
 * sections, classes and subjects saved at login) and the attendance copy kept in stdattendance.
 * Every getter catches its own exceptions and returns what it read so far, never null.
 */
public class OfflineTeacherService {
    private static final String TAG = OfflineTeacherService.class.getSimpleName();
    private DatabaseAccess database;

    public OfflineTeacherService(Context context) {
        try {
            database = DatabaseAccess.getInstance(context);
        }
        catch (Exception ce){
            Log.e(TAG,"OfflineTeacherService: ",ce);
        }
    }

    /**
     * One row per section the teacher teaches: itemid is the sectionid (AttendanceActivity passes
     * it to GetStudentDetsByClass, which filters on std.sectionid), itemname "classname
     * sectionname".
     */
    public List<DESpinnerItem> getTeacherClassesForSection(){
        return getItems("select sectionid, classname || ' ' || sectionname from userdetails " +
                "group by sectionid order by classid, sectionname", null);
    }

    /**
     * One row per class the teacher teaches: itemid is the classid, itemname the classname.
     */
    public List<DESpinnerItem> getTeacherClasses(){
        return getItems("select classid, classname from userdetails group by classid order by classid", null);
    }

    /**
     * The subjects the teacher teaches in the given class: itemid is the subjectid, itemname the
     * subjectname.
     */
    public List<DESpinnerItem> getTeacherSubjects(int classid){
        return getItems("select subjectid, subjectname from userdetails where classid = ? " +
                "group by subjectid order by subjectname", new String[]{String.valueOf(classid)});
    }

    /** Spinner rows from a query whose columns are the id and the name. */
    private List<DESpinnerItem> getItems(String query, String[] args){
        List<DESpinnerItem> items = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor = this.database.rawQuery(query, args);
            if(cursor.moveToFirst()) {
                do{
                    items.add(new DESpinnerItem(cursor.getInt(0), cursor.getString(1)));
                } while (cursor.moveToNext());
            }
        }
        catch (Exception ex){
            Log.e(TAG,"getItems: ",ex);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Inserts the rows (AttendanceRequest.getContentValues) into stdattendance in one transaction.
     * Returns the row id of the last insert, so a value above 0 means saved; 0 for an empty list
     * or on any exception, -1 if the last insert failed.
     */
    public long saveMultipleAttendacne(ArrayList<ContentValues> attendances){
        long insertedCount=0;
        try{
            if (attendances.size()>0) {
                insertedCount = this.database.insertMultiple("stdattendance", attendances);
            }
            else {
                Log.e("saveMultipleAttendacne", "Blank content values");
            }
        }
        catch (Exception ex){
            Log.e(TAG,"saveMultipleAttendacne: ",ex);
        }
        return insertedCount;
    }
}
