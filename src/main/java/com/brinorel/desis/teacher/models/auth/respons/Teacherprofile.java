/*
 * Holds a teacher's profile as Gson decodes it from the JSON keys in each @SerializedName:
 * identifiers, personal and contact details, device ids, photo addresses and apilocation. Like
 * Teacherclas, it can be sent through Java serialization, through a Parcel (writeToParcel paired
 * with the Parcel constructor and CREATOR), or as a ContentValues map from GetContentValues.
 * hasValue is the test that a real profile was decoded. It looks only at employeeid, so an object
 * whose other fields are filled but whose employeeid is missing or not positive still counts as
 * having no value.
 */
package com.brinorel.desis.teacher.models.auth.respons;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable and Parcelable are independent here. A new field must be added by hand to
 * writeToParcel, the Parcel constructor and GetContentValues, while Java serialization picks it up
 * on its own.
 */
public class Teacherprofile implements Serializable , Parcelable {

    private final static String TAG = Teacherprofile.class.getSimpleName();
    private final static long serialVersionUID = 8030945570692165084L;

    @SerializedName("employeeid")
    @Expose
    private Integer employeeid;
    @SerializedName("teacherid")
    @Expose
    private Integer teacherid;
    @SerializedName("empname")
    @Expose
    private String empname;
    @SerializedName("fathersname")
    @Expose
    private String fathersname;
    /**
     * Unlike StudentDet, gender is an Integer here, and so is maritalstatus, so Gson expects
     * numeric JSON values for both.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    /**
     * Kept as the raw JSON string; nothing in this class parses or checks the date.
     */
    @SerializedName("dateofbirth")
    @Expose
    private String dateofbirth;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("prcontact")
    @Expose
    private String prcontact;
    @SerializedName("emcontact")
    @Expose
    private String emcontact;
    @SerializedName("maritalstatus")
    @Expose
    private Integer maritalstatus;
    @SerializedName("deviceid")
    @Expose
    private String deviceid;
    @SerializedName("gcmid")
    @Expose
    private String gcmid;
    @SerializedName("teacherphotourl")
    @Expose
    private String teacherphotourl;
    @SerializedName("teacherphotothumburl")
    @Expose
    private String teacherphotothumburl;
    /**
     * The only profile field that TecherAuth.toString prints.
     */
    @SerializedName("apilocation")
    @Expose
    private String apilocation;

    /**
     * 
     * @return
     *     The employeeid
     */
    public Integer getEmployeeid() {
        return employeeid;
    }

    /**
     * 
     * @param employeeid
     *     The employeeid
     */
    public void setEmployeeid(Integer employeeid) {
        this.employeeid = employeeid;
    }

    /**
     * 
     * @return
     *     The teacherid
     */
    public Integer getTeacherid() {
        return teacherid;
    }

    /**
     * 
     * @param teacherid
     *     The teacherid
     */
    public void setTeacherid(Integer teacherid) {
        this.teacherid = teacherid;
    }

    /**
     * 
     * @return
     *     The empname
     */
    public String getEmpname() {
        return empname;
    }

    /**
     * 
     * @param empname
     *     The empname
     */
    public void setEmpname(String empname) {
        this.empname = empname;
    }

    /**
     * 
     * @return
     *     The fathersname
     */
    public String getFathersname() {
        return fathersname;
    }

    /**
     * 
     * @param fathersname
     *     The fathersname
     */
    public void setFathersname(String fathersname) {
        this.fathersname = fathersname;
    }

    /**
     * 
     * @return
     *     The gender
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * 
     * @param gender
     *     The gender
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * 
     * @return
     *     The dateofbirth
     */
    public String getDateofbirth() {
        return dateofbirth;
    }

    /**
     * 
     * @param dateofbirth
     *     The dateofbirth
     */
    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The prcontact
     */
    public String getPrcontact() {
        return prcontact;
    }

    /**
     * 
     * @param prcontact
     *     The prcontact
     */
    public void setPrcontact(String prcontact) {
        this.prcontact = prcontact;
    }

    /**
     * 
     * @return
     *     The emcontact
     */
    public String getEmcontact() {
        return emcontact;
    }

    /**
     * 
     * @param emcontact
     *     The emcontact
     */
    public void setEmcontact(String emcontact) {
        this.emcontact = emcontact;
    }

    /**
     * 
     * @return
     *     The maritalstatus
     */
    public Integer getMaritalstatus() {
        return maritalstatus;
    }

