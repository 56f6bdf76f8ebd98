package com.brinorel.desis.teacher.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Small drawables made in code.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A plain red 8dp circle, the marker of a day (an absence, or an event in CalendarActivity).
     * The text is not drawn.
     */
    public static Drawable getCircleDrawableForAbsent(Context context, String text) {
        int size = Tools.dpToPx(context, 8);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#E53935"));
        circle.setSize(size, size);
        return circle;
    }
}
