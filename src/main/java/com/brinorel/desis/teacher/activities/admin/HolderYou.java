package com.brinorel.desis.teacher.activities.admin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;

/**
 * Chat row for a received message (msgway 2), inflated from layout_holder_you.
 */
public class HolderYou extends RecyclerView.ViewHolder {

    private TextView time;
    private TextView chatText;

    public HolderYou(View v) {
        super(v);
        time = (TextView) v.findViewById(R.id.tv_time);
        chatText = (TextView) v.findViewById(R.id.tv_chat_text);
    }

    public TextView getTime() {
        return time;
    }

    public TextView getChatText() {
        return chatText;
    }
}
