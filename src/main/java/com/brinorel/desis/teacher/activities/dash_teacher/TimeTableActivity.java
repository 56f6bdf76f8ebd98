/*
 * Shows a teacher's weekly timetable as six day tabs, Monday to Saturday, backed by a ViewPager.
 * On create, the teacher id read from the local auth store selects rows in the local timetable
 * table. If there are none, the timetable is fetched from the server and saved locally, and only
 * then are tabs built; otherwise tabs are built at once. A progress layout is shown while the
 * network request runs, each callback hides it and shows the tab container, and after tabs are
 * built the pager jumps to the current weekday.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.content.ContentValues;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.comm.TabPagerAdapters;
import com.brinorel.desis.teacher.adapters.comm.TimeTableAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.comm.TimeTable;
import com.brinorel.desis.teacher.network.TimeTableService;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.offdao.comn.TimeTableSqliteOperations;
import com.brinorel.desis.teacher.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeTableActivity extends AppCompatActivity {
    private final static String TAG = TimeTableActivity.class.getSimpleName();

    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.lyt_progress_time)
    LinearLayout lyt_progress_time;
    @BindView(R.id.progress_time)
    ProgressBar progress_time;
    @BindView(R.id.viewpagerTab)
    ViewPager viewpagerTab;
    @BindView(R.id.btn_back)
    Button btn_back;

    private List<TimeTable> mtimeTables;

    private TimeTableAdapter mAdapter;
    /**
     * Passed unchanged as the first argument of the server timetable request.
     */
    private int pactionId = -4;
    /**
     * Teacher id from the auth store, set in onCreate before any lookup; both the local count and
     * the server request filter by it.
     */
    private int plookupid = 0;
    private int currentTabPosition = 0;

    /**
     * Chooses between local and server data by row count alone: any saved row, even one, skips the
     * network and builds tabs from what is stored.
     */
    private void getTimetable() {
        try {
            TimeTableSqliteOperations mTimeTableService = new TimeTableSqliteOperations(getApplicationContext());
            long count = mTimeTableService.GetTimetableCount(0, this.plookupid);
            if (count == 0) {
                getTimetableFromServer();
            } else {
                buildFragmentTabs();
            }
        } catch (Exception ex) {
            Log.e(TAG, "getTimetable: ", ex);
        }
    }

    private void getTimetableFromServer() {

        try {
            lyt_progress_time.setVisibility(View.VISIBLE);
            lyt_progress_time.setAlpha(1);
            TimeTableService mTimeTableService = TimeTableService.getInstance(getApplicationContext());
            mTimeTableService.GetTimeTable(this.pactionId, this.plookupid, new ApiStatusCallBack<List<TimeTable>>() {
                @Override
                public void onSuccess(List<TimeTable> result) {
                    // An empty result is handled like a failure: progress is hidden and the empty
                    // tab container is shown with a message, without building tabs.
                    if (result.size() > 0) {
                        long cnt = saveTimetable(result);
                        // Tabs are built only when at least one row was written; a zero count,
                        // which saveTimetable also returns after an exception, leaves the tabs
                        // unbuilt.
                        if (cnt > 0) {
                            Utility.showErrorMessage(TimeTableActivity.this, "successfully saved timetable", Toast.LENGTH_SHORT);
                            buildFragmentTabs();
                        } else {
                            lyt_progress_time.setVisibility(View.GONE);
                            ll_tabs.setVisibility(View.VISIBLE);
                            Utility.showErrorMessage(TimeTableActivity.this, "could not save timetable", Toast.LENGTH_SHORT);
                        }
                    } else {
                        lyt_progress_time.setVisibility(View.GONE);
                        ll_tabs.setVisibility(View.VISIBLE);
                        Utility.showErrorMessage(TimeTableActivity.this, "No record +found for timetable", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    lyt_progress_time.setVisibility(View.GONE);
                    ll_tabs.setVisibility(View.VISIBLE);
                    Utility.showErrorMessage(TimeTableActivity.this, "No record found for timetable", Toast.LENGTH_SHORT);
                }

                @Override
                public void onUnknownError(Exception ex) {
                    lyt_progress_time.setVisibility(View.GONE);
                    ll_tabs.setVisibility(View.VISIBLE);
                    Utility.showErrorMessage(TimeTableActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "getTimetable: ", ex);
            Utility.showErrorMessage(this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Converts each TimeTable to a ContentValues row and hands the whole batch to one
     * saveMultipleTimetables call, returning its count; any exception is logged and yields 0,
     * which the caller reads as nothing saved.
     */
    private long saveTimetable(List<TimeTable> timetables) {
        long cnt = 0;
        try {
            TimeTableSqliteOperations mTimetableSq = new TimeTableSqliteOperations(getApplicationContext());
            ArrayList<ContentValues> mRows = new ArrayList<>();
            for (TimeTable tt : timetables) {
                mRows.add(tt.getContentValues());
            }
            cnt = mTimetableSq.saveMultipleTimetables(mRows);
        } catch (Exception ex) {
            Log.e(TAG, "saveTimetable: ", ex);
        }
        return cnt;
    }

    /**
     * Hides the progress layout and shows the tab container first, so the screen leaves the
     * loading state even when a later step throws.
     */
    private void buildFragmentTabs() {
        try {
            lyt_progress_time.setVisibility(View.GONE);
            ll_tabs.setVisibility(View.VISIBLE);
            // getColorStateList and getColor on a Context exist only from API 23, so older devices
            // keep the layout's default tab colours.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tabLayout.setTabTextColors(getColorStateList(R.color.colorTextWhite));
                tabLayout.setSelectedTabIndicatorColor(getColor(R.color.colorBackgroundTab));
            }
            tabLayout.addTab(tabLayout.newTab().setText("Mon"));
            tabLayout.addTab(tabLayout.newTab().setText("Tue"));
            tabLayout.addTab(tabLayout.newTab().setText("Wed"));
            tabLayout.addTab(tabLayout.newTab().setText("Thu"));
            tabLayout.addTab(tabLayout.newTab().setText("Fri"));
            tabLayout.addTab(tabLayout.newTab().setText("Sat"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpagerTab);
            // The adapter is given the tab count, 6 here, so the pager has one page per day tab.
            final TabPagerAdapters adapter = new TabPagerAdapters(getSupportFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            // Two listeners keep pager and tabs in step: swiping a page moves the tab indicator,
            // and selecting a tab moves the pager to the same index.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition()); //setting current selected item over viewpager
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Runs 100 ms later on the pager's queue, after the adapter has been attached, to open
            // today's page.
            viewPager.postDelayed(() -> {
                try {
                    // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, so subtracting 2 maps
                    // Monday (2) to page 0 and Saturday (7) to page 5; Sunday is special-cased to
                    // page 0, the Mon tab.
                    currentTabPosition = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    if (currentTabPosition == 1) {
                        currentTabPosition = 0;
                    } else {
                        currentTabPosition = currentTabPosition - 2;
                    }
                    viewPager.setCurrentItem(currentTabPosition);
                } catch (Exception ex) {
                    Log.e(TAG, "run: ", ex);
                }
            }, 100);
        } catch (Exception ex) {
            Utility.showErrorMessage(this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        // Binding must come before getTimetable, which touches the progress layout and tab views
        // right away.
        ButterKnife.bind(this);
        AuthSqliteOperations mAuthService = new AuthSqliteOperations(getApplicationContext());

        plookupid = mAuthService.GetTeacherId();
        getTimetable();
    }

    @OnClick(R.id.btn_back)
    void backPress() {
        this.onBackPressed();
    }
}
