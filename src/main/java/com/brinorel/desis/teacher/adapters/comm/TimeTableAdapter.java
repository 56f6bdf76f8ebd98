/*
 * Shows timetable rows, each with a time, a period name and a running row number. RecyclerView
 * inflates item_timetable_list into a TimeTableViewHolder in onCreateViewHolder. onBindViewHolder
 * then copies the TimeTable at that position into the three text views, and getItemCount reports
 * the size of the list given to the constructor.
 */
package com.brinorel.desis.teacher.adapters.comm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.comm.TimeTable;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TimeTableAdapter";

    List<TimeTable> items;
    /**
     * Holds the row most recently inflated; each onCreateViewHolder call overwrites it.
     */
    View itemView;
    Context ctx;

    public TimeTableAdapter(Context ctx, List<TimeTable> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Any inflation failure is logged and null is returned instead of a holder.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timetable_list, parent, false);
            TimeTableViewHolder vh = new TimeTableViewHolder(itemView);
            return vh;
        } catch (Exception x) {
            Log.e(TAG, "onCreateViewHolder: ", x);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            TimeTable em = items.get(position);
            if (holder instanceof TimeTableViewHolder) {

                TimeTableViewHolder vh = (TimeTableViewHolder) holder;
                vh.tv_time_time.setText(em.getTtime());
                vh.tv_sub.setText(em.getPeriod());
                // The number comes from the position, not from the data: position 0 shows 1 and
                // position 3 shows 4. Adding an empty string turns the int into text, because
                // setText with a bare int is taken as a string resource id.
                vh.tv_inc_no.setText((position+1)+"");

            } else {
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }

        } catch (Exception x) {
            // An out-of-range position or a failing getter is logged, and the row is left as it
            // was.
            Log.e(TAG, "onBindViewHolder: ", x);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TimeTableViewHolder extends RecyclerView.ViewHolder {


        TextView tv_time_time, tv_sub, tv_inc_no;

        public TimeTableViewHolder(View v) {
            super(v);
            tv_time_time = (TextView) v.findViewById(R.id.tv_time_time);
            tv_sub = (TextView) v.findViewById(R.id.tv_sub);
            tv_inc_no = (TextView) v.findViewById(R.id.tv_inc_no);


        }
    }
}
