package com.brinorel.desis.teacher.models.comm;

/**
 * One spinner row: the id the screens send to the server (itemid, read directly) and the text
 * HASpinnerAdapter shows (itemname).
 */
public class DESpinnerItem {
    public int itemid;
    private String itemname;

    public DESpinnerItem(int itemid, String itemname) {
        this.itemid = itemid;
        this.itemname = itemname;
    }

    public String getItemname() {
        return itemname;
    }
}
