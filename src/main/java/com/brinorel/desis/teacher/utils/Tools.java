package com.brinorel.desis.teacher.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image loading (Picasso) and unit conversion for the screens.
 */
public final class Tools {

    private Tools() {
    }

    /**
     * Loads url into view at its original size. An empty url shows nothing.
     */
    public static void displayImageOriginal(Context ctx, ImageView view, String url) {
        displayImageOriginal(ctx, view, url, null);
    }

    /**
     * Loads url into view, showing placeholder while loading, on failure and for an empty url.
     */
    public static void displayImageOriginal(Context ctx, ImageView view, String url, Drawable placeholder) {
        load(ctx, view, url, placeholder, view instanceof CircleImageView);
    }

    /**
     * Same as displayImageOriginal with a placeholder, without Picasso's fade-in (the circle view
     * cannot draw it).
     */
    public static void displayImageOriginalPicaso(Context ctx, ImageView view, String url, Drawable placeholder) {
        load(ctx, view, url, placeholder, true);
    }

    public static int dpToPx(Context ctx, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics()));
    }

    /**
     * Picasso rejects an empty path, so an empty url is passed on as null: Picasso then cancels any
     * earlier request for the view and shows the placeholder (or clears the view).
     */
    private static void load(Context ctx, ImageView view, String url, Drawable placeholder, boolean noFade) {
        RequestCreator request = Picasso.with(ctx).load(url == null || url.trim().isEmpty() ? null : url);
        if (placeholder != null) {
            request.placeholder(placeholder).error(placeholder);
        }
        if (noFade) {
            request.noFade();
        }
        request.into(view);
    }
}
