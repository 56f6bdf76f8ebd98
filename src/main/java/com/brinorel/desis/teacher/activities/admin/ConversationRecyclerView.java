/*
 * Adapter for chat rows, in which each TeacherMsg's msgway picks a date separator, a row for the
 * user's own message or a row for the other party's message. getItemViewType maps msgway 0, 1 and
 * 2 to DATE, ME and YOU and any other value to -1. Both onCreateViewHolder and onBindViewHolder
 * send -1 through their default branch, so such rows use the ME layout. The list is stored by
 * reference, not copied, so addItem appends to the caller's own list.
 */
package com.brinorel.desis.teacher.activities.admin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.chatting.TeacherMsg;

import java.util.List;

public class ConversationRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TeacherMsg> items ;
    private final int DATE = 0;
    private final int ME = 1;
    private final int YOU = 2;

    public ConversationRecyclerView(Context mContext, List<TeacherMsg> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if(items.get(position).getMsgway() == 0){
            return DATE;
        }
        else if(items.get(position).getMsgway() == 1){
            return ME;
        } else if(items.get(position).getMsgway() == 2){
            return YOU;
        }
        // For example, a msgway of 5 gives -1 here, which later falls into the default branches
        // and shows as a "me" message.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case DATE:
                View v1 = inflater.inflate(R.layout.layout_holder_date, parent, false);
                viewHolder = new HolderDate(v1);
                break;

            case YOU:
                View v2 = inflater.inflate(R.layout.layout_holder_you, parent, false);
                viewHolder = new HolderYou(v2);
                break;

            default:
                View v3 = inflater.inflate(R.layout.layout_holder_me, parent, false);
                viewHolder = new HolderMe(v3);
                break;
        }
        return viewHolder;
    }

    public void addItem(TeacherMsg teacherMsg){
        items.add(teacherMsg);
        // Redraws every row rather than only the appended one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the type recorded when the holder was created, so each cast below matches the
        // holder class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case DATE:
                HolderDate h1 = (HolderDate) holder;
                configureViewHolder1(h1, position);
                break;

            case YOU:
                HolderYou h2 = (HolderYou) holder;
                configureViewHolder2(h2, position);
                break;

            default:
                HolderMe h3 = (HolderMe) holder;
                configureViewHolder3(h3, position);
                break;
        }
    }

    private void configureViewHolder3(HolderMe holderMe, int position) {
        holderMe.getTime().setText(items.get(position).getMsgtime());
        holderMe.getChatText().setText(items.get(position).getMessage());
    }

    private void configureViewHolder2(HolderYou holderYou, int position) {
        holderYou.getTime().setText(items.get(position).getMsgtime());
        holderYou.getChatText().setText(items.get(position).getMessage());
    }

    /**
     * A date row takes its label from the message text; its msgtime is not shown.
     */
    private void configureViewHolder1(HolderDate holderDate, int position) {
        holderDate.getDate().setText(items.get(position).getMessage());
    }
}
