/*
 * Holds one remark record with its id, a gcmid string and a notmsg text, and moves it between
 * components in three forms. Gson maps the fields by the @SerializedName keys. Parcelable and
 * Serializable let the object travel in Android bundles and intents. getJSONObject rebuilds the
 * same three keys as an org.json object. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.brinorel.desis.teacher.models.addRemarks;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class AddorModifyRemark implements Serializable, android.os.Parcelable {

    /**
     * Keep this value fixed: changing it makes Java deserialization reject instances that were
     * serialized earlier.
     */
    private static final long serialVersionUID = -4792824539512749515L;
    @Expose
    @SerializedName("remarkid")
    private Integer remarkid;
    @Expose
    @SerializedName("gcmid")
    private String gcmid;
    @Expose
    @SerializedName("notmsg")
    private String notmsg;
    public final static Creator<AddorModifyRemark> CREATOR = new Creator<AddorModifyRemark>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AddorModifyRemark createFromParcel(Parcel in) {
            return new AddorModifyRemark(in);
        }

        public AddorModifyRemark[] newArray(int size) {
            return (new AddorModifyRemark[size]);
        }

    };

    /**
     * Reads remarkid, gcmid and notmsg in the order writeToParcel wrote them, so any field added
     * to one method must go in the same position in the other; a null written with writeValue
     * reads back as null.
     */
    protected AddorModifyRemark(Parcel in) {
        this.remarkid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.gcmid = ((String) in.readValue((String.class.getClassLoader())));
        this.notmsg = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AddorModifyRemark() {
    }

    public AddorModifyRemark(Integer remarkid, String gcmid, String notmsg) {
        super();
        this.remarkid = remarkid;
        this.gcmid = gcmid;
        this.notmsg = notmsg;
    }

    public Integer getRemarkid() {
        return remarkid;
    }

    public void setRemarkid(Integer remarkid) {
        this.remarkid = remarkid;
    }

    public String getGcmid() {
        return gcmid;
    }

    public void setGcmid(String gcmid) {
        this.gcmid = gcmid;
    }

    public String getNotmsg() {
        return notmsg;
    }

    public void setNotmsg(String notmsg) {
        this.notmsg = notmsg;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, which lets null Integer or String fields survive
     * the round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(remarkid);
        dest.writeValue(gcmid);
        dest.writeValue(notmsg);
    }

    /**
     * Returns null instead of a partial object if a put fails, so callers must check for null;
     * org.json's put removes the key for a null value, so null fields are left out of the output.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remarkid", remarkid);
            jsonObject.put("gcmid", gcmid);
            jsonObject.put("notmsg", notmsg);

        } catch (Exception ex) {
            Log.e("", "GetJSONObject: ", ex);
            jsonObject = null;
        }
        return jsonObject;
    }

}
