/*
 * Builds the login request body. The constructor takes the user id and password, and fills the
 * device id and gcm id from Utility.getDeviceToken and PrefHandler.getUserSession. getJSONObject
 * sends the four values under p-prefixed keys.
 */
package com.brinorel.desis.teacher.models.auth.request;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brinorel.desis.teacher.utils.PrefHandler;
import com.brinorel.desis.teacher.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequest {

    public String puserid;
    public String ppassword;
    public String pdeviceid;
    public String pgcmid;
    Context context;

    /**
     * Device id and gcm id are read only once here, so later changes to them reach the request
     * only through the setters.
     */
    @SuppressLint("HardwareIds")
    public AuthRequest(String _userid, String _password, Context context) {
        this.puserid = _userid;
        this.ppassword = _password;
        this.pdeviceid = Utility.getDeviceToken(context);
        this.pgcmid = PrefHandler.getUserSession(context);

    }

    public String getPuserid() {
        return puserid;
    }

    public void setPuserid(String puserid) {
        this.puserid = puserid;
    }

    public String getPpassword() {
        return ppassword;
    }

    public void setPpassword(String ppassword) {
        this.ppassword = ppassword;
    }

    public String getPdeviceid() {
        return pdeviceid;
    }

    public void setPdeviceid(String pdeviceid) {
        this.pdeviceid = pdeviceid;
    }

    public String getPgcmid() {
        return pgcmid;
    }

    public void setPgcmid(String pgcmid) {
        this.pgcmid = pgcmid;
    }

    /**
     * Unlike the other builders, this throws JSONException to the caller instead of returning
     * null; a null value drops its key, since org.json's put removes null values.
     */
    public JSONObject getJSONObject() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("puserid", getPuserid());
        jsonObject.put("ppassword", getPpassword());
        jsonObject.put("pdeviceid", getPdeviceid());
        jsonObject.put("pgcmid", getPgcmid());
        return jsonObject;
    }


}
