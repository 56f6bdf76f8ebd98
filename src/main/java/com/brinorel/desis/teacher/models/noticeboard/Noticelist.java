package com.brinorel.desis.teacher.models.noticeboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One entry of Notices' "noticelist". Only the fields NoticeboardAdapter reads are kept.
 */
public class Noticelist implements Parcelable {

    @SerializedName("noticetitle")
    @Expose
    private String noticetitle;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * "yyyy-MM-dd HH:mm".
     */
    @SerializedName("created")
    @Expose
    private String created;

    /**
     * No args constructor for use in serialization
     */
    public Noticelist() {
    }

    protected Noticelist(Parcel in) {
        // Same order as writeToParcel.
        this.noticetitle = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.created = (String) in.readValue(String.class.getClassLoader());
    }

    public String getNoticetitle() {
        return noticetitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated() {
        return created;
    }

    /**
     * created parsed as "yyyy-MM-dd HH:mm", the sort key of NoticeboardAdapter. Never null: a
     * missing or unparsable value gives new Date(0), so such notices sort first.
     */
    public Date getCreatedDate() {
        try {
            if (created != null) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(created);
            }
        } catch (Exception ignored) {
        }
        return new Date(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(noticetitle);
        dest.writeValue(description);
        dest.writeValue(created);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Noticelist> CREATOR = new Parcelable.Creator<Noticelist>() {
        @Override
        public Noticelist createFromParcel(Parcel in) {
            return new Noticelist(in);
        }

        @Override
        public Noticelist[] newArray(int size) {
            return new Noticelist[size];
        }
    };
}
