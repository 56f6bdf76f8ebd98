-- Schema of the asset database assets/databases/desisdbv2.db; the build makes the .db from it.
-- Column order matters: several queries read "select *" by index.
CREATE TABLE appusers (employeeid INTEGER, teacherid INTEGER, empname TEXT, fathersname TEXT,
    gender INTEGER, dateofbirth TEXT, address TEXT, city TEXT, prcontact TEXT, emcontact TEXT,
    maritalstatus INTEGER, deviceid TEXT, gcmid TEXT, teacherphotourl TEXT,
    teacherphotothumburl TEXT, apilocation TEXT);
CREATE TABLE userdetails (sectionid INTEGER, classid INTEGER, mediumid INTEGER, subjectid INTEGER,
    appallowed INTEGER, sectionname TEXT, classname TEXT, mediumname TEXT, subjectname TEXT);
CREATE TABLE studentdets (studentid INTEGER, grnumber TEXT, rollno TEXT, gender TEXT,
    studentname TEXT, studentsurname TEXT, fathersname TEXT, classname TEXT, sectionname TEXT,
    stdphotothumburl TEXT, sectionid INTEGER, classid INTEGER, modified TEXT);
CREATE TABLE stdattendance (stdattid INTEGER PRIMARY KEY AUTOINCREMENT, studentid INTEGER,
    classid INTEGER, attendancetypeid INTEGER, attdate TEXT);
CREATE TABLE teachermsgs (messageid INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, msgtime TEXT,
    msgway INTEGER, isread INTEGER, teacherid INTEGER);
CREATE TABLE notification (messageid INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, msgtime TEXT,
    msgway INTEGER, isread INTEGER, type INTEGER, id INTEGER, action INTEGER);
CREATE TABLE timetable (ttid INTEGER PRIMARY KEY AUTOINCREMENT, ttime TEXT, dayid INTEGER,
    period TEXT, classid INTEGER);
