/*
 * Keeps a signed-in teacher's profile, class assignments and student roster in the local SQLite
 * tables "appusers", "userdetails" and "studentdets", reached through a shared DatabaseAccess
 * instance. The save methods turn each model into ContentValues with its GetContentValues and
 * insert the result, and they close the database in a finally block after each save. The read
 * methods do not close it. They run raw queries and map columns by position, so each setter index
 * depends on the table's column order. GetTeacher combines the count, profile and class reads into
 * one TecherAuth that carries status fields. Each method catches exceptions, logs them and returns
 * a default (zero, empty string, empty list or a newly constructed model) instead of throwing.
 */
package com.brinorel.desis.teacher.offdao.auth;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.models.auth.respons.Teacherclas;
import com.brinorel.desis.teacher.models.auth.respons.Teacherprofile;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.offdao.core.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class AuthSqliteOperations {
    private static final String TAG = AuthSqliteOperations.class.getSimpleName();
    /**
     * Taken from DatabaseAccess.getInstance, so every instance of this class works on that shared
     * object. It stays null if the constructor's call throws, and the read methods then fail
     * inside their own try blocks and return their defaults.
     */
    private DatabaseAccess database;


    /**
     * Exceptions from getInstance are logged here rather than thrown, so construction succeeds
     * even when no database handle was obtained.
     */
    public AuthSqliteOperations(Context context) {
        try {
            database = DatabaseAccess.getInstance(context);
        }
        catch (Exception ce){
            Log.e(TAG,"AuthSqliteOperations: ",ce);
        }

    }

    /**
     * Returns the value reported by DatabaseAccess.insert for "appusers". It stays 0 when the
     * profile yields null ContentValues or when the insert throws, so callers cannot tell those
     * two cases apart from the result alone.
     */
    public long saveAuthInfo(Teacherprofile teacherprofile){
        long insertedCount=0;
        try{
            ContentValues values = teacherprofile.GetContentValues();
            if (values!=null) {
                insertedCount = this.database.insert("appusers", values);
            }
            else {
                Log.e("saveAuthInfo", "Blank content values");
            }

        }
        catch (Exception ex){
            Log.e(TAG,"saveAuthInfo: ",ex);
        }
        finally {
             // Runs on success, on null values and after a caught exception alike, so the handle
             // is released after every save attempt.
             this.database.close();
        }
        return insertedCount;
    }

    /**
     * Builds one ContentValues per class and passes the whole batch to a single insertMultiple
     * call on "userdetails". For example, three classes give a list of three entries and one call.
     * An empty list logs and returns 0, and a null list throws inside the try, is logged, and also
     * returns 0.
     */
    public long saveTeacherClasses(List<Teacherclas> teacherclases){
        long insertedCount=0;
        try{
            ArrayList<ContentValues> allinsertvalues = new ArrayList<>();
            // Unlike saveAuthInfo, no element's ContentValues is checked for null. The size test
            // below only guards against a list with no entries.
            for (int b =0;b< teacherclases.size();b++){
                ContentValues values = teacherclases.get(b).GetContentValues();
                allinsertvalues.add(values);
            }
            if (allinsertvalues.size()>0) {
               insertedCount = this.database.insertMultiple("userdetails",allinsertvalues);
            }
            else {
                Log.e("saveTeacherClasses", "Blank content values");
            }

        }
        catch (Exception ex){
            Log.e(TAG,"saveTeacherClasses: ",ex);
        }
        finally {
            this.database.close();
        }
        return insertedCount;
    }

    /**
     * Same batch pattern as saveTeacherClasses, but each StudentDet is mapped and inserted into
     * "studentdets". The result is whatever insertMultiple reports, or 0 on an empty list or an
     * exception.
     */
    public long saveStudents(List<StudentDet> studentlist){
        long insertedCount=0;
        try{
            ArrayList<ContentValues> allinsertvalues = new ArrayList<>();
            for (int b =0;b< studentlist.size();b++){
                ContentValues values = studentlist.get(b).GetContentValues();
                allinsertvalues.add(values);
            }
            if (allinsertvalues.size()>0) {
                insertedCount = this.database.insertMultiple("studentdets",allinsertvalues);
            }
            else {
                Log.e("saveStudents", "Blank content values");
            }

        }
        catch (Exception ex){
            Log.e(TAG,"saveStudents: ",ex);
        }
        finally {
            this.database.close();
        }
        return insertedCount;
    }

    /**
     * Decides whether a teacher is stored locally. If the appusers count is 0 or the loaded
     * profile has no value, the result is profilecount 0, haserror 1, "No record found" and
     * classcount 0. Otherwise it is profilecount 1, haserror 0, the profile, and the class list
     * with its size. Nothing is written to the database, and it is left open.
     */
    public TecherAuth GetTeacher(){
        TecherAuth result = new TecherAuth();
        try{
            // Checking the count first means an empty appusers table skips the profile and class
            // queries entirely.
            int employeecount = GetTecherAuthCount();
            if (employeecount>0){
                Teacherprofile teacherprofile =GetTeacherprofile();
                // Relies on Teacherprofile.hasValue to tell a profile filled from a row apart from
                // the blank object GetTeacherprofile returns when no row was read.
                if (teacherprofile.hasValue()){
                    result.setProfilecount(1);
                    result.setHaserror(0);
                    result.setErrormsg("Employee loggedin successfully");
                    result.setTeacherprofile(teacherprofile);
                    ArrayList<Teacherclas> teacherclasList =GetTeacherclas();
                    // With no class rows only classcount is set to 0, and the teacherclass list on
                    // the result is left as TecherAuth constructs it.
                    if (teacherclasList.size()>0){
                        result.setTeacherclass(teacherclasList);
                        result.setClasscount(teacherclasList.size());
                    }
                    else {
                        result.setClasscount(0);
                    }
                }
                else {
                    result.setProfilecount(0);
                    result.setHaserror(1);
                    result.setErrormsg("No record found");
                    result.setClasscount(0);
                }
            }
            else {
                result.setProfilecount(0);
                result.setHaserror(1);
                result.setErrormsg("No record found");
                result.setClasscount(0);
            }

        }
        catch (Exception ex){
            Log.e(TAG,"GetTeacher: ",ex);
            result.setProfilecount(0);
            result.setHaserror(1);
            result.setErrormsg(ex.getMessage());
            result.setClasscount(0);
        }
        return result;
    }

    /**
     * Fills one Teacherprofile from every appusers row in turn, so with several rows the last
     * row's values win. For example, two rows with employeeid 5 then 9 return 9. The columns are
     * read by position 0 to 15 in the order that "select *" returns them.
     */
    public Teacherprofile GetTeacherprofile(){
        Teacherprofile teacherprofile = new Teacherprofile();
        try{

            String query="select * from appusers";
            Cursor cursor = this.database.rawQuery(query, null);
            // An empty table makes moveToFirst false, so the blank profile comes back and
            // GetTeacher's hasValue check then takes the "No record found" branch.
            if(cursor.moveToFirst()) {
                do{
                    // A failure while mapping one row is logged and the loop goes on to the next
                    // row. The fields set before the failure stay on the shared object.
                    try{
                        teacherprofile.setEmployeeid(cursor.getInt(0));
                        teacherprofile.setTeacherid(cursor.getInt(1));
                        teacherprofile.setEmpname(cursor.getString(2));
                        teacherprofile.setFathersname(cursor.getString(3));
                        teacherprofile.setGender(cursor.getInt(4));
                        teacherprofile.setDateofbirth(cursor.getString(5));
                        teacherprofile.setAddress(cursor.getString(6));
                        teacherprofile.setCity(cursor.getString(7));
                        teacherprofile.setPrcontact(cursor.getString(8));
                        teacherprofile.setEmcontact(cursor.getString(9));
                        teacherprofile.setMaritalstatus(cursor.getInt(10));
                        teacherprofile.setDeviceid(cursor.getString(11));
                        teacherprofile.setGcmid(cursor.getString(12));
                        teacherprofile.setTeacherphotourl(cursor.getString(13));
                        teacherprofile.setTeacherphotothumburl(cursor.getString(14));
                        teacherprofile.setApilocation(cursor.getString(15));
                    }catch (Exception ex){
                        Log.e(TAG,"GetTeacherprofile: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetTeacherprofile: ",ex);
        }
        return teacherprofile;
    }

    /**
     * Builds a new Teacherclas for each userdetails row and maps columns 0 to 8 by position.
     * Because add comes after all the setters, a row whose mapping throws is left out of the list
     * instead of being added half filled.
     */
    private ArrayList<Teacherclas> GetTeacherclas(){
        ArrayList<Teacherclas> teacherclas_summary = new ArrayList<>();
        try{
            String query="select * from userdetails";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{

                        Teacherclas teacherclas = new Teacherclas();
                        teacherclas.setSectionid(cursor.getInt(0));
                        teacherclas.setClassid(cursor.getInt(1));
                        teacherclas.setMediumid(cursor.getInt(2));
                        teacherclas.setSubjectid(cursor.getInt(3));
                        teacherclas.setAppallowed(cursor.getInt(4));
                        teacherclas.setSectionname(cursor.getString(5));
                        teacherclas.setClassname(cursor.getString(6));
                        teacherclas.setMediumname(cursor.getString(7));
                        teacherclas.setSubjectname(cursor.getString(8));

                        teacherclas_summary.add(teacherclas);
                    }catch (Exception ex){
                        Log.e(TAG,"GetTeacherclas: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetTeacherclas: ",ex);
        }
        return teacherclas_summary;
    }

    /**
     * Maps a single userdetails row into one Teacherclas. "limit 1" means the loop body runs at
     * most once. With no ORDER BY, which row comes first is up to SQLite. An empty table returns
     * the unset object.
     */
    public Teacherclas GetTeacherFirstclas(){

        Teacherclas teacherclas = new Teacherclas();
        try{
            String query="select * from userdetails limit 1";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{

                        teacherclas.setSectionid(cursor.getInt(0));
                        teacherclas.setClassid(cursor.getInt(1));
                        teacherclas.setMediumid(cursor.getInt(2));
                        teacherclas.setSubjectid(cursor.getInt(3));
                        teacherclas.setAppallowed(cursor.getInt(4));
                        teacherclas.setSectionname(cursor.getString(5));
                        teacherclas.setClassname(cursor.getString(6));
                        teacherclas.setMediumname(cursor.getString(7));
                        teacherclas.setSubjectname(cursor.getString(8));

                    }catch (Exception ex){
                        Log.e(TAG,"GetTeacherclas: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetTeacherclas: ",ex);
        }
        return teacherclas;
    }

    /**
     * Lists the students who have no stdattendance row dated today, using a left join followed by
     * "stdattid is null" to keep only unmatched students. For example, if student 7 has an
     * attendance row for today, the join matches and stdattid is not null, so 7 is dropped.
     * Student 8, with no row for today, gets a null stdattid and is kept.
     */
    public ArrayList<StudentDet> GetStudentDets(int sectionid){
        ArrayList<StudentDet> studentList = new ArrayList<>();
        try{

            // The column list is explicit, so result positions 0 to 12 line up with the setters
            // below whatever the table's physical column order. SQLite's 'now' is in UTC, so
            // "today" is the UTC date compared with attdate's date part.
            String query =  "SELECT std.studentid,std.grnumber,std.rollno,std.gender,std.studentname,std.studentsurname," +
                            "std.fathersname,std.classname,std.sectionname,std.stdphotothumburl,std.sectionid," +
                            "std.classid,std.modified FROM studentdets std " +
                            "left outer join stdattendance att on att.studentid = std.studentid and strftime('%Y-%m-%d','now') = strftime('%Y-%m-%d',att.attdate) " +
                            "WHERE att.stdattid is null;";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        // A new object is made for each row and added only after all thirteen
                        // columns map, so a row that fails partway is skipped.
                        StudentDet studentDet = new StudentDet();
                        studentDet.setStudentid(cursor.getInt(0));
                        studentDet.setGrnumber(cursor.getString(1));
                        studentDet.setRollno(cursor.getString(2));
                        studentDet.setGender(cursor.getString(3));
                        studentDet.setStudentname(cursor.getString(4));
                        studentDet.setStudentsurname(cursor.getString(5));
                        studentDet.setFathersname(cursor.getString(6));
                        studentDet.setClassname(cursor.getString(7));
                        studentDet.setSectionname(cursor.getString(8));
                        studentDet.setStdphotothumburl(cursor.getString(9));
                        studentDet.setSectionid(cursor.getInt(10));
                        studentDet.setClassid(cursor.getInt(11));
                        studentDet.setModified(cursor.getString(12));
                        studentList.add(studentDet);
                    }catch (Exception ex){
                        Log.e(TAG,"GetStudentDet: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetStudentDet: ",ex);
        }
        return studentList;
    }

    /**
     * Same query and mapping as GetStudentDets, with one more condition that keeps only students
     * of the given section. Since sectionid is an int, the concatenation can only add digits. For
     * example, 4 produces "and std.sectionid = 4;".
     */
    public ArrayList<StudentDet> GetStudentDetsByClass(int sectionid){
        ArrayList<StudentDet> studentList = new ArrayList<>();
        try{

            String query =  "SELECT std.studentid,std.grnumber,std.rollno,std.gender,std.studentname,std.studentsurname," +
                    "std.fathersname,std.classname,std.sectionname,std.stdphotothumburl,std.sectionid," +
                    "std.classid,std.modified FROM studentdets std " +
                    "left outer join stdattendance att on att.studentid = std.studentid and strftime('%Y-%m-%d','now') = strftime('%Y-%m-%d',att.attdate) " +
                    "WHERE att.stdattid is null and std.sectionid = "+sectionid+";";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        StudentDet studentDet = new StudentDet();
                        studentDet.setStudentid(cursor.getInt(0));
                        studentDet.setGrnumber(cursor.getString(1));
                        studentDet.setRollno(cursor.getString(2));
                        studentDet.setGender(cursor.getString(3));
                        studentDet.setStudentname(cursor.getString(4));
                        studentDet.setStudentsurname(cursor.getString(5));
                        studentDet.setFathersname(cursor.getString(6));
                        studentDet.setClassname(cursor.getString(7));
                        studentDet.setSectionname(cursor.getString(8));
                        studentDet.setStdphotothumburl(cursor.getString(9));
                        studentDet.setSectionid(cursor.getInt(10));
                        studentDet.setClassid(cursor.getInt(11));
                        studentDet.setModified(cursor.getString(12));
                        studentList.add(studentDet);
                    }catch (Exception ex){
                        Log.e(TAG,"GetStudentDet: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetStudentDet: ",ex);
        }
        return studentList;
    }

    /**
     * Reads every studentdets row into one reused StudentDet, so the last row's values are
     * returned. The columns come by position from "select *", unlike the explicit list in
     * GetStudentDets. An empty table returns the unconstructed defaults.
     */
    public StudentDet GetStudentDet(){
        StudentDet studentdet = new StudentDet();
        try{

            String query="select * from studentdets";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        studentdet.setStudentid(cursor.getInt(0));
                        studentdet.setGrnumber(cursor.getString(1));
                        studentdet.setRollno(cursor.getString(2));
                        studentdet.setGender(cursor.getString(3));
                        studentdet.setStudentname(cursor.getString(4));
                        studentdet.setStudentsurname(cursor.getString(5));
                        studentdet.setFathersname(cursor.getString(6));
                        studentdet.setClassname(cursor.getString(7));
                        studentdet.setSectionname(cursor.getString(8));
                        studentdet.setStdphotothumburl(cursor.getString(9));
                        studentdet.setSectionid(cursor.getInt(10));
                        studentdet.setClassid(cursor.getInt(11));
                        studentdet.setModified(cursor.getString(12));
                    }catch (Exception ex){
                        Log.e(TAG,"GetTeacherprofile: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetTeacherprofile: ",ex);
        }
        return studentdet;
    }

    /**
     * Used by GetTeacher as its first check. The count query always yields one row, so the loop
     * body runs once, and 0 is returned only for an empty table or a failed query.
     */
    private int GetTecherAuthCount(){
        int resultcount =0;
        try{

            String query="select count(*) from appusers";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        resultcount =cursor.getInt(0);
                    }catch (Exception ex){
                        Log.e(TAG,"GetTecherAuthCount: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetTecherAuthCount: ",ex);
        }
        return resultcount;
    }

    /**
     * Returns employeeid from the last appusers row read. It is 0 when the table is empty or the
     * query throws, so 0 also means "no teacher stored".
     */
    public int GetEmployeeId(){
        int employeeidresult =0;
        try{

            String query="select employeeid from appusers";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        employeeidresult =cursor.getInt(0);
                    }catch (Exception ex){
                        Log.e(TAG,"GetEmployeeId: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetEmployeeId: ",ex);
        }
        return employeeidresult;
    }

    /**
     * Same pattern as GetEmployeeId, but it reads teacherid. The result is the last row's value,
     * or 0 when there is no row or the query fails.
     */
    public int GetTeacherId(){
        int teacheridresult =0;
        try{

            String query="select teacherid from appusers";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        teacheridresult =cursor.getInt(0);
                    }catch (Exception ex){
                        Log.e(TAG,"GetEmployeeId: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetEmployeeId: ",ex);
        }
        return teacheridresult;
    }


    /**
     * Reads apilocation from appusers and keeps the last row's value. The empty-string default is
     * what callers get when there is no row or the query throws.
     */
    public String GetApiLocation(){
        String apilocationresult ="";
        try{
            String query="select apilocation from appusers";
            Cursor cursor = this.database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do{
                    try{
                        apilocationresult =cursor.getString(0);
                    }catch (Exception ex){
                        Log.e(TAG,"GetStudents: ",ex);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
            Log.e(TAG,"GetParent: ",ex);
        }
        return apilocationresult;
    }


}
