/*
 * Displays SuggestionList records in RecyclerView rows, reusing the item_remark_list layout:
 * student name and photo, class name, suggestion text, a fixed label, and the created date and
 * time in two separate views. onCreateViewHolder inflates a row into a SuggestViewHolder that
 * caches its views. onBindViewHolder fills them for one position, loading the photo with Tools and
 * formatting the created timestamp with Parser. The timestamp is handled in an inner try block, so
 * a bad value leaves only the date and time texts unset.
 */
package com.brinorel.desis.teacher.adapters.teach;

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
import com.brinorel.desis.teacher.models.suggestion.SuggestionList;
import com.brinorel.desis.teacher.utils.Parser;
import com.brinorel.desis.teacher.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SuggestionList> items;
    Context ctx;

    private static final String TAG = SuggestionAdapter.class.getSimpleName();


    public SuggestionAdapter(Context ctx, List<SuggestionList> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view;
            RecyclerView.ViewHolder vh ;
            // Shares the remark row layout, so SuggestViewHolder looks up the same ids plus
            // tv_HW_time_with_sec in it.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark_list, parent, false);
            vh = new SuggestViewHolder(view);
            return vh;
        }catch (Exception e){
            Log.e(TAG, "onCreateViewHolder: ",e );
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            SuggestionList suggestion = items.get(position);
            if (holder instanceof SuggestViewHolder) {
                SuggestViewHolder viewHolder = (SuggestViewHolder) holder;

                String thumbUrl = suggestion.getStudentphotothumburl();

                viewHolder.tv_teacherName.setText(suggestion.getStudentname());
                viewHolder.tv_subjectName.setText(suggestion.getClassname());
                viewHolder.tv_hwDesc.setText(suggestion.getSuggestion());
                // The same fixed label is written into every suggestion row.
                viewHolder.inRemarkOrSuggestion.setText("In Suggestion");


                Tools.displayImageOriginal(ctx, viewHolder.img_teacher, thumbUrl);
                try {
                    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Date date =  dfDate.parse(suggestion.getCreated());

                    String day = Parser.getFormatedDate(date, "dd");
                    String month = Parser.getFormatedDate(date, "MMM");
                    String year = Parser.getFormatedDate(date, "yyyy");
                    String time = Parser.getFormatedDate(date, "hh:mm a");

                    // Joined with spaces only, so a day of 05 gives "05 " followed by the month, a
                    // space and the year.
                    String dateString = day + " " + month + " " + year;

                    // The date goes to tv_HW_time_with_sec and the time to tv_HW_Time, the reverse
                    // of how HomeworkAdapter and AssignmentAdapter use those ids.
                    viewHolder.tv_HW_time_with_sec.setText(dateString);
                    // Only the exact lowercase markers am and pm are swapped for capitals, so
                    // 09:05 pm becomes 09:05 PM while any other casing is shown unchanged.
                    viewHolder.tv_HW_Time.setText(time.replace("am", "AM").replace("pm", "PM"));

                }catch (Exception e){
                    Log.e(TAG, "onBindViewHolder: ",e );
                }
            } else {
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }
        }catch (Exception e){
            Log.e(TAG, "onBindViewHolder: ",e );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Holds the seven views of one row, found once when the row is inflated.
     */
    public class SuggestViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_teacherName;
        public TextView tv_hwDesc;
        public TextView tv_HW_Time;
        public TextView tv_HW_time_with_sec;
        public TextView tv_subjectName;
        public ImageView img_teacher;
        public TextView inRemarkOrSuggestion;


        public SuggestViewHolder(View v) {
            super(v);
            tv_teacherName = v.findViewById(R.id.tv_teacherName);
            tv_subjectName = v.findViewById(R.id.tv_subjectName);
            tv_hwDesc = v.findViewById(R.id.tv_hwDesc);
            tv_HW_Time = v.findViewById(R.id.tv_HW_Time);
            tv_HW_time_with_sec = v.findViewById(R.id.tv_HW_time_with_sec);
            img_teacher = v.findViewById(R.id.img_teacher);
            inRemarkOrSuggestion = v.findViewById(R.id.inRemarkOrSuggestion);

        }
    }
}
