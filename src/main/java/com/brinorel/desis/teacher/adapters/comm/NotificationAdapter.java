/*
 * Shows a list of NotificationModal items as cards with a title, a message and a time, and turns a
 * tap on a card into opening the screen that matches the item's numeric type. RecyclerView calls
 * onCreateViewHolder to inflate item_notification_list and wrap it in a NotificationViewHolder. It
 * then calls onBindViewHolder to fill that holder from items at the given position and attach the
 * tap handler. getItemCount reports the list size, and the list given to the constructor is held
 * as is, not copied, so it is read again on each call.
 */
package com.brinorel.desis.teacher.adapters.comm;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.AnnouncementsActivity;
import com.brinorel.desis.teacher.activities.AssignmentActivity;
import com.brinorel.desis.teacher.activities.GalleryActivity;
import com.brinorel.desis.teacher.activities.HomeWorkActivity;
import com.brinorel.desis.teacher.activities.NoticeBoardActivity;
import com.brinorel.desis.teacher.activities.RemarkActivity;
import com.brinorel.desis.teacher.activities.SuggestionsActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.AttendanceActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.ExamActivity;
import com.brinorel.desis.teacher.models.comm.NotificationModal;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = NotificationAdapter.class.getSimpleName();
    /**
     * Read on every bind and count, so changes to it appear only after the RecyclerView is told of
     * them.
     */
    List<NotificationModal> items;
    Context ctx;

    public NotificationAdapter(Context ctx, List<NotificationModal> items) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the layout again.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notifiaciton_title;
        public TextView tv_notifiaction_message;
        public TextView tv_notifiaction_time;
        CardView lyt_parent;

        public NotificationViewHolder(View v) {
            super(v);
            tv_notifiaciton_title = (TextView) v.findViewById(R.id.tv_notifiaciton_title);
            tv_notifiaction_message = (TextView) v.findViewById(R.id.tv_notifiaction_message);
            tv_notifiaction_time = (TextView) v.findViewById(R.id.tv_notifiaction_time);
            lyt_parent = (CardView) v.findViewById(R.id.lyt_parent);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any failure while inflating is logged, and null is returned instead of a holder.
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
            NotificationViewHolder vh = new NotificationViewHolder(view);
            return vh;
        } catch (Exception x) {
            Log.e(TAG, "onCreateViewHolder: ", x);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Fetched before the type check, so an index past the end is caught by the outer catch
            // and logged rather than thrown.
            final NotificationModal nm = items.get(position);
            if (holder instanceof NotificationViewHolder) {

                NotificationViewHolder vh = (NotificationViewHolder) holder;
                vh.tv_notifiaciton_title.setText(nm.getNotiftitle());
                vh.tv_notifiaction_message.setText(nm.getMessage());
                vh.tv_notifiaction_time.setText(nm.getMsgtime());
                // A new listener replaces the old one on each bind, so a reused card opens the
                // screen for the item it now shows; nm is captured here and read at tap time.
                vh.lyt_parent.setOnClickListener(v -> {
                    Class activityClass = null;
                    try {
                        // Codes 101 to 108 and 110 each map to one screen; any other code, such as
                        // 109, leaves activityClass null.
                        switch (nm.getType()) {
                            case 101: //home work
                                activityClass = HomeWorkActivity.class;
                                break;
                            case 102: //assignments
                                activityClass = AssignmentActivity.class;
                                break;
                            case 103: //remarks
                                activityClass = RemarkActivity.class;
                                break;
                            case 104: //suggestions
                                activityClass = SuggestionsActivity.class;
                                break;
                            case 105: //noticeboard
                                activityClass = NoticeBoardActivity.class;
                                break;
                            case 106: //announcements
                                activityClass = AnnouncementsActivity.class;
                                break;
                            case 107: //attendance
                                activityClass = AttendanceActivity.class;
                                break;
                            case 108: //exams
                                activityClass = ExamActivity.class;
                                break;
                            case 110: //gallery
                                activityClass = GalleryActivity.class;
                                break;
                        }

                        // With no match the tap does nothing. The intent carries no extras, so the
                        // opened screen is not told which notification was tapped.
                        if (activityClass != null) {
                            // Uses the tapped view's context, not the ctx field.
                            Intent intent = new Intent(v.getContext(), activityClass);
                            v.getContext().startActivity(intent);
                        }

                    } catch (Exception exx) {
                        // A failure while choosing or starting the screen is logged and the tap is
                        // dropped.
                        Log.e(TAG, "onBindViewHolder: ", exx);
                    }
                });

            } else {
                // Reached only if a holder of another type is bound here; the row is left as it
                // was.
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }
        } catch (Exception x) {
            Log.e(TAG, "onBindViewHolder: ", x);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
