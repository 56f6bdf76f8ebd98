/*
 * Wraps a list-of-announcements response: a count, an error flag, an error message and the
 * Annoucementlist items, all mapped by Gson from the @SerializedName keys. For Parcelable
 * transport, the three scalar values go through writeValue. The list goes through writeList, which
 * parcels each element with that element's own writeToParcel. The Parcel constructor reads them
 * back in the same order into a new ArrayList.
 */
package com.brinorel.desis.teacher.models.announce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Announcements implements Parcelable {


    /**
     * listcount is a separate value from the server and is not computed from the list, so it can
     * differ from annoucementlist.size().
     */
    @Expose
    @SerializedName("listcount")
    private Integer listcount;
    @Expose
    @SerializedName("haserror")
    private Integer haserror;
    @Expose
    @SerializedName("errormsg")
    private String errormsg;
    @Expose
    @SerializedName("annoucementlist")
    private List<Annoucementlist> annoucementlist = null;
    public final static Creator<Announcements> CREATOR = new Creator<Announcements>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Announcements createFromParcel(Parcel in) {
            return new Announcements(in);
        }

        public Announcements[] newArray(int size) {
            return (new Announcements[size]);
        }

    }
            ;

    public Announcements() {
    }

    protected Announcements(Parcel in) {
        this.listcount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.haserror = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.errormsg = ((String) in.readValue((String.class.getClassLoader())));
        // readList adds into an existing list, so one must be created first; a null list written
        // by writeList reads back as an empty list rather than null.
        this.annoucementlist = new ArrayList<>();
        in.readList(this.annoucementlist, (com.brinorel.desis.teacher.models.announce.Annoucementlist.class.getClassLoader()));
    }

    public Integer getListcount() {
        return listcount;
    }

    public void setListcount(Integer listcount) {
        this.listcount = listcount;
    }

    public Integer getHaserror() {
        return haserror;
    }

    public void setHaserror(Integer haserror) {
        this.haserror = haserror;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public List<Annoucementlist> getAnnoucementlist() {
        return annoucementlist;
    }

    public void setAnnoucementlist(List<Annoucementlist> annoucementlist) {
        this.annoucementlist = annoucementlist;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeList must stay last to match the read order in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(listcount);
        dest.writeValue(haserror);
        dest.writeValue(errormsg);
        dest.writeList(annoucementlist);
    }

}
