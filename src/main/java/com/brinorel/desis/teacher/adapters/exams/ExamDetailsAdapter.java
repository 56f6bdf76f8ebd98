/*
 * Lists one row per student for entering exam marks: photo, name, class, subject, total and
 * passing marks, an editable marks field, an absent checkbox and a submit button.
 * onCreateViewHolder inflates item_exam_marks_fill_item into an ExamDetaisViewHolder, and
 * onBindViewHolder fills it from the ExamDetail at that position and wires the checkbox and the
 * button. Pressing submit reads the marks and the absent state and passes them to the
 * OnItemClickListener set through setOnItemClickListener, which does whatever saving is done. One
 * constructor keeps the list as given; the other keeps only the entries of one class section.
 */
package com.brinorel.desis.teacher.adapters.exams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.exams.ExamDetail;
import com.brinorel.desis.teacher.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ExamDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ExamDetailsAdapter";

    private List<ExamDetail> items;

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;


    /**
     * Receives the row's item, the entered marks (0 when the field is empty or the student is
     * absent), and isabsent as 1 for absent or 0 otherwise.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ExamDetail obj, int enterredmarks, int isabsent, int position);
    }

    /**
     * Until this is called, the submit button does nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }
    /**
     * Shared by all rows but set again at the start of every submit, so it holds only the state of
     * the row last submitted.
     */
    int isabsent = 0;
    public class ExamDetaisViewHolder extends RecyclerView.ViewHolder {


        ImageView img_exam_marks_std_photo;
        TextView tv_exam_marks_std_name, tv_exam_marks_std_class, tv_exam_marks_std_subject, tv_exam_marks_total, tv_exam_marks_passing;
        EditText edit_exam_marks_obtained;
        Button btn_exam_marks_submit;
        CheckBox chk_exam_is_absent;


        ExamDetaisViewHolder(View v) {
            super(v);
            img_exam_marks_std_photo = (ImageView) v.findViewById(R.id.img_exam_marks_std_photo);
            tv_exam_marks_std_name = (TextView) v.findViewById(R.id.tv_exam_marks_std_name);
            tv_exam_marks_std_class = (TextView) v.findViewById(R.id.tv_exam_marks_std_class);
            tv_exam_marks_std_subject = (TextView) v.findViewById(R.id.tv_exam_marks_std_subject);
            tv_exam_marks_total = (TextView) v.findViewById(R.id.tv_exam_marks_total);
            tv_exam_marks_passing = (TextView) v.findViewById(R.id.tv_exam_marks_passing);
            edit_exam_marks_obtained = (EditText) v.findViewById(R.id.edit_exam_marks_obtained);
            btn_exam_marks_submit = (Button) v.findViewById(R.id.btn_exam_marks_submit);
            chk_exam_is_absent= (CheckBox) v.findViewById(R.id.chk_exam_is_absent);


        }
    }


    public ExamDetailsAdapter(Context ctx, List<ExamDetail> items) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Builds its own list of only the entries whose getClassSectionname equals sections, in input
     * order. The given list is not kept, so later changes to it are not seen, and no match gives
     * an empty list.
     */
    public ExamDetailsAdapter(Context ctx, List<ExamDetail> items, String sections) {

        this.ctx = ctx;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        for (ExamDetail exd : items) {
            if (exd.getClassSectionname().equals(sections)) {
                this.items.add(exd);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExamDetaisViewHolder vh = null;
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_marks_fill_item, parent, false);
            vh = new ExamDetaisViewHolder(view);

        } catch (Exception x) {
            Log.e(TAG, "onCreateViewHolder: ", x);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            final ExamDetail em = items.get(position);
            if (holder instanceof ExamDetaisViewHolder) {

                final ExamDetaisViewHolder vh = (ExamDetaisViewHolder) holder;

                // The launcher icon is passed as the placeholder to Tools.displayImageOriginal,
                // together with the thumbnail URL from getStdphotothumburl.
                Drawable placeholder = ctx.getResources().getDrawable(R.drawable.ic_launcher);
                Tools.displayImageOriginal(ctx, vh.img_exam_marks_std_photo, em.getStdphotothumburl(), placeholder);
                // Inner try: a failing getter leaves the remaining text views unset but still lets
                // the button and the checkbox be wired below.
                try {
                    vh.tv_exam_marks_std_name.setText(em.getStudentFullName());
                    vh.tv_exam_marks_std_class.setText(em.getClassFullName());
                    vh.tv_exam_marks_std_subject.setText(em.getSubjectname());
                    // Adding an empty string turns the numbers into text; a null value would
                    // become the word null.
                    String tmrks = em.getTotalmarks() + "";
                    String mrks = em.getMarksobtained() + "";
                    String minmrks = em.getMinmarks() + "";


                    vh.tv_exam_marks_total.setText(tmrks);
                    // Only a positive score is written into the field. No score, or one of 0 or
                    // less, empties it, so a reused row does not keep another student's marks.
                    if (em.getMarksobtained() != null && em.getMarksobtained() > 0) {
                        vh.edit_exam_marks_obtained.setText(mrks);
                    } else {
                        vh.edit_exam_marks_obtained.setText("");
                    }
                    vh.tv_exam_marks_passing.setText(minmrks);
                } catch (Exception ex) {
                    Log.e(TAG, "onBindViewHolder: ", ex);
                }


                // showSubmitButton decides this for each row; GONE also removes the button's space
                // from the layout.
                if (em.showSubmitButton()) {
                    vh.btn_exam_marks_submit.setVisibility(View.VISIBLE);
                } else {
                    vh.btn_exam_marks_submit.setVisibility(View.GONE);
                }

                // Checking absent disables marks entry. Unchecking it enables entry again without
                // clearing the text. Each bind starts unchecked, so a reused row does not carry
                // another student's absence.
                vh.chk_exam_is_absent.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        vh.edit_exam_marks_obtained.setEnabled(!b);
                    }
                });
                // The listener is set before this reset, so if a reused row was left checked, the
                // reset also enables its marks field again.
                vh.chk_exam_is_absent.setChecked(false);

                // The position is the one captured at this bind; the item is fetched again from
                // items when the button is tapped.
                vh.btn_exam_marks_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            if(vh.chk_exam_is_absent.isChecked()){
                                isabsent = 1;
                            } else {
                                isabsent = 0;
                            }
                            // Absent sends 0 marks whatever the field holds. Present with an empty
                            // field also sends 0; otherwise the text is read as an int, so a field
                            // holding 45 sends 45 with isabsent 0.
                            if(isabsent ==0) {
                                if (!vh.edit_exam_marks_obtained.getText().toString().equals("")) {
                                    int entemarks = Integer.parseInt(vh.edit_exam_marks_obtained.getText().toString());
                                    mOnItemClickListener.onItemClick(view, items.get(position), entemarks, isabsent,position);
                                } else  {
                                    mOnItemClickListener.onItemClick(view, items.get(position),0,isabsent,position);
                                }
                            }else{
                                mOnItemClickListener.onItemClick(view, items.get(position),0,isabsent,position);

                            }
                        }

                    }
                });


            } else {
                Log.e(TAG, "onBindViewHolder: is not instance of adapter's view holder");
            }
        } catch (Exception x) {
            // An out-of-range position or another failure is logged, and the row keeps its
            // previous content and listeners.
            Log.e(TAG, "onBindViewHolder: ", x);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
