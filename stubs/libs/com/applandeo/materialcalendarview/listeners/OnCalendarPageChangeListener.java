// Stand-in for Material-Calendar-View's OnCalendarPageChangeListener (not served here).
package com.applandeo.materialcalendarview.listeners;

public interface OnCalendarPageChangeListener {
    /** Called after the calendar moved to another month. */
    void onChange();
}
