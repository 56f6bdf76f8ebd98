package com.brinorel.desis.teacher.activities.admin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;

/**
 * Chat row for a message the teacher sent (msgway 1, or any unknown msgway), inflated from
 * layout_holder_me.
 */
public class HolderMe extends RecyclerView.ViewHolder {

    private TextView time;
    private TextView chatText;

    public HolderMe(View v) {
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
