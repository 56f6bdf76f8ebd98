/*
 * Binds a list of StudentDet records to RecyclerView rows built from item_add_remark_list, each
 * showing the student's photo, name and father's name. onCreateViewHolder inflates a row and wraps
 * it in StudnetListViewHolder, which looks up the row's views once. onBindViewHolder then fills
 * those cached views for a position and wires the row's ll_add_suggestion area to pass that
 * position to AddRemark.setSelectedItem. addItems swaps in a new list and redraws every row.
 */
package com.brinorel.desis.teacher.adapters.student;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.add_activities.AddRemark;
import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.utils.PicasoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context ctx;
    private List<StudentDet> studentDets;
    Dialog dialog;


    private static final String TAG = StudentListAdapter.class.getSimpleName();


    /**
     * Stores the caller's list itself, not a copy, so getItemCount and onBindViewHolder read
     * whatever that list holds when they run.
     */
    public StudentListAdapter(Context ctx, List<StudentDet> items) {
        this.studentDets = items;
        this.ctx = ctx;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view;
            RecyclerView.ViewHolder vh;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_remark_list, parent, false);
            vh = new StudnetListViewHolder(view);
            return vh;
        }catch (Exception e){
            Log.e(TAG, "onCreateViewHolder: ",e );
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The record is fetched before the holder type check, so an out-of-range position
            // throws here and is only logged by the catch below.
            StudentDet student = studentDets.get(position);
            if (holder instanceof StudnetListViewHolder) {
                StudnetListViewHolder viewHolder = (StudnetListViewHolder) holder;
                String studentName = student.getStudentname();
                String fathersName = student.getFathersname();
                String thumbUrl = student.getStdphotothumburl();
                // The launcher icon resource is passed to PicasoUtil along with the thumbnail URL
                // for this row's round image view.
                new PicasoUtil().loadImagePicaso(ctx,thumbUrl, viewHolder.img_teacher, com.brinorel.desis.teacher.R.mipmap.ic_launcher);
                viewHolder.tv_teacherName.setText(studentName);
                // Despite its id, tv_Class receives the father's name.
                viewHolder.tv_Class.setText(fathersName);


                viewHolder.ll_add_suggestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index this row had when it was bound, so AddRemark
                        // receives that index into the adapter's list.
                        AddRemark.setSelectedItem(position);
                    }
                });

            } else {
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }
        }catch (Exception e){
            Log.e(TAG, "onBindViewHolder: ",e );
        }
    }

    @Override
    public int getItemCount() {
        return studentDets.size();
    }



    public void addItems(List<StudentDet> items){
        // Replaces the list reference outright and then reports a full data change, so every
        // visible row is rebound from the new list rather than updated item by item.
        studentDets = items;
        notifyDataSetChanged();
    }


    /**
     * Finds the four child views once per inflated row, so each rebind only sets text and images.
     */
    public class StudnetListViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_teacherName;
        public TextView tv_Class;
        public LinearLayout ll_add_suggestion;
        public CircleImageView img_teacher;




        public StudnetListViewHolder(View v) {
            super(v);
            img_teacher = v.findViewById(R.id.img_teacher);
            tv_teacherName =  v.findViewById(R.id.tv_teacherName);
            tv_Class =  v.findViewById(R.id.tv_Class);
            ll_add_suggestion = v.findViewById(R.id.ll_add_suggestion);
        }
    }


}
