// Stand-in for Material-Calendar-View's CalendarView (not served here): a month view built in
// code. A header with previous/next buttons (content descriptions "previous" and "next") and the
// month title, then rows of seven day cells; each day cell is a TextView tagged with its
// day-of-month Integer, showing its event's marker drawable as background.
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {
    /** The first day of the month shown, at midnight. */
    private final Calendar currentPage = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private List<EventDay> events = new ArrayList<>();
    private OnDayClickListener onDayClickListener;
    private OnCalendarPageChangeListener onPreviousPageChangeListener;
    private OnCalendarPageChangeListener onForwardPageChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        currentPage.set(Calendar.DAY_OF_MONTH, 1);
        currentPage.set(Calendar.HOUR_OF_DAY, 0);
        currentPage.set(Calendar.MINUTE, 0);
        currentPage.set(Calendar.SECOND, 0);
        currentPage.set(Calendar.MILLISECOND, 0);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(pageButton("<", "previous", -1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(pageButton(">", "next", 1));
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        showPage();
    }

    public void setEvents(List<EventDay> eventDays) {
        events = eventDays;
        showPage();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        onDayClickListener = listener;
    }

    public void setOnPreviousPageChangeListener(OnCalendarPageChangeListener listener) {
        onPreviousPageChangeListener = listener;
    }

    public void setOnForwardPageChangeListener(OnCalendarPageChangeListener listener) {
        onForwardPageChangeListener = listener;
    }

    /** The first day of the month shown. */
    public Calendar getCurrentPageDate() {
        return (Calendar) currentPage.clone();
    }

    private Button pageButton(String text, String description, final int months) {
        Button button = new Button(getContext());
        button.setId(generateViewId());
        button.setText(text);
        button.setContentDescription(description);
        button.setOnClickListener(v -> {
            currentPage.add(Calendar.MONTH, months);
            showPage();
            OnCalendarPageChangeListener listener = months < 0 ? onPreviousPageChangeListener : onForwardPageChangeListener;
            if (listener != null)
                listener.onChange();
        });
        return button;
    }

    /** Rebuilds the title and the grid for the month in currentPage. */
    private void showPage() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentPage.getTime()));
        grid.removeAllViews();
        int firstDayOfWeek = currentPage.getFirstDayOfWeek();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        LinearLayout row = addRow();
        for (int i = 0; i < 7; i++)
            row.addView(cell(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]), cellParams());

        int offset = (currentPage.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = currentPage.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < (offset + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0)
                row = addRow();
            int day = i - offset + 1;
            row.addView(day >= 1 && day <= days ? dayCell(day) : cell(""), cellParams());
        }
    }

    private TextView dayCell(int day) {
        final Calendar date = (Calendar) currentPage.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        final EventDay event = eventOn(date);
        TextView cell = cell(String.valueOf(day));
        cell.setTag(day);
        if (event != null && event.getDrawable() != null) {
            Drawable.ConstantState state = event.getDrawable().getConstantState();
            // The event's drawable becomes the whole cell's background here, whereas the library
            // draws it as a small icon under the day number.
            cell.setBackground(state != null ? state.newDrawable() : event.getDrawable());
        }
        cell.setOnClickListener(v -> {
            if (onDayClickListener != null)
                onDayClickListener.onDayClick(event != null ? event : new EventDay(date, null));
        });
        return cell;
    }

    private EventDay eventOn(Calendar date) {
        for (EventDay event : events) {
            Calendar day = event.getCalendar();
            if (day != null && day.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR))
                return event;
        }
        return null;
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        grid.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setText(text);
        return cell;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
