package com.brinorel.desis.teacher.activities.admin;

import android.view.View;

/**
 * Chat row for a received message (msgway 2), inflated from layout_holder_you, which has the same
 * views as a sent message's row.
 */
public class HolderYou extends HolderMe {

    public HolderYou(View v) {
        super(v);
    }
}
