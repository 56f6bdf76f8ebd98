/*
 * Lists exam subjects, each row showing the subject, the exam with its class, and the exam date,
 * and passes a tap on a row to an OnItemClickListener along with its item and position.
 * onCreateViewHolder inflates item_exam_subject_list into an ExamSubjectViewHolder.
 * onBindViewHolder builds the three strings from the ExamSubject at that position. getItemCount
 * returns the size of the list given to the constructor, which is held, not copied.
 */
package com.brinorel.desis.teacher.adapters.exams;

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
import com.brinorel.desis.teacher.models.exams.ExamSubject;

import java.util.List;

public class ExamSubjectAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ExamSubjectAdapter";

    private List<ExamSubject> items;

    private Context ctx;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(View view, ExamSubject obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }


    /**
     * Looks up the three text views and the clickable row container once per inflated row.
     */
    public class ExamSubjectViewHolder extends RecyclerView.ViewHolder {


        TextView tv_exam_subject_list_name, tv_exam_subject_list_class, tv_exam_subject_list_subject;

        LinearLayout lyt_parent;

        ExamSubjectViewHolder(View view) {
            super(view);
            tv_exam_subject_list_name = (TextView) view.findViewById(R.id.tv_exam_subject_list_name);
            tv_exam_subject_list_class = (TextView) view.findViewById(R.id.tv_exam_subject_list_class);
            tv_exam_subject_list_subject = (TextView) view.findViewById(R.id.tv_exam_subject_list_subject);
            lyt_parent = (LinearLayout) view.findViewById(R.id.lyt_parent);


        }
    }


    public ExamSubjectAdapter(Context ctx, List<ExamSubject> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null if inflation fails; the failure is logged and null is returned.
        ExamSubjectViewHolder vh = null;
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_subject_list, parent, false);
            vh = new ExamSubjectViewHolder(view);

        } catch (Exception x) {
            Log.e(TAG, "onCreateViewHolder: ", x);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            final ExamSubject em = items.get(position);
            if (holder instanceof ExamSubjectViewHolder) {

                ExamSubjectViewHolder vh = (ExamSubjectViewHolder) holder;

                // The view with the _name id gets the subject line, the _class view gets the exam
                // and class, and the _subject view gets the date, so the ids do not match what the
                // views show.
                String subject = "Subject : "+em.getSubjectname();
                String classs = em.getExamname()+" "+em.getClassname();
                // The exam date is shown as returned by getExamdate, without reformatting.
                String edate = "Exam Date: "+em.getExamdate();

                vh.tv_exam_subject_list_name.setText(subject);
                vh.tv_exam_subject_list_class.setText(classs);
                vh.tv_exam_subject_list_subject.setText(edate);

                // Replaced on every bind so a reused row reports its current item.
                vh.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            // Uses the position captured at bind and fetches the item again at tap
                            // time.
                            mOnItemClickListener.onItemClick(view, items.get(position), position);
                        }
                    }
                });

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
}
