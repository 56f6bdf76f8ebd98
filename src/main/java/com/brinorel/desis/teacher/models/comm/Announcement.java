/*
 * Maps an announcement from the server's JSON through Gson, with each field bound to the key named
 * in its SerializedName annotation. Everything else is getters and setters.
 */
package com.brinorel.desis.teacher.models.comm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Announcement {
    /**
     * Expose only has effect when Gson is built with excludeFieldsWithoutExposeAnnotation. Boxed
     * Integer fields stay null when the JSON key is missing, instead of defaulting to 0.
     */
    @SerializedName("announcementid")
    @Expose
    private Integer announcementid;
    @SerializedName("anntitle")
    @Expose
    private String anntitle;
    @SerializedName("anndescription")
    @Expose
    private String anndescription;
    @SerializedName("createdby")
    @Expose
    private Integer createdby;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * The Java name repeats the key spelling, so renaming the key here would stop the field from
     * being filled.
     */
    @SerializedName("annoucementday")
    @Expose
    private String annoucementday;
    @SerializedName("modified")
    @Expose
    private String modified;

    public Integer getAnnouncementid() {
        return announcementid;
    }

    public void setAnnouncementid(Integer announcementid) {
        this.announcementid = announcementid;
    }

    public String getAnntitle() {
        return anntitle;
    }

    public void setAnntitle(String anntitle) {
        this.anntitle = anntitle;
    }

    public String getAnndescription() {
        return anndescription;
    }

    public void setAnndescription(String anndescription) {
        this.anndescription = anndescription;
    }

    public Integer getCreatedby() {
        return createdby;
    }

    public void setCreatedby(Integer createdby) {
        this.createdby = createdby;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getAnnoucementday() {
        return annoucementday;
    }

    public void setAnnoucementday(String annoucementday) {
        this.annoucementday = annoucementday;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

}
