/*
 * Connects DashFragment's annotated fields and click handlers to the views of an inflated layout,
 * and later undoes that connection. The constructor looks up each id in the source view, casts it
 * to the field's type and stores it on the target. For the eight clickable views it also installs
 * a DebouncingOnClickListener that forwards to the matching handler. Each clickable view is kept
 * in its own field so unbind can detach those listeners after clearing the target's view fields.
 * Build one instance per inflated view, and call unbind only once.
 */
package com.brinorel.desis.teacher.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private DashFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can still remove
   * that listener after the target's own field has been set to null.
   */
  private View view2131362261;

  private View view2131362269;

  private View view2131362291;

  private View view2131362256;

  private View view2131362262;

  private View view2131362284;

  private View view2131362304;

  private View view2131361936;

  @UiThread
  public DashFragment_ViewBinding(final DashFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_attendance, "field 'tv_attendance' and method 'openAttendance'");
    target.tv_attendance = Utils.castView(view, R.id.tv_attendance, "field 'tv_attendance'", TextView.class);
    view2131362261 = view;
    // The debouncing listener ignores a click that arrives before the main thread's next pass
    // after an earlier one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAttendance(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tv_exam' and method 'openExam'");
    target.tv_exam = Utils.castView(view, R.id.tv_exam, "field 'tv_exam'", TextView.class);
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'openNoticeBoard'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNoticeBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announcement, "field 'tv_announcement' and method 'openAnnouncement'");
    target.tv_announcement = Utils.castView(view, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAnnouncement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tv_calendar' and method 'openCalendar'");
    target.tv_calendar = Utils.castView(view, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    view2131362262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "field 'tv_gallery' and method 'openGallery'");
    target.tv_gallery = Utils.castView(view, R.id.tv_gallery, "field 'tv_gallery'", TextView.class);
    view2131362284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeTable, "field 'tv_timeTable' and method 'openTimeTable'");
    target.tv_timeTable = Utils.castView(view, R.id.tv_timeTable, "field 'tv_timeTable'", TextView.class);
    view2131362304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimeTable(p0);
      }
    });
    // These three views take no clicks, so each is found and cast in a single call and needs no
    // stored copy for unbind.
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.img_teacher = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'img_teacher'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_button, "field 'fab_button' and method 'openAboutPage'");
    target.fab_button = Utils.castView(view, R.id.fab_button, "field 'fab_button'", FloatingActionButton.class);
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAboutPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view tree, so code
    // that reads them after unbind sees null.
    target.tv_attendance = null;
    target.tv_exam = null;
    target.tv_notice = null;
    target.tv_announcement = null;
    target.tv_calendar = null;
    target.tv_gallery = null;
    target.tv_timeTable = null;
    target.tv_teacher_name = null;
    target.tv_address = null;
    target.img_teacher = null;
    target.fab_button = null;

    // Listeners are removed because each one holds the final target reference and would otherwise
    // keep calling handlers on the fragment after unbinding.
    view2131362261.setOnClickListener(null);
    view2131362261 = null;
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131362262.setOnClickListener(null);
    view2131362262 = null;
    view2131362284.setOnClickListener(null);
    view2131362284 = null;
    view2131362304.setOnClickListener(null);
    view2131362304 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
  }
}
