/*
 * Holds one teacher chat message and moves it between three forms: a database row, an Android
 * Parcel and a ContentValues for writing back. The Cursor constructor and the Parcel pair each
 * depend on a fixed column or field order, described at each one. Plain accessors sit between
 * these conversions.
 */
package com.brinorel.desis.teacher.models.chatting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class TeacherMsg  implements Parcelable {
    private static final String TAG = TeacherMsg.class.getSimpleName();
    //messageid, message,msgtime,msgway,isread,teacherid
    private int messageid; 
    private int isread;
    private int teacherid;
    private String msgtime;

    private int msgway;

    public String message;




    public TeacherMsg(){

    }

    public TeacherMsg(int messageid, String message, String msgtime, int msgway, int isread, int teacherid ) {
        this.messageid = messageid;
        this.message = message;
        this.msgtime = msgtime;
        this.msgway = msgway;
        this.isread = isread;
        this.teacherid = teacherid;
    }

    /**
     * Reads columns by position, not by name, so the query must select exactly messageid, message,
     * msgtime, msgway, isread and teacherid in that order. If a read throws, the error is logged
     * and the fields not yet set keep their Java defaults (0 or null) instead of failing the
     * caller.
     */
    public TeacherMsg(Cursor cur)
    {
        try {
            this.setMessageid(cur.getInt(0));
            this.setMessage(cur.getString(1));
            this.setMsgtime(cur.getString(2));
            this.setMsgway(cur.getInt(3));
            this.setIsread(cur.getInt(4));
            this.setTeacherid(cur.getInt(5));
        }
        catch (Exception ex)
        {
            Log.e(TAG, "ParentMsg: ",ex );
        }
    }

    /**
     * Reads in the same order that writeToParcel writes: int, String, String, int, int, int.
     * Reordering either side without the other shifts every later field.
     */
    protected TeacherMsg(Parcel in) {
        messageid = in.readInt();
        message = in.readString();
        msgtime = in.readString();
        msgway = in.readInt();
        isread = in.readInt();
        teacherid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageid);
        dest.writeString(message);
        dest.writeString(msgtime);
        dest.writeInt(msgway);
        dest.writeInt(isread);
        dest.writeInt(teacherid);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by Android to rebuild messages passed through Intents or Bundles, through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TeacherMsg> CREATOR = new Parcelable.Creator<TeacherMsg>() {
        @Override
        public TeacherMsg createFromParcel(Parcel in) {
            return new TeacherMsg(in);
        }

        @Override
        public TeacherMsg[] newArray(int size) {
            return new TeacherMsg[size];
        }
    };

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

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    /**
     * Puts five columns and leaves out messageid, so the resulting values carry no row id. Returns
     * null only if building the values throws, so callers should check for null.
     */
    public ContentValues GetContentValues () {
        try {
            ContentValues contentval = new ContentValues();
            contentval.put("message",this.message);
            contentval.put("msgtime",this.msgtime);
            contentval.put("msgway",this.msgway);
            contentval.put("isread",this.isread);
            contentval.put("teacherid",this.teacherid);
            return  contentval;
        }
        catch (Exception ex)
        {
            Log.e(TAG, "GetContentValues: ",ex );
            return null;
        }
    }
}
