/*
 * Holds one event record that Gson fills from JSON through the @SerializedName keys, and carries
 * it between Android components either as a Parcelable or by Java serialization. Gson sets the
 * fields on the way in. writeToParcel and the Parcel constructor then copy the same seven fields
 * in one fixed order, so the two must always be changed together. Every field is a boxed number or
 * a String, so a key missing from the JSON leaves its field null, and that null survives the
 * parcel round trip.
 */
package com.brinorel.desis.teacher.models.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DEEvent implements Serializable, Parcelable
{

    /**
     * Integer rather than int, so an absent or null JSON value stays null instead of turning into
     * 0; callers must check for null before unboxing.
     */
    @SerializedName("eventid")
    @Expose
    private Integer eventid;
    @SerializedName("eventtitle")
    @Expose
    private String eventtitle;
    @SerializedName("eventstart")
    @Expose
    private String eventstart;
    @SerializedName("eventend")
    @Expose
    private String eventend;
    @SerializedName("allday")
    @Expose
    private Integer allday;
    @SerializedName("eventtype")
    @Expose
    private Integer eventtype;
    @SerializedName("eventsource")
    @Expose
    private Integer eventsource;
    /**
     * Keeping this value while adding or removing fields still lets older serialized bytes load,
     * with missing fields left null; changing it makes those bytes fail with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 8968511355485100913L;

    /**
     * 
     * @return
     *     The eventid
     */
    public Integer getEventid() {
        return eventid;
    }

    /**
     * 
     * @param eventid
     *     The eventid
     */
    public void setEventid(Integer eventid) {
        this.eventid = eventid;
    }

    /**
     * 
     * @return
     *     The eventtitle
     */
    public String getEventtitle() {
        return eventtitle;
    }

    /**
     * 
     * @param eventtitle
     *     The eventtitle
     */
    public void setEventtitle(String eventtitle) {
        this.eventtitle = eventtitle;
    }

    /**
     * 
     * @return
     *     The eventstart
     */
    public String getEventstart() {
        return eventstart;
    }

    /**
     * 
     * @param eventstart
     *     The eventstart
     */
    public void setEventstart(String eventstart) {
        this.eventstart = eventstart;
    }

    /**
     * 
     * @return
     *     The eventend
     */
    public String getEventend() {
        return eventend;
    }

    /**
     * 
     * @param eventend
     *     The eventend
     */
    public void setEventend(String eventend) {
        this.eventend = eventend;
    }

    /**
     * 
     * @return
     *     The allday
     */
    public Integer getAllday() {
        return allday;
    }

    /**
     * 
     * @param allday
     *     The allday
     */
    public void setAllday(Integer allday) {
        this.allday = allday;
    }

    /**
     * 
     * @return
     *     The eventtype
     */
    public Integer getEventtype() {
        return eventtype;
    }

    /**
     * 
     * @param eventtype
     *     The eventtype
     */
    public void setEventtype(Integer eventtype) {
        this.eventtype = eventtype;
    }

    /**
     * 
     * @return
     *     The eventsource
     */
    public Integer getEventsource() {
        return eventsource;
    }

    /**
     * 
     * @param eventsource
     *     The eventsource
     */
    public void setEventsource(Integer eventsource) {
        this.eventsource = eventsource;
    }



    /**
     * Reads the values back in exactly the order writeToParcel wrote them, since readValue just
     * returns the next value in the parcel. Reordering only one side would put, for example, the
     * title into eventstart, or throw ClassCastException when a String lands in an Integer slot.
     */
    protected DEEvent(Parcel in) {
        this.eventid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.eventtitle = ((String) in.readValue((String.class.getClassLoader())));
        this.eventstart = ((String) in.readValue((String.class.getClassLoader())));
        this.eventend = ((String) in.readValue((String.class.getClassLoader())));
        this.allday = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.eventtype = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.eventsource = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Needed so Gson and callers can build an event field by field; every field starts as null.
     */
    public DEEvent() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which is what lets a null field be
        // written and read back as null.
        dest.writeValue(eventid);
        dest.writeValue(eventtitle);
        dest.writeValue(eventstart);
        dest.writeValue(eventend);
        dest.writeValue(allday);
        dest.writeValue(eventtype);
        dest.writeValue(eventsource);
    }
    /**
     * Android looks this up by the exact name CREATOR when rebuilding a DEEvent from a Parcel,
     * such as an Intent extra or a Bundle, so it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<DEEvent> CREATOR = new Parcelable.Creator<DEEvent>() {
        @Override
        public DEEvent createFromParcel(Parcel source) {
            return new DEEvent(source);
        }

        @Override
        public DEEvent[] newArray(int size) {
            // Returns an array of the requested size with every slot null, used when an array of
            // events is unparcelled.
            return new DEEvent[size];
        }
    };
}
