/*
 * Shows a list of photos as rows built from the album row layout: each row shows the photo title
 * in 12sp text, hides the count view, and loads the thumbnail from its URL through Tools.
 * RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a
 * position. Taps on the row's parent layout go to the listener registered through
 * setOnItemClickListener, together with the photo at that position. Taps that arrive before any
 * listener is set are ignored.
 */
package com.brinorel.desis.teacher.adapters.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.models.gallery.Albumphotolist;
import com.brinorel.desis.teacher.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The empty list is replaced in the constructor by the caller's list reference, so item count
     * and binding follow whatever that list holds.
     */
    private List<Albumphotolist> items = new ArrayList<>();

    private Context ctx;
    /**
     * Stays null until setOnItemClickListener is called; it is read at tap time, so a listener set
     * after rows were bound still receives taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Albumphotolist obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AlbumPhotoAdapter(Context context, List<Albumphotolist> items) {
        this.items = items;
        ctx = context;
    }

    /**
     * Finds the four row views once per inflated row, so binding only sets values on them.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView counter;
        public View lyt_parent;
        public ImageView image;

        public OriginalViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image_photo_album);
            name = (TextView) view.findViewById(R.id.text_view_photo_album_name);
            counter = (TextView) view.findViewById(R.id.text_view_photo_album_count);
            lyt_parent = view.findViewById(R.id.lyt_photo_albul_list_parent);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_list, parent, false);
        return new AlbumPhotoAdapter.OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Albumphotolist p = items.get(position);
        if (holder instanceof AlbumPhotoAdapter.OriginalViewHolder) {
            final AlbumPhotoAdapter.OriginalViewHolder view = (AlbumPhotoAdapter.OriginalViewHolder) holder;

            view.name.setText(p.getPhototitle());
            view.name.setTextSize(12);
            // The layout is shared with album rows, where this view shows a photo count; photo
            // rows always hide it.
            view.counter.setVisibility(View.GONE);

            Tools.displayImageOriginal(ctx, view.image, p.getGooglethmburl());

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The photo is read again from the list using the position captured when
                        // the row was bound.
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
