// Stand-in for Material-Calendar-View's EventDay (not served here): a day and its marker drawable.
package com.applandeo.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.Calendar;

public class EventDay {
    private final Calendar day;
    private final Drawable drawable;

    public EventDay(Calendar day, Drawable drawable) {
        this.day = day;
        this.drawable = drawable;
    }

    public Calendar getCalendar() {
        return day;
    }

    Drawable getDrawable() {
        return drawable;
    }
}
