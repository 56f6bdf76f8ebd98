package com.brinorel.desis.teacher.activities.admin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;

/**
 * Chat row for a date separator (msgway 0), inflated from layout_holder_date.
 */
public class HolderDate extends RecyclerView.ViewHolder {

    private TextView date;

    public HolderDate(View v) {
        super(v);
        date = (TextView) v.findViewById(R.id.tv_date);
    }

    public TextView getDate() {
        return date;
    }
}
