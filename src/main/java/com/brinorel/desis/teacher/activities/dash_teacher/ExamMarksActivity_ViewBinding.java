/*
 * Connects ExamMarksActivity's bound view fields and its back() click handler to the views of its
 * layout, and undoes that in unbind. The one-argument constructor looks views up under the
 * window's decor view, so it finds them only after setContentView, which onCreate calls before
 * ButterKnife.bind. Each lookup uses a required-view helper that throws when the id is missing or
 * the view has another type, naming the field in the message.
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

public class ExamMarksActivity_ViewBinding implements Unbinder {
  private ExamMarksActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View imgBackExamView;

  @UiThread
  public ExamMarksActivity_ViewBinding(ExamMarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamMarksActivity_ViewBinding(final ExamMarksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_exam, "field 'img_back_exam' and method 'back'");
    target.img_back_exam = Utils.castView(view, R.id.img_back_exam, "field 'img_back_exam'", ImageView.class);
    imgBackExamView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before the first has been
    // handled, so a quick double tap calls back() once.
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
    target.tv_exam_marks_title = Utils.findRequiredViewAsType(source, R.id.tv_exam_marks_title, "field 'tv_exam_marks_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamMarksActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back_exam = null;
    target.recycler_view_exams = null;
    target.lyt_progress_exams = null;
    target.progress_exams = null;
    target.no_connection = null;
    target.no_item_layout = null;
    target.retry = null;
    target.tv_exam_marks_title = null;

    // Removing the listener drops the image view's reference back to the activity.
    imgBackExamView.setOnClickListener(null);
    imgBackExamView = null;
  }
}
