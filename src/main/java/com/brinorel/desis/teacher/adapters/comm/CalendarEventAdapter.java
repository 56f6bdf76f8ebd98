/*
 * Lists calendar events in a RecyclerView, one item_calendar_event_list row per DEEvent, showing a
 * day-of-month label, the title and the raw start text. The day label comes from parsing the event
 * start as a year-month-day date and formatting it through Parser with the pattern dd. The list
 * passed in is kept by reference.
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
import com.brinorel.desis.teacher.models.events.DEEvent;
import com.brinorel.desis.teacher.utils.Parser;

import java.text.SimpleDateFormat;
import java.util.List;

public class CalendarEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = CalendarEventAdapter.class.getSimpleName();
    List<DEEvent> items;
    Context ctx;

    /**
     * Separate from the same-named class in AnnouncementAdapter; the instanceof check in
     * onBindViewHolder matches only this nested type.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_event_cal_day;
        public TextView tv_event_cal_title;
        public TextView tv_event_cal_date;

        public AnnouncementViewHolder(View v) {
            super(v);

            tv_event_cal_day = v.findViewById(R.id.tv_event_cal_day);
            tv_event_cal_title = v.findViewById(R.id.tv_event_cal_title);
            tv_event_cal_date = v.findViewById(R.id.tv_event_cal_date);

        }


    }

    public CalendarEventAdapter(Context ctx, List<DEEvent> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event_list, parent, false);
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
            DEEvent mEvent = items.get(position);
            if (holder instanceof AnnouncementViewHolder) {
                AnnouncementViewHolder vh = (AnnouncementViewHolder) holder;
                // Its own try keeps a bad start value from skipping the title and date: a parse
                // failure only leaves the day label unset.
                try{
                    // DateFormat.parse(String) reads from the start of the text and ignores
                    // anything trailing, so a start value with a time after the date still parses
                    // here.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String s = Parser.getFormatedDate(inputFormat.parse(mEvent.getEventstart()), "dd");
                    // Spaces are added on both sides of the day text, so a Parser result of 07 is
                    // shown as " 07 ".
                    vh.tv_event_cal_day.setText(" " + s + " ");
                }catch (Exception ex){
                    Log.e(TAG, "onBindViewHolder: ",ex );
                }

                vh.tv_event_cal_title.setText(mEvent.getEventtitle());
                // The start is shown exactly as stored, while the label above shows only its day
                // part.
                vh.tv_event_cal_date.setText(mEvent.getEventstart());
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
