// Stand-in for Material-Calendar-View's OnDayClickListener (not served here).
package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

public interface OnDayClickListener {
    /** The clicked day: its event when it has one, otherwise an EventDay without a marker. */
    void onDayClick(EventDay eventDay);
}
