/*
 * Shows a month calendar marked with events fetched from CalendarService, plus a list of the
 * events on a chosen day. onCreate binds the views, and initComponents then sets up the listeners
 * and the list and fetches the current month. Paging the calendar back or forward fetches the
 * month of the new page. A non-empty result goes to BindEventCalendar, which stores it in
 * deEvents, draws one marker per event and lists today's events. A day click runs BindeventList,
 * which filters deEvents by date string. deEvents holds only the last non-empty response, so day
 * clicks search only that month's events.
 */
package com.brinorel.desis.teacher.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.CalendarEventAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.events.DEEvent;
import com.brinorel.desis.teacher.network.CalendarService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.DrawableUtils;
import com.brinorel.desis.teacher.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends AppCompatActivity {
    @BindView(R.id.event_calendar)
    CalendarView event_calendar;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.recycler_view_event_calendar)
    RecyclerView recycler_view_event_calendar;

    /**
     * Events from the last non-empty fetch, searched on each day click; set to an empty list in
     * initComponents, so a click before any response lists nothing.
     */
    List<DEEvent> deEvents;
    /**
     * Calendar markers, rebuilt from scratch on each successful fetch and handed to event_calendar
     * as a whole.
     */
    List<EventDay> events = new ArrayList<>();
    int teacherId = 0;
    /**
     * Zero-based Calendar.MONTH value passed as-is to the service; for example, March is 2.
     */
    int month = 0;

    private static final String TAG = "CalendarActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Binding must come before initComponents, which dereferences event_calendar and the
        // RecyclerView at once.
        ButterKnife.bind(this);
        initComponents();
    }

    private void initComponents() {
        try {
            deEvents = new ArrayList<>();
            //get current month
            month = Calendar.getInstance().get(Calendar.MONTH);
            teacherId =  new AuthSqliteOperations(getApplicationContext()).GetTeacherId();
            // The page-change listeners read getCurrentPageDate after the page has turned, so
            // month follows whichever month is now shown.
            event_calendar.setOnPreviousPageChangeListener(() -> {
                //reload events when the month is changed
                month = event_calendar.getCurrentPageDate().get(Calendar.MONTH);
                GetEvents(month);
            });
            event_calendar.setOnForwardPageChangeListener(() -> {
                //reload events when the month is changed
                month = event_calendar.getCurrentPageDate().get(Calendar.MONTH);
                GetEvents(month);
            });
            // Each click rebuilds the day's list from deEvents without a network call.
            event_calendar.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    BindeventList(clickedDayCalendar);
                }
            });
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            recycler_view_event_calendar.setLayoutManager(llm);
            recycler_view_event_calendar.setItemAnimator(new DefaultItemAnimator());
            // The listener and layout setup have no order dependency on the fetch below, because
            // the response arrives through a later callback.
            recycler_view_event_calendar.setHasFixedSize(true);
            // The first load uses the device's current month, read above.
            GetEvents(month);
        } catch (Exception e) {
            Log.e(TAG, "initComponents: ", e);
        }
    }


    /**
     * Formats the clicked day as a padded yyyy-MM-dd string, so the fifth day gives "05", and
     * keeps only the events whose start string is exactly equal to it.
     */
    private void BindeventList(Calendar clickedDayCalendar) {
        try {
            // English, as in setCurrentDate, so the digits match the stored start strings whatever
            // the device's locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String dateString = simpleDateFormat.format(clickedDayCalendar.getTime());
            List<DEEvent> filteredEventList = new ArrayList<>();
            for(DEEvent de: deEvents){
                if(dateString.equals(de.getEventstart())){
                    filteredEventList.add(de);
                }
            }
            // A new adapter replaces the previous list on every call, so a day with no matches
            // clears the list instead of leaving old rows.
            CalendarEventAdapter adapter = new CalendarEventAdapter(getApplicationContext(),filteredEventList);
            recycler_view_event_calendar.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, "BindeventList: ", e);
        }
    }

    /**
     * Only a non-empty list reaches BindEventCalendar. A null list, an empty list, an ANError, an
     * unknown error or no network each show a toast and leave the current markers and deEvents
     * untouched.
     */
    private void GetEvents(int month) {
        try {
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                // month is forwarded unchanged, so the service receives the zero-based value.
                CalendarService.getInstance(getApplicationContext()).GetCalendar(1, month, new ApiStatusCallBack<List<DEEvent>>() {
                    @Override
                    public void onSuccess(List<DEEvent> eventList) {
                        if(eventList != null){
                            if(eventList.size() > 0){
                                BindEventCalendar(eventList);
                            }else{
                                Utility.showErrorMessage(CalendarActivity.this,"No record found for this month", Toast.LENGTH_SHORT);
                            }
                        }else{
                            Utility.showErrorMessage(CalendarActivity.this,"No record found for this month", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Utility.showErrorMessage(CalendarActivity.this,"No record found for this month", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        Utility.showErrorMessage(CalendarActivity.this,"No interenet connection", Toast.LENGTH_SHORT);
                    }
                });
            } else {
                Utility.showErrorMessage(CalendarActivity.this,"No interenet connection", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            Log.e(TAG, "GetEvents: ", e);
            Utility.showErrorMessage(CalendarActivity.this,e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Replaces deEvents and events together so that the markers and later day filtering agree. One
     * drawable instance is shared by every marker.
     */
    private void BindEventCalendar(List<DEEvent> eventList) {
        try {
            deEvents = eventList;
            events = new ArrayList<>();
            Drawable drawable = DrawableUtils.getCircleDrawableForAbsent(CalendarActivity.this,"");
            for (DEEvent de: deEvents) {
                // A start string that fails to parse yields null from setCurrentDate and is still
                // passed into the EventDay.
                Calendar calendar = setCurrentDate(de.getEventstart());
                events.add(new EventDay(calendar, drawable));
            }
            // After the markers are set, today's date is listed even when another month is
            // displayed; in that case the list is usually empty.
            event_calendar.setEvents(events);
            //show events for today
            BindeventList(Calendar.getInstance());
        } catch (Exception e) {
            Log.e(TAG, "GetEvents: ", e);
            Utility.showErrorMessage(CalendarActivity.this,e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Parses a yyyy-MM-dd string into a Calendar at midnight of that day in the default time zone.
     * On a parse failure it logs the error and returns null instead of throwing.
     */
    private Calendar setCurrentDate(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dt1 = format1.parse(date);
            calendar.setTime(dt1);
            return calendar;
        }catch (Exception e){
            Log.e(TAG, "setCurrentDate: ",e );
            return null;
        }
    }

    /**
     * Bound to btn_back through the matching _ViewBinding class.
     */
    @OnClick(R.id.btn_back)
    public void backButton(View view){
        onBackPressed();
    }

}
