/*
 * Fills RecyclerView rows from item_homework_list with HowmWorkList records: the teacher's name
 * and photo, subject and class, the description, the start date and start time, and an optional
 * preview of the first attached file. onCreateViewHolder inflates each row into a
 * HomeworkViewHolder that caches its views. onBindViewHolder reads one record, formats its start
 * timestamp through Parser and loads images through Tools. Every exception thrown while binding is
 * caught and logged, so a faulty record leaves its row partly filled rather than stopping the
 * list.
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
import com.brinorel.desis.teacher.models.homewrok.HowmWorkList;
import com.brinorel.desis.teacher.utils.Parser;
import com.brinorel.desis.teacher.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HomeworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     private Context ctx;
     private List<HowmWorkList> items;
     /**
      * Rebuilt on each bind that has attachments, so it only holds the ids of the row currently
      * being bound.
      */
     private ArrayList<String> attachments;
     private static final String TAG = HomeworkAdapter.class.getSimpleName();

    public HomeworkAdapter(Context ctx, List<HowmWorkList> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view;
            RecyclerView.ViewHolder vh = null;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_list, parent, false);
            vh = new HomeworkViewHolder(view);
            return vh;
        }catch (Exception e){
            Log.e(TAG, "onCreateViewHolder: ",e );
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            HowmWorkList homeWork = items.get(position);
            if (holder instanceof HomeworkViewHolder) {
                HomeworkViewHolder viewHolder = (HomeworkViewHolder) holder;

                String thumbUrl = homeWork.getTeacherphotothumburl();

                viewHolder.tv_teacherName.setText(homeWork.getTeachername());
                // This text is replaced a few lines below by subject and class combined; if date
                // parsing in between throws, the row is left showing only the subject name.
                viewHolder.tv_subjectName.setText(homeWork.getSubjectname());

                SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = dfDate.parse(homeWork.getStartdate());
                // The end timestamp must match the same yyyy-MM-dd HH:mm pattern as the start; a
                // mismatch throws ParseException and the outer catch skips every setter that
                // follows.
                Date endDate = dfDate.parse(homeWork.getEnddate());
                String day = Parser.getFormatedDate(date, "dd");
                String endDay = Parser.getFormatedDate(endDate, "dd");
                String month = Parser.getFormatedDate(date, "MMM");
                String year = Parser.getFormatedDate(date, "yyyy");
                String time = Parser.getFormatedDate(date, "hh:mm a");

                // Built as day + ", " + month + " " + year from the start date, so a day of 05
                // becomes "05, " followed by the month and year pieces.
                String dateString = day + ", " + month + " " + year;

                Tools.displayImageOriginal(ctx,viewHolder.img_teacher, thumbUrl);

                viewHolder.tv_HW_Time.setText(dateString);
                // Uppercased so the am/pm marker reads in capitals whatever case Parser returns.
                viewHolder.tv_HW_time_with_sec.setText(time.toUpperCase());


                // Overwrites the subject text set above with "<subject> in <class>", e.g. Maths
                // and 7B give "Maths in 7B".
                viewHolder.tv_subjectName.setText(String.format("%s in %s", homeWork.getSubjectname(), homeWork.getClassname()));
                viewHolder.tv_hwDesc.setText(homeWork.getDescription());

                // Attachments are comma separated Drive file ids; only the first one is previewed
                if(!homeWork.getAttachements().equals("")){
                    try{
                        attachments = new ArrayList<>();
                        if(homeWork.getAttachements().contains(",")){
                            Collections.addAll(attachments, homeWork.getAttachements().split(","));
                        }else{
                            attachments.add(homeWork.getAttachements());
                        }
                        String s = attachments.get(0);
                        // Here the first id is appended to Drive's uc?export=view address rather
                        // than to a thumbnail address.
                        String attachmentUrl = "https://drive.google.com/uc?export=view&id="+s;

                        Tools.displayImageOriginal(ctx,viewHolder.img_HW_pic, attachmentUrl);
                        viewHolder.img_HW_pic.setVisibility(View.VISIBLE);

                    }catch (Exception e){
                        // A failure while splitting or loading the preview is logged without
                        // affecting the texts already set.
                        Log.e(TAG, "onBindViewHolder: ",e );
                    }

                }else{
                    // Hidden explicitly for an empty attachment string because a recycled holder
                    // may still show a previous row's preview.
                    viewHolder.img_HW_pic.setVisibility(View.GONE);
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
    public class HomeworkViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_teacherName;
        public TextView tv_hwDesc;
        public TextView tv_HW_Time;
        public TextView tv_subjectName;
        public ImageView img_teacher;
        public ImageView img_HW_pic;
        public TextView tv_HW_time_with_sec;


        HomeworkViewHolder(View itemView) {
            super(itemView);
            tv_teacherName = itemView.findViewById(R.id.tv_teacherName);
            tv_subjectName = itemView.findViewById(R.id.tv_subjectName);
            tv_hwDesc = itemView.findViewById(R.id.tv_hwDesc);
            img_teacher = itemView.findViewById(R.id.img_teacher);
            img_HW_pic = itemView.findViewById(R.id.img_HW_pic);
            tv_HW_Time = itemView.findViewById(R.id.tv_HW_Time);
            tv_HW_time_with_sec = itemView.findViewById(R.id.tv_HW_time_with_sec);
        }
    }
}
