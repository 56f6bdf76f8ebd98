/*
 * Connects ExamSubjectActivity's bound view fields and its back() click handler to the views of
 * its layout, and undoes that in unbind. The one-argument constructor looks views up under the
 * window's decor view, so it works only after setContentView, which onCreate calls before
 * ButterKnife.bind. Each lookup uses a required-view helper that throws when the id is missing or
 * has another type, naming the field in the message.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class ExamSubjectActivity_ViewBinding implements Unbinder {
  private ExamSubjectActivity target;

  /**
   * Kept so unbind can detach the click listener that refers back to the activity.
   */
  private View imgBackExamView;

  @UiThread
  public ExamSubjectActivity_ViewBinding(ExamSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSubjectActivity_ViewBinding(final ExamSubjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_exam, "field 'img_back_exam' and method 'back'");
    target.img_back_exam = Utils.castView(view, R.id.img_back_exam, "field 'img_back_exam'", ImageView.class);
    imgBackExamView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so
    // back() runs once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.recycler_view_exams = Utils.findRequiredViewAsType(source, R.id.recycler_view_exams, "field 'recycler_view_exams'", RecyclerView.class);
    target.lyt_progress_exams = Utils.findRequiredViewAsType(source, R.id.lyt_progress_exams, "field 'lyt_progress_exams'", LinearLayout.class);
    target.progress_exams = Utils.findRequiredViewAsType(source, R.id.progress_exams, "field 'progress_exams'", ProgressBar.class);
    target.no_connection = Utils.findRequiredViewAsType(source, R.id.no_connection, "field 'no_connection'", LinearLayout.class);
    target.no_item_layout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'no_item_layout'", LinearLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", LinearLayout.class);
    target.tv_exm_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_exm_sub_title, "field 'tv_exm_sub_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSubjectActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back_exam = null;
    target.recycler_view_exams = null;
    target.lyt_progress_exams = null;
    target.progress_exams = null;
    target.no_connection = null;
    target.no_item_layout = null;
    target.retry = null;
    target.tv_exm_sub_title = null;

    // Detaching the listener removes the image view's reference to the activity.
    imgBackExamView.setOnClickListener(null);
    imgBackExamView = null;
  }
}
