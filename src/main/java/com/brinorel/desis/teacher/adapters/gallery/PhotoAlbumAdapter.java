/*
 * Shows a list of photo albums as rows: each row shows the album name, a photo count when one is
 * present, and a thumbnail loaded from its URL through Tools. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a position. Taps on the
 * row's parent layout go to the listener registered through setOnItemClickListener, together with
 * the album at that position, and are ignored while no listener is set.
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
import com.brinorel.desis.teacher.models.gallery.Photoalbumlist;
import com.brinorel.desis.teacher.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The empty list is replaced in the constructor by the caller's list reference, so item count
     * and binding follow that list.
     */
    private List<Photoalbumlist> items = new ArrayList<>();

    private Context ctx;
    /**
     * Null until setOnItemClickListener is called; it is checked at tap time, not at bind time.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Photoalbumlist obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public PhotoAlbumAdapter(Context context, List<Photoalbumlist> items) {
        this.items = items;
        ctx = context;
    }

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
        return new PhotoAlbumAdapter.OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Photoalbumlist p = items.get(position);
        if (holder instanceof PhotoAlbumAdapter.OriginalViewHolder) {
            final PhotoAlbumAdapter.OriginalViewHolder view = (PhotoAlbumAdapter.OriginalViewHolder) holder;

            view.name.setText(p.getAlbumname());
            // Both branches set visibility because rows are reused: a row hidden for an album with
            // a null count and later bound to an album with a count of 12 must be made visible
            // again to show "12".
            if (p.getPhotocount() == null){
                view.counter.setVisibility(View.GONE);
            }
            else{
                view.counter.setText(p.getPhotocount().toString());
                view.counter.setVisibility(View.VISIBLE);
            }
            Tools.displayImageOriginal(ctx, view.image, p.getGooglethmburl());

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The album is read again from the list using the position captured when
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
