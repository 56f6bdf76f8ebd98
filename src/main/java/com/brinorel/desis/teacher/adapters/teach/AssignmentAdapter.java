/*
 * Turns AssignmentList records into RecyclerView rows built from item_assignment_list, each
 * showing the teacher's name and photo, the class name, the description, a date range, a start
 * time and an optional preview of the first attachment. onCreateViewHolder inflates a row into an
 * AssignViewHolder that caches its views. onBindViewHolder parses the assignment and submission
 * timestamps, formats pieces of them through Parser, and loads images through Tools. Every
 * exception thrown while binding is caught and logged rather than rethrown, so a bad record leaves
 * its row partly filled instead of stopping the list.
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
import com.brinorel.desis.teacher.models.Assignement.AssignmentList;
import com.brinorel.desis.teacher.utils.Parser;
import com.brinorel.desis.teacher.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AssignmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = AssignmentAdapter.class.getSimpleName();
    private Context ctx;

    private List<AssignmentList> items;
    /**
     * Rebuilt on every bind that has attachments, so it only ever holds the split ids of the row
     * currently being bound.
     */
    private ArrayList<String> attachments;

    public AssignmentAdapter(Context ctx, List<AssignmentList> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view;
            RecyclerView.ViewHolder vh;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assignment_list, parent, false);
            vh = new AssignViewHolder(view);
            return vh;
        }catch (Exception e){
            Log.e(TAG, "onCreateViewHolder: ",e );
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            AssignmentList assignment = items.get(position);
            if (holder instanceof AssignViewHolder) {
                AssignViewHolder viewHolder = (AssignViewHolder) holder;

                String thumbUrl = assignment.getTeacherphotothumburl();
                // Both timestamps must match this 24-hour pattern, e.g. a time part of 14:30;
                // parse throws ParseException on text it can't read, which jumps to the outer
                // catch and skips every setter below, so a recycled row keeps its previous texts.
                SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = dfDate.parse(assignment.getAssignmentdate());
                Date submissionDate = dfDate.parse(assignment.getSubmissiondate());
                
                String day = Parser.getFormatedDate(date, "dd");
                String submissionDay = Parser.getFormatedDate(submissionDate, "dd");
                // Month and year come only from the assignment date, so a range from day 28 to day
                // 03 reads "From 28 to 03, " followed by the start month and year.
                String month = Parser.getFormatedDate(date, "MMM");
                String time = Parser.getFormatedDate(date, "hh:mm a");
                String year = Parser.getFormatedDate(date, "yyyy");
                String dateString = "From " + day + " to " +  submissionDay + ", " + month + " " + year;

                viewHolder.tv_teacherName.setText(assignment.getTeachername());
                viewHolder.tv_hwDesc.setText(assignment.getDescription());
                // The whole time string is uppercased, so the am/pm marker shows in capitals
                // whatever case Parser returns.
                viewHolder.tv_HW_time_with_sec.setText(time.toUpperCase());
                viewHolder.tv_HW_Time.setText(dateString);
                viewHolder.tv_subjectName.setText(assignment.getClassname());
                Tools.displayImageOriginal(ctx,viewHolder.img_teacher, thumbUrl);
                // Hidden first on every bind because holders are recycled; it becomes visible
                // again only after an attachment URL has been handed to Tools below, so a row
                // without attachments keeps the preview hidden.
                viewHolder.img_HW_pic.setVisibility(View.GONE);


                // Attachments are comma separated Drive file ids; only the first one is previewed
                if(!assignment.getAttachements().equals("")){
                    try{
                        attachments = new ArrayList<>();
                        // For example "id1,id2" splits into two ids and only id1 is used; a value
                        // with no comma is kept whole as the single id.
                        if(assignment.getAttachements().contains(",")){
                            Collections.addAll(attachments, assignment.getAttachements().split(","));
                        }else{
                            attachments.add(assignment.getAttachements());
                        }
                        String attachment = attachments.get(0);
                        // The first id is appended to Drive's thumbnail address, so the preview is
                        // a small image instead of the full file.
                        String attachmentUrl = "https://drive.google.com/thumbnail?authuser=0&sz=w320&id="+attachment;

                        Tools.displayImageOriginal(ctx, viewHolder.img_HW_pic, attachmentUrl);
                        viewHolder.img_HW_pic.setVisibility(View.VISIBLE);

                    }catch (Exception e){
                        // A failure while splitting or loading the preview is logged here, leaving
                        // the texts already set in place and the preview hidden.
                        Log.e(TAG, "onBindViewHolder: ",e );
                    }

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
    public class AssignViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_teacherName;
        public TextView tv_hwDesc;
        public TextView tv_HW_Time;
        public TextView tv_subjectName;
        public ImageView img_teacher;
        public ImageView img_HW_pic;
        public TextView tv_HW_time_with_sec;


        AssignViewHolder(View itemView) {
            super(itemView);
            tv_teacherName = itemView.findViewById(R.id.tv_teacherName);
            tv_subjectName = itemView.findViewById(R.id.tv_subjectName);
            tv_hwDesc = itemView.findViewById(R.id.tv_hwDesc);
            img_teacher = itemView.findViewById(R.id.img_teacher);
            img_HW_pic = itemView.findViewById(R.id.img_HW_pic);
            tv_HW_time_with_sec = itemView.findViewById(R.id.tv_HW_time_with_sec);
            tv_HW_Time = itemView.findViewById(R.id.tv_HW_Time);
        }
    }
}