    /**
     * 
     * @param maritalstatus
     *     The maritalstatus
     */
    public void setMaritalstatus(Integer maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    /**
     * 
     * @return
     *     The deviceid
     */
    public String getDeviceid() {
        return deviceid;
    }

    /**
     * 
     * @param deviceid
     *     The deviceid
     */
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    /**
     * 
     * @return
     *     The gcmid
     */
    public String getGcmid() {
        return gcmid;
    }

    /**
     * 
     * @param gcmid
     *     The gcmid
     */
    public void setGcmid(String gcmid) {
        this.gcmid = gcmid;
    }

    /**
     * 
     * @return
     *     The teacherphotourl
     */
    public String getTeacherphotourl() {
        return teacherphotourl;
    }

    /**
     * 
     * @param teacherphotourl
     *     The teacherphotourl
     */
    public void setTeacherphotourl(String teacherphotourl) {
        this.teacherphotourl = teacherphotourl;
    }

    /**
     * 
     * @return
     *     The teacherphotothumburl
     */
    public String getTeacherphotothumburl() {
        return teacherphotothumburl;
    }

    /**
     * 
     * @param teacherphotothumburl
     *     The teacherphotothumburl
     */
    public void setTeacherphotothumburl(String teacherphotothumburl) {
        this.teacherphotothumburl = teacherphotothumburl;
    }

    /**
     * 
     * @return
     *     The apilocation
     */
    public String getApilocation() {
        return apilocation;
    }

    /**
     * 
     * @param apilocation
     *     The apilocation
     */
    public void setApilocation(String apilocation) {
        this.apilocation = apilocation;
    }

    /**
     * Reads sixteen values back in the order writeToParcel writes them. The Integer or String cast
     * at each position must match what was written there; swapping two writes without swapping the
     * reads causes a ClassCastException or quietly exchanges two strings.
     */
    protected Teacherprofile(Parcel in) {
        employeeid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        teacherid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        empname = ((String) in.readValue((String.class.getClassLoader())));
        fathersname = ((String) in.readValue((String.class.getClassLoader())));
        gender = ((Integer) in.readValue((Integer.class.getClassLoader())));
        dateofbirth = ((String) in.readValue((String.class.getClassLoader())));
        address = ((String) in.readValue((String.class.getClassLoader())));
        city = ((String) in.readValue((String.class.getClassLoader())));
        prcontact = ((String) in.readValue((String.class.getClassLoader())));
        emcontact = ((String) in.readValue((String.class.getClassLoader())));
        maritalstatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        deviceid = ((String) in.readValue((String.class.getClassLoader())));
        gcmid = ((String) in.readValue((String.class.getClassLoader())));
        teacherphotourl = ((String) in.readValue((String.class.getClassLoader())));
        teacherphotothumburl = ((String) in.readValue((String.class.getClassLoader())));
        apilocation = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Used by Gson and by callers that fill fields through setters. A profile made this way has a
     * null employeeid, so hasValue returns false until one is set.
     */
    public Teacherprofile() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel layout, from employeeid first to apilocation last. Null
     * fields are written as null markers, so an absent employeeid stays null after the round trip
     * and hasValue stays false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(employeeid);
        dest.writeValue(teacherid);
        dest.writeValue(empname);
        dest.writeValue(fathersname);
        dest.writeValue(gender);
        dest.writeValue(dateofbirth);
        dest.writeValue(address);
        dest.writeValue(city);
        dest.writeValue(prcontact);
        dest.writeValue(emcontact);
        dest.writeValue(maritalstatus);
        dest.writeValue(deviceid);
        dest.writeValue(gcmid);
        dest.writeValue(teacherphotourl);
        dest.writeValue(teacherphotothumburl);
        dest.writeValue(apilocation);
    }

    /**
     * The platform looks this field up by name, including when TecherAuth reads a nested profile
     * back from its own Parcel with readValue.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Teacherprofile> CREATOR = new Parcelable.Creator<Teacherprofile>() {
        @Override
        public Teacherprofile createFromParcel(Parcel in) {
            return new Teacherprofile(in);
        }

        @Override
        public Teacherprofile[] newArray(int size) {
            return new Teacherprofile[size];
        }
    };


    /**
     * Maps all sixteen fields under their JSON names, and Integer fields that are null, such as an
     * unset gender, go in as null values. On any exception the error is logged under TAG and null
     * comes back, so a caller must check for null before using the result.
     */
    public ContentValues GetContentValues() {
        try {
            ContentValues values = new ContentValues();
            values.put("employeeid",employeeid);
            values.put("teacherid", teacherid);
            values.put("empname", empname);
            values.put("fathersname", fathersname);
            values.put("gender", gender);
            values.put("dateofbirth", dateofbirth);
            values.put("address", address);
            values.put("city", city);
            values.put("prcontact", prcontact);
            values.put("emcontact", emcontact);
            values.put("maritalstatus", maritalstatus);
            values.put("deviceid", deviceid);
            values.put("gcmid", gcmid);
            values.put("teacherphotourl", teacherphotourl);
            values.put("teacherphotothumburl", teacherphotothumburl);
            values.put("apilocation", apilocation);
            return values;
        } catch (Exception ex) {
            android.util.Log.e(TAG, "GetContentValues: ", ex);
            return null;
        }
    }


    /**
     * Returns true only when employeeid is present and positive: null gives false, 0 gives false,
     * 15 gives true. The null test comes first, so the comparison that unboxes the Integer is
     * never reached with null. If anything else throws, the catch logs it and the result stays
     * false.
     */
    public boolean hasValue() {
        boolean ret = false;
        try {
            ret = (employeeid != null && employeeid > 0);
        } catch (Exception ex) {
            android.util.Log.e(TAG, "hasValue: ", ex);
        }
        return ret;
    }
}
