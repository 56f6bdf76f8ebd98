/*
 * Shows RemarkList records as RecyclerView rows built from item_remark_list: the student's name
 * and photo, class name, remark text, a fixed label, and the creation date and time.
 * onCreateViewHolder inflates each row into a RemarkViewHolder that caches its views.
 * onBindViewHolder fills them for one position, loading the photo through Tools and formatting the
 * created timestamp through Parser. Date handling sits in its own try block, so an unreadable
 * timestamp leaves only the date text unset while the other fields stay bound.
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
import com.brinorel.desis.teacher.models.remark.RemarkList;
import com.brinorel.desis.teacher.utils.Parser;
import com.brinorel.desis.teacher.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so later changes to it change the count and rows this
     * adapter reports.
     */
    List<RemarkList> items;
    Context ctx;


    private static final String TAG = RemarkAdapter.class.getSimpleName();


    public RemarkAdapter(Context ctx, List<RemarkList> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view;
            RecyclerView.ViewHolder vh;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark_list, parent, false);
            vh = new RemarkViewHolder(view);
            return vh;
        }catch (Exception e){
            Log.e(TAG, "onCreateViewHolder: ",e );
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            RemarkList remark = items.get(position);
            if (holder instanceof RemarkViewHolder) {
                RemarkViewHolder viewHolder = (RemarkViewHolder) holder;

                String thumbUrl = remark.getStudentphotothumburl();

                // Despite their ids, tv_teacherName receives the student's name and tv_hwDesc the
                // remark text.
                viewHolder.tv_teacherName.setText(remark.getStudentname());
                viewHolder.tv_hwDesc.setText(remark.getRemarks());
                viewHolder.tv_subjectName.setText(remark.getClassname());
                // The same fixed label is written into every remark row.
                viewHolder.inRemarkOrSuggestion.setText("In Remrks");

                Tools.displayImageOriginal(ctx, viewHolder.img_teacher, thumbUrl);

                try {
                    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    // created must read as yyyy-MM-dd HH:mm; a value that doesn't throws
                    // ParseException, which the inner catch logs, leaving tv_HW_Time as the
                    // recycled view last had it.
                    Date date =  dfDate.parse(remark.getCreated());

                    String day = Parser.getFormatedDate(date, "dd");
                    String month = Parser.getFormatedDate(date, "MMM");
                    String time = Parser.getFormatedDate(date, "hh:mm a");
                    String year = Parser.getFormatedDate(date, "yyyy");

                    String dateString = day + ", " + month + " " + year;

                    // Date and time share one view: for day 05 and time 09:05 am the text is "05,
                    // " plus month, a space, year, then " 09:05 AM".
                    viewHolder.tv_HW_Time.setText(dateString+" "+time.toUpperCase());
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
     * Holds the six views of one row, found once when the row is inflated.
     */
    public class RemarkViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_teacherName;
        public TextView tv_hwDesc;
        public TextView tv_HW_Time;
        public TextView tv_subjectName;
        public ImageView img_teacher;
        public TextView inRemarkOrSuggestion;



        public RemarkViewHolder(View v) {
            super(v);
            tv_teacherName = v.findViewById(R.id.tv_teacherName);
            tv_subjectName = v.findViewById(R.id.tv_subjectName);
            tv_HW_Time = v.findViewById(R.id.tv_HW_Time);
            tv_hwDesc = v.findViewById(R.id.tv_hwDesc);
            img_teacher = v.findViewById(R.id.img_teacher);
            inRemarkOrSuggestion = v.findViewById(R.id.inRemarkOrSuggestion);
        }
    }
}
