/*
 * Displays a list of announcements in a RecyclerView, one item_notice_board_list row each, filling
 * in the title, description and creation text. The adapter keeps the caller's list reference
 * rather than a copy, so later changes to that list appear once the adapter is notified. Both
 * creating and binding rows catch and log exceptions instead of letting them reach the
 * RecyclerView.
 */
package com.brinorel.desis.teacher.adapters.comm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.announce.Annoucementlist;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = AnnouncementAdapter.class.getSimpleName();
    List<Annoucementlist> items;
    Context ctx;

    /**
     * Caches the row's child views once per inflated row, so binding avoids repeated findViewById
     * calls on recycled rows.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_view_dot_notice_board;
        public TextView text_view_title_notice_board;
        public TextView text_view_time_notice_board;
        public TextView text_view_description_notice_board;
        public View layout_notice_board;

        public AnnouncementViewHolder(View v) {
            super(v);
            image_view_dot_notice_board = v.findViewById(R.id.image_view_dot_notice_board);
            text_view_title_notice_board = v.findViewById(R.id.text_view_title_notice_board);
            text_view_time_notice_board = v.findViewById(R.id.text_view_time_notice_board);
            text_view_description_notice_board = v.findViewById(R.id.text_view_description_notice_board);
            layout_notice_board = v.findViewById(R.id.layout_notice_board);

        }


    }

    public AnnouncementAdapter(Context ctx, List<Annoucementlist> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Inflating with the parent but attachToRoot false gives the row layout params from
            // the RecyclerView while leaving attachment to the RecyclerView itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_board_list, parent, false);
            RecyclerView.ViewHolder vh = new AnnouncementViewHolder(v);
            return vh;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateViewHolder: ", ex);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            Annoucementlist mAnnouncement = items.get(position);
            // Only this adapter's own holder type is bound; any other holder is logged and left as
            // it is.
            if (holder instanceof AnnouncementViewHolder) {
                AnnouncementViewHolder vh = (AnnouncementViewHolder) holder;
                vh.text_view_title_notice_board.setText(mAnnouncement.getAnntitle());
                vh.text_view_description_notice_board.setText(mAnnouncement.getAnndescription());
                // The creation value is shown as given, without parsing or reformatting, unlike in
                // NoticeboardAdapter.
                vh.text_view_time_notice_board.setText(mAnnouncement.getCreated());
            } else {
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }

        } catch (Exception ex) {
            Log.e(TAG, "onBindViewHolder: ", ex);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
