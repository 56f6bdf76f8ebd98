package com.brinorel.desis.teacher.adapters.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.auth.respons.StudentDet;
import com.brinorel.desis.teacher.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendance list with multi-select; selection is tracked by adapter position in selected_items,
 * not by student.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private Context ctx;
    private List<StudentDet> studentDets;
    /**
     * Holds only true entries, since toggleSelection deletes on deselect, so size() equals the
     * number of selected rows.
     */
    private SparseBooleanArray selected_items;

    /**
     * Last position passed to toggleSelection, or -1 once that row has been rebound or data
     * removed.
     */
    private int current_selected_idx = -1;

    public AttendanceAdapter(Context ctx, List<StudentDet> studentDets) {
        this.ctx = ctx;
        this.studentDets = studentDets;
        selected_items = new SparseBooleanArray();

    }

    // Interface
    public interface OnClickListener {
        void onItemClick(View view, StudentDet obj, int pos);
        void onItemLongClick(View view, StudentDet obj, int pos);
    }

    private AttendanceAdapter.OnClickListener onClickListener = null;

    public void setOnClickListener(AttendanceAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView attTextStdName;
        public TextView attTextStdDesc;
        public TextView attImgLetter;
        public CircleImageView attImgStudent;
        public RelativeLayout lyt_checked;
        public RelativeLayout lyt_image;
        public View lyt_parent;

        public ViewHolder(View itemView) {
            super(itemView);

            attTextStdName = (TextView) itemView.findViewById(R.id.attTextStdName);
            attTextStdDesc = (TextView) itemView.findViewById(R.id.attTextStdDesc);

            attImgLetter = (TextView) itemView.findViewById(R.id.attImgLetter);
            attImgStudent = (CircleImageView) itemView.findViewById(R.id.attImgStudent);

            lyt_checked = (RelativeLayout) itemView.findViewById(R.id.lyt_checked);
            lyt_image = (RelativeLayout) itemView.findViewById(R.id.lyt_image);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
        }
    }


    @NonNull
    @Override
    public AttendanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_list, parent, false);
        return new AttendanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceAdapter.ViewHolder holder, final int position) {
        final StudentDet std_stdDet = studentDets.get(position);

        // Do some formatting on displays
        String student_name= std_stdDet.getStudentname() + " " + std_stdDet.getStudentsurname();
        String LblClsNm = std_stdDet.getClassname() + "-" + std_stdDet.getSectionname();
        String description = " | Roll No. " + std_stdDet.getRollno() + "GR-No. " + std_stdDet.getGrnumber();
        String std_description = LblClsNm + " | " + description;



        holder.attTextStdName.setText(student_name);
        holder.attTextStdDesc.setText(std_description);

        // Here item gets selected check for it
        holder.lyt_parent.setActivated(selected_items.get(position, false));

        // On even short click
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener == null)return;
                onClickListener.onItemClick(v, std_stdDet, position);
            }
        });

        // On even long click
        holder.lyt_parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so the short-click listener does not also
                // fire; with no listener it returns false and normal handling goes on.
                if(onClickListener == null)return false;
                onClickListener.onItemLongClick(v, std_stdDet, position);
                return true;
            }
        });

        toggleCheckedIcon(holder, position);
        displayImage(holder, std_stdDet);
    }

    private void displayImage(ViewHolder holder, StudentDet stdDet) {
        // With a thumbnail URL the circle shape is the placeholder and any tint and letter a
        // reused row kept are cleared; without one the circle is tinted white and the letter view
        // is shown instead.
        if(stdDet.getStdphotothumburl() != null){
            holder.attImgStudent.clearColorFilter();
            holder.attImgLetter.setVisibility(View.GONE);
            Drawable drawable = ctx.getResources().getDrawable(R.drawable.shape_circle);
            Tools.displayImageOriginalPicaso(ctx,holder.attImgStudent, stdDet.getStdphotothumburl(), drawable);
        }else{
            holder.attImgStudent.setImageResource(R.drawable.shape_circle);
            holder.attImgStudent.setColorFilter(Color.WHITE);
            holder.attImgLetter.setVisibility(View.VISIBLE);
        }

    }

    private void toggleCheckedIcon(ViewHolder holder, int position) {
        // Swaps the check badge and the photo; in either branch, rebinding the row last toggled
        // sets current_selected_idx back to -1.
        if(selected_items.get(position, false) == true){
            holder.lyt_image.setVisibility(View.GONE);
            holder.lyt_checked.setVisibility(View.VISIBLE);

            // If current_selected_idx floted to current selection than reset counter
            if(current_selected_idx == position) resetCurrentIndex();
        }else{
            holder.lyt_checked.setVisibility(View.GONE);
            holder.lyt_image.setVisibility(View.VISIBLE);

            // If current_selected_idx floted to current selection than reset counter
            if(current_selected_idx == position) resetCurrentIndex();
        }
    }

    private void resetCurrentIndex() {
        current_selected_idx = -1;
    }

    @Override
    public int getItemCount() {
        return studentDets.size();
    }

    /**
     *  Used for returning selected items
     * **/

    public List<Integer> getSelectedItems(){
        // Keys come out in ascending position order, as SparseBooleanArray keeps them sorted; null
        // is returned if building the list throws.
        try {
            List<Integer> items = new ArrayList<Integer>(selected_items.size());
            for (int i = 0; i < selected_items.size(); i++) {
                items.add(selected_items.keyAt(i));
            }
            return items;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Function clean up the selections from the list
     * **/
    public void clearSelections(){
        // Rebinds every row so the check badges and activated state clear together.
        selected_items.clear();
        notifyDataSetChanged();
    }

    /**
     * Function used to remove the element from array list
     * **/
    public void removeData(int position) {
        // No notify call is made here and the keys in selected_items are left as they are.
        studentDets.remove(position);
        resetCurrentIndex();
    }

    /**
     * Function used to return the total no of selected items
     * **/
    public int getSelectedItemCount() {
        return selected_items.size();
    }

    /**
     * Function return the element from array list instead of logged one in current selected idx
     * **/
    public StudentDet getItem(int position) {
        return studentDets.get(position);
    }

    /**
     * Function plays with selected items mapped key and a boolean value map and updates it based on
     * selections and deselections from the user
     * **/
    public void toggleSelection(int pos) {
        // Stored before flipping so the rebind triggered by notifyItemChanged below clears it
        // again.
        current_selected_idx = pos;
        // Deleting rather than storing false keeps the count exact, e.g. selecting 2 and 5 and
        // then deselecting 2 leaves size 1.
        if(selected_items.get(pos,false)){
            selected_items.delete(pos);
        }else{
            selected_items.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    public void selectAll() {
        try {
            // Each row not yet selected goes through toggleSelection, so rows already selected
            // stay selected and one change notification fires per newly selected row.
            for(int i = 0; i < studentDets.size(); i++){
                if(!selected_items.get(i, false)) toggleSelection(i);
            }
        }catch (Exception ex){
            Log.e("SlctAll", "selectAll: ", ex );
        }


    }
}
