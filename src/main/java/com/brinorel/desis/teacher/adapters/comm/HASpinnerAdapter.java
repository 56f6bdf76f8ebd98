/*
 * Feeds an adapter view with DESpinnerItem entries, showing each item's name in black in both the
 * closed view and the drop-down. Both view methods let ArrayAdapter inflate or recycle the row
 * from textViewResourceId, then overwrite its text. That resource must therefore be a plain
 * TextView, or the cast fails.
 */
package com.brinorel.desis.teacher.adapters.comm;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinorel.desis.teacher.models.comm.DESpinnerItem;

import java.util.List;

public class HASpinnerAdapter extends ArrayAdapter<DESpinnerItem> {

    private Context context;
    private List<DESpinnerItem> DESpinnerItemList;

    public HASpinnerAdapter(Context context, int textViewResourceId, List<DESpinnerItem> list) {
        super(context, textViewResourceId, list);
        this.context = context;
        this.DESpinnerItemList = list;
    }

    @Override
    public int getCount() {
        return DESpinnerItemList.size();
    }

    @Override
    public DESpinnerItem getItem(int position) {
        return DESpinnerItemList.get(position);
    }

    /**
     * Ids are positions, so an item's id changes if the list is reordered or items are inserted
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter first fills the text from the item's toString; the lines below replace it
        // with getItemname and force black text.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(DESpinnerItemList.get(position).getItemname());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView,@NonNull ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(DESpinnerItemList.get(position).getItemname());
        return view;
    }
}
