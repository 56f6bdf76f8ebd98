/*
 * Shows notice-board entries in a RecyclerView, each row with a title, a description, a formatted
 * creation date and a separate clock time. On API 24 and up the constructor sorts the given list
 * in place by getCreatedDate, oldest first. Because the same reference is kept, this also reorders
 * the caller's list; older devices keep the incoming order. Each bind parses the created text once
 * and derives both display strings from that Date.
 */
package com.brinorel.desis.teacher.adapters.comm;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.noticeboard.Noticelist;
import com.brinorel.desis.teacher.utils.Parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class NoticeboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = NoticeboardAdapter.class.getSimpleName();
    List<Noticelist> items;
    Context ctx;


    public class NoticesViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_view_dot_notice_board;
        public TextView text_view_title_notice_board;
        public TextView text_view_time_notice_board;
        public TextView text_view_description_notice_board;
        public View layout_notice_board;
        public TextView tv_notice_time_with_sec;

        public NoticesViewHolder(View v) {
            super(v);
            image_view_dot_notice_board = v.findViewById(R.id.image_view_dot_notice_board);
            text_view_title_notice_board = v.findViewById(R.id.text_view_title_notice_board);
            text_view_time_notice_board = v.findViewById(R.id.text_view_time_notice_board);
            text_view_description_notice_board = v.findViewById(R.id.text_view_description_notice_board);
            layout_notice_board = v.findViewById(R.id.layout_notice_board);
            tv_notice_time_with_sec = v.findViewById(R.id.tv_notice_time_with_sec);
        }


    }

    /**
     * Sorting happens only here, once, so entries added to the list later keep the position they
     * were added at.
     */
    public NoticeboardAdapter(Context ctx, ArrayList<Noticelist> items) {
        this.items = items;
        // List.sort and Comparator.comparing need API 24; this check keeps older devices from
        // reaching them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            this.items.sort(Comparator.comparing(Noticelist::getCreatedDate));
        }
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_board_list, parent, false);
            RecyclerView.ViewHolder vh = new NoticesViewHolder(v);
            return vh;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateViewHolder: ", ex);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            Noticelist mNoticelist = items.get(position);
            if (holder instanceof NoticesViewHolder) {
                NoticesViewHolder vh = (NoticesViewHolder) holder;
                vh.text_view_title_notice_board.setText(mNoticelist.getNoticetitle());
                vh.text_view_description_notice_board.setText(mNoticelist.getDescription());

                // The created text must begin with a year-month-day date followed by hours and
                // minutes. A failed parse throws into the outer catch after the title and
                // description are set, so neither time field is written for this bind.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = inputFormat.parse(mNoticelist.getCreated());
                String s = Parser.getFormatedDate(date, "dd");
                String m = Parser.getFormatedDate(date, "MMM");
                String y = Parser.getFormatedDate(date, "yyyy");
                // The pattern hh is the 12-hour hour, so a 14:05 creation time gives 02:05, with
                // no AM/PM marker in the pattern.
                String h = Parser.getFormatedDate(date, "hh:mm");
                // Day, short month name and year are joined with single spaces in that order for
                // the date field, while the clock time goes to its own field.
                String q = s + " " + m + " " + y;
                vh.text_view_time_notice_board.setText(q);
                vh.tv_notice_time_with_sec.setText(h);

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
