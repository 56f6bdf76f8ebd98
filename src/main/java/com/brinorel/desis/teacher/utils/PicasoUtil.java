package com.brinorel.desis.teacher.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a photo with Picasso into a (circle) image view.
 */
public class PicasoUtil {

    /**
     * placeholderRes is shown while loading, on failure and for an empty url. No fade-in, which a
     * CircleImageView cannot draw.
     */
    public void loadImagePicaso(Context ctx, String url, ImageView view, int placeholderRes) {
        // Picasso rejects an empty path; null makes it show the placeholder instead.
        String path = url == null || url.trim().isEmpty() ? null : url;
        Picasso.with(ctx)
                .load(path)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .noFade()
                .into(view);
    }
}
