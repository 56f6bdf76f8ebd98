/*
 * Lists exams as rows showing the exam name with its class, the date range and the academic year,
 * and reports a tap on a row to an OnItemClickListener. onCreateViewHolder inflates
 * item_exams_list into an ExamMasterAdapterViewHolder. onBindViewHolder builds the three lines
 * from the ExamMaster at that position, and getItemCount gives the size of the list passed in. The
 * listener can be set at any time, and taps made while none is set are ignored.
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
import com.brinorel.desis.teacher.models.exams.ExamMaster;
import com.brinorel.desis.teacher.utils.Parser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExamMasterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ExamMasterAdapter";

    private List<ExamMaster> items;

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(View view, ExamMaster obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }


    public class ExamMasterAdapterViewHolder extends RecyclerView.ViewHolder {


        TextView tv_exam_list_name, tv_exam_list_class, tv_exam_list_acd_year;

        LinearLayout lyt_parent;

        ExamMasterAdapterViewHolder(View view) {
            super(view);
            tv_exam_list_name = (TextView) view.findViewById(R.id.tv_exam_list_name);
            tv_exam_list_class = (TextView) view.findViewById(R.id.tv_exam_list_class);
            tv_exam_list_acd_year = (TextView) view.findViewById(R.id.tv_exam_list_acd_year);
            lyt_parent = (LinearLayout) view.findViewById(R.id.lyt_parent);


        }
    }


    public ExamMasterAdapter(Context ctx, List<ExamMaster> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExamMasterAdapterViewHolder vh = null;
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exams_list, parent, false);
            vh = new ExamMasterAdapterViewHolder(view);

        } catch (Exception x) {
            // The failure is logged and the null vh is returned.
            Log.e(TAG, "onCreateViewHolder: ", x);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            final ExamMaster em = items.get(position);
            if (holder instanceof ExamMasterAdapterViewHolder) {

                ExamMasterAdapterViewHolder vh = (ExamMasterAdapterViewHolder) holder;


                // For example, exam name Term 1 with class 5 gives Term 1 for Class - 5.
                String ename = em.getExamname() + " for Class - " + em.getClassname();
                vh.tv_exam_list_name.setText(ename);


                try {
                    // Both dates must be in yyyy-MM-dd form. A parse failure empties the date line,
                    // and the rest of the row still binds.
                    SimpleDateFormat mdyFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date dates = mdyFormat.parse(em.getStartsfrom());
                    Date datee = mdyFormat.parse(em.getEndsto());
                    // Each part comes from Parser.getFormatedDate with the pattern shown: dd for
                    // the day, and MMM and yyyy in the line below.
                    String sdate = Parser.getFormatedDate(dates, "dd");
                    String edate = Parser.getFormatedDate(datee, "dd");

                    // The line reads From dd-MMM to dd-MMM yyyy. Only the end date's year is
                    // shown, so a range that crosses a year end shows just the later year.
                    String dstr = "From " + sdate + "-" + Parser.getFormatedDate(dates, "MMM") + " to " + edate + "-" + Parser.getFormatedDate(datee, "MMM") + " " + Parser.getFormatedDate(datee, "yyyy");
                    vh.tv_exam_list_class.setText(dstr);
                } catch (Exception xx) {
                    vh.tv_exam_list_class.setText("");
                    Log.e(TAG, "onBindViewHolder: ", xx);
                }

                String acd_year = "Acadmic Year : " + em.getAcadmicyear();
                vh.tv_exam_list_acd_year.setText(acd_year);

                // Replaced on every bind. When tapped, it reads items at the position captured
                // here, and it does nothing while no listener is set.
                vh.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view, items.get(position), position);
                        }
                    }
                });

            } else {
                // Reached only if a holder of another type is bound here; the row is left
                // untouched.
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }
        } catch (Exception x) {
            // An out-of-range position or a failing getter is logged; the click listener is then
            // not replaced.
            Log.e(TAG, "onBindViewHolder: ", x);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
