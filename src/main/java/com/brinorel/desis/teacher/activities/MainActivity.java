/*
 * Builds the home screen in onCreate: it binds the views, reads the stored profile into the
 * drawer, may enable the push subscription, and sets up the three-page pager with its tab clicks.
 * Tab clicks change the pager page, and each page change reaches selectTab through the pager
 * listener, which stores the index, moves the underline and refreshes the Admin chat badge.
 * Between onResume and onPause, a local receiver for "pushNotification" refreshes the notification
 * count. teacherId is read once from the database and keys both chat-count calls.
 */
package com.brinorel.desis.teacher.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.dash_teacher.ExamActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.NotificationActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.TimeTableActivity;
import com.brinorel.desis.teacher.fragments.AdminFragment;
import com.brinorel.desis.teacher.fragments.ClassFragment;
import com.brinorel.desis.teacher.fragments.DashFragment;
import com.brinorel.desis.teacher.models.auth.respons.Teacherclas;
import com.brinorel.desis.teacher.models.auth.respons.Teacherprofile;
import com.brinorel.desis.teacher.models.auth.respons.TecherAuth;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.offdao.chatting.ChattingWrapper;
import com.brinorel.desis.teacher.offdao.notif.NotificationWrapper;
import com.brinorel.desis.teacher.utils.PrefHandler;
import com.brinorel.desis.teacher.utils.Tools;
import com.brinorel.desis.teacher.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Home screen: three pages (Dashboard, Teachers, Admin) switched by the tab row, and a drawer with
 * the stored teacher's header and shortcuts. The page shown is saved for PrefHandler.getFrageIndex.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @BindView(R.id.drawer_opener)
    View drawer_opener;
    @BindView(R.id.Drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_Drawer_Opener)
    ScrollView scrollViewDrawerOpener;
    @BindView(R.id.firstLayout)
    LinearLayout firstLayout;
    @BindView(R.id.secondLayout)
    LinearLayout secondLayout;
    @BindView(R.id.thirdLayout)
    LinearLayout thirdLayout;
    @BindView(R.id.tv_Dashboard)
    TextView tv_Dashboard;
    @BindView(R.id.tv_Teachers)
    TextView tv_Teachers;
    @BindView(R.id.tv_Admin)
    TextView tv_Admin;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.view_dash)
    View view_dash;
    @BindView(R.id.view_teacher)
    View view_teacher;
    @BindView(R.id.view_admin)
    View view_admin;
    @BindView(R.id.img_profile_image)
    CircleImageView img_profile_image;
    @BindView(R.id.tv_profile_name)
    TextView tv_profile_name;
    @BindView(R.id.tv_drawer_class)
    TextView tv_drawer_class;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_notification_badge)
    TextView tv_notification_badge;

    /**
     * Read from the launching intent's "techerAuth" extra, and null when the intent carries no
     * extras.
     */
    TecherAuth techerAuth;
    /**
     * Stays 0 if bindTeacherDetails throws before GetTeacherId returns. The chat counts and the
     * read update are then asked for teacher 0.
     */
    int teacherId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null)
            techerAuth = getIntent().getExtras().getParcelable("techerAuth");
        // Runs before onResume's selectTab, so the chat badge and read update use the stored
        // teacher id.
        bindTeacherDetails();
        // A failure while toggling pushes is only logged, so the pager below is still set up.
        try {
            // Subscribes to the push topic once a session token exists and pushes are not off.
            if (PrefHandler.isNotificationEnable(this))
                PrefHandler.togglePushNotifications(this, true);
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }

        viewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // All three pages stay alive, so AdminFragment's view (and its receiver) is made only once.
        viewpager.setOffscreenPageLimit(2);
        // setCurrentItem from a tab click also fires onPageSelected when the page actually
        // changes, so swipes and clicks both reach selectTab.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Tapping the tab that is already shown does not change the page, so selectTab does not
        // run again.
        firstLayout.setOnClickListener(v -> viewpager.setCurrentItem(0));
        secondLayout.setOnClickListener(v -> viewpager.setCurrentItem(1));
        thirdLayout.setOnClickListener(v -> viewpager.setCurrentItem(2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the pager makes its fragments, so they read the index of the page shown.
        selectTab(viewpager.getCurrentItem());
        // Re-read on each resume, because the receiver is unregistered while paused and any
        // broadcast sent then is missed.
        setNotificationBadge();
        // Registered here and removed in onPause, so the receiver is registered only while the
        // screen is in front and never twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushNotificationReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushNotificationReceiver);
        super.onPause();
    }

    /**
     * Drawer header from the stored profile and its first class.
     */
    private void bindTeacherDetails() {
        try {
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getApplicationContext());
            teacherId = authSqliteOperations.GetTeacherId();
            Teacherprofile teacherprofile = authSqliteOperations.GetTeacherprofile();
            // If the profile lookup returns null, the NullPointerException is caught below and the
            // remaining header views keep their layout text.
            tv_profile_name.setText(teacherprofile.getEmpname());
            tv_address.setText(teacherprofile.getAddress());
            Tools.displayImageOriginal(this, img_profile_image, teacherprofile.getTeacherphotothumburl());
            Teacherclas teacherclas = authSqliteOperations.GetTeacherFirstclas();
            // The class line is set only when the first class has a classname; the text shown is
            // its combined class and section name.
            if (teacherclas.getClassname() != null)
                tv_drawer_class.setText(teacherclas.getClassSectioname());
        } catch (Exception ex) {
            Log.e(TAG, "bindTeacherDetails: ", ex);
        }
    }

    /**
     * Saves the page index and shows the underline under its tab. Showing Admin marks the chat
     * read, as AdminFragment does while its page is shown.
     */
    private void selectTab(int position) {
        // Stored on every call, including the onResume call, so the saved index always matches the
        // page last shown.
        PrefHandler.setFrageIndex(this, position);
        // INVISIBLE keeps each underline's space in the layout, so the tab row does not shift when
        // the selection moves.
        view_dash.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view_teacher.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        view_admin.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        // The update runs before setChattingBadg below, so the count is read after the messages
        // are marked.
        if (position == 2)
            new ChattingWrapper(this).updateReadCount(teacherId);
        setChattingBadg();
    }

    /**
     * Shows the unread chat count on the Admin tab, e.g. "Admin (2)"; plain "Admin" at 0.
     */
    public void setChattingBadg() {
        long count = new ChattingWrapper(this).GetTeachermsgsUnReadCount(teacherId);
        // The count is taken for teacherId, so with teacherId still 0 it counts the messages
        // stored for teacher 0.
        tv_Admin.setText(count > 0 ? "Admin (" + count + ")" : "Admin");
    }

    private void setNotificationBadge() {
        long count = new NotificationWrapper(this).GetNotificationUnReadCount();
        // For example, 5 unread shows "5". At 0 the badge is GONE and takes no space.
        tv_notification_badge.setText(String.valueOf(count));
        tv_notification_badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * LocalBroadcastManager delivers on the main thread, so the badge view can be updated directly
     * here.
     */
    private BroadcastReceiver mPushNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setNotificationBadge();
        }
    };

    @OnClick(R.id.drawer_opener)
    void openDrawer(View view) {
        drawerLayout.openDrawer(scrollViewDrawerOpener);
    }

    @OnClick(R.id.tv_home)
    void closeDrawer() {
        drawerLayout.closeDrawer(scrollViewDrawerOpener);
    }

    @OnClick(R.id.tv_timeTable)
    void tv_timeTable(View view) {
        // The drawer is closed before the launch, so it is already shut when the user comes back.
        closeDrawer();
        Utility.launchActivityWithContext(this, TimeTableActivity.class);
    }

    @OnClick(R.id.tv_exam)
    void tv_exam(View view) {
        closeDrawer();
        Utility.launchActivityWithContext(this, ExamActivity.class);
    }

    @OnClick(R.id.tv_notice)
    void tv_notice(View view) {
        closeDrawer();
        Utility.launchActivityWithContext(this, NoticeBoardActivity.class);
    }

    @OnClick(R.id.tv_announcement)
    void tv_announcement(View view) {
        closeDrawer();
        Utility.launchActivityWithContext(this, AnnouncementsActivity.class);
    }

    @OnClick(R.id.rl_notification)
    void notified() {
        closeDrawer();
        Utility.launchActivityWithContext(this, NotificationActivity.class);
    }

    @OnClick(R.id.tv_exit)
    void closeApp() {
        // Finishes this activity and the activities below it in the task that share its affinity.
        finishAffinity();
    }

    /**
     * Page 0 Dashboard, 1 Teachers (class tiles), 2 Admin (chat).
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            // FragmentPagerAdapter keeps the fragments it made in the FragmentManager and
            // reattaches them, so getItem runs only for a page it has not made yet.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // default covers position 0 and any position outside 1 and 2.
            switch (position) {
                case 1:
                    return new ClassFragment();
                case 2:
                    return new AdminFragment();
                default:
                    return new DashFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem. The offscreen limit of 2 set in onCreate is this
            // count minus one, which keeps all pages alive.
            return 3;
        }
    }
}
