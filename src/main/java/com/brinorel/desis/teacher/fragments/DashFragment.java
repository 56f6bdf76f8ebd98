/*
 * Builds the teacher dashboard screen. onCreateView inflates the layout and has ButterKnife fill
 * the annotated view fields through DashFragment_ViewBinding. It then fills in the name, address
 * and photo from the teacher profile kept in local SQLite storage. Each dashboard tile and the
 * floating button is tied by an @OnClick handler to one activity, which the handler opens through
 * Utility.launchActivityWithContext with the fragment's context. The view fields must be bound
 * before bindTeacherDetails runs, since it writes straight into them.
 */
package com.brinorel.desis.teacher.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.activities.AboutActivity;
import com.brinorel.desis.teacher.activities.AnnouncementsActivity;
import com.brinorel.desis.teacher.activities.CalendarActivity;
import com.brinorel.desis.teacher.activities.GalleryActivity;
import com.brinorel.desis.teacher.activities.NoticeBoardActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.AttendanceActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.ExamActivity;
import com.brinorel.desis.teacher.activities.dash_teacher.TimeTableActivity;
import com.brinorel.desis.teacher.models.auth.respons.Teacherprofile;
import com.brinorel.desis.teacher.offdao.auth.AuthSqliteOperations;
import com.brinorel.desis.teacher.utils.Tools;
import com.brinorel.desis.teacher.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashFragment extends Fragment {
    private static final String TAG = DashFragment.class.getSimpleName();

    /**
     * Each field below is assigned by DashFragment_ViewBinding from the view with the matching id.
     * The seven text tiles and fab_button also get the click listeners that call the handlers
     * further down.
     */
    @BindView(R.id.tv_attendance)
    TextView tv_attendance;

    @BindView(R.id.tv_exam)
    TextView tv_exam;

    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @BindView(R.id.tv_announcement)
    TextView tv_announcement;

    @BindView(R.id.tv_calendar)
    TextView tv_calendar;

    @BindView(R.id.tv_gallery)
    TextView tv_gallery;

    @BindView(R.id.tv_timeTable)
    TextView tv_timeTable;

    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.img_teacher)
    CircleImageView img_teacher;

    @BindView(R.id.fab_button)
    FloatingActionButton fab_button;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A failure while inflating or binding is logged and null is returned, which the Fragment
        // framework treats as a fragment with no view; errors inside bindTeacherDetails are caught
        // there and never reach this block.
        try {
            View view = inflater.inflate(R.layout.fragment_dash, container, false);
            // Binding must come before bindTeacherDetails. ButterKnife throws when a required id
            // is missing from fragment_dash, and that exception lands in the catch below.
            ButterKnife.bind(this, view);

            bindTeacherDetails();

            return view;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: ", e);
            return null;
        }
    }

    private void bindTeacherDetails() {
        try {

            // The profile is read fresh from the local store each time the view is created. If it
            // is null, the dereference below throws, the error is logged, and the header keeps its
            // layout text.
            AuthSqliteOperations authSqliteOperations = new AuthSqliteOperations(getActivity());
            Teacherprofile teacherprofile = authSqliteOperations.GetTeacherprofile();

            // The full name is empname and fathersname joined by one space, so "X" and "Y" give "X
            // Y". A null part shows as the word null, because that is how string concatenation
            // renders it.
            tv_teacher_name.setText(teacherprofile.getEmpname() + " " + teacherprofile.getFathersname());
            tv_address.setText(teacherprofile.getAddress());
            // The photo comes from the profile's thumbnail URL and is loaded into the round image
            // view by Tools.displayImageOriginal.
            Tools.displayImageOriginal(getContext(), img_teacher, teacherprofile.getTeacherphotothumburl());
        } catch (Exception ex) {
            Log.e(TAG, "bindTeacherDetails: ", ex);
        }
    }

    /**
     * These handlers are reached only through the listeners set in DashFragment_ViewBinding. Each
     * passes getContext(), which is null if the fragment is no longer attached when the click
     * arrives.
     */
    @OnClick(R.id.tv_attendance)
    public void openAttendance(View view) {
        Utility.launchActivityWithContext(getContext(), AttendanceActivity.class);
    }

    @OnClick(R.id.fab_button)
    public void openAboutPage(View view) {
        Utility.launchActivityWithContext(getContext(), AboutActivity.class);
    }

    @OnClick(R.id.tv_gallery)
    public void openGallery(View view) {
        Utility.launchActivityWithContext(getContext(), GalleryActivity.class);
    }

    @OnClick(R.id.tv_notice)
    public void openNoticeBoard(View view) {
        Utility.launchActivityWithContext(getContext(), NoticeBoardActivity.class);
    }

    @OnClick(R.id.tv_announcement)
    public void openAnnouncement(View view) {
        Utility.launchActivityWithContext(getContext(), AnnouncementsActivity.class);
    }

    @OnClick(R.id.tv_exam)
    public void openExam(View view) {
        Utility.launchActivityWithContext(getContext(), ExamActivity.class);
    }

    @OnClick(R.id.tv_timeTable)
    public void openTimeTable(View view) {
        Utility.launchActivityWithContext(getContext(), TimeTableActivity.class);
    }

    @OnClick(R.id.tv_calendar)
    public void openCalendar(View view) {
        Utility.launchActivityWithContext(getContext(), CalendarActivity.class);
    }
}
