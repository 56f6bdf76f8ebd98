/*
 * Connects ExamActivity's @BindView fields and its @OnClick back method to the views of a layout,
 * following ButterKnife's Unbinder contract. The constructors look up each view by id and cast it
 * to its field type, and they fail if a view is missing or has the wrong type. The back image also
 * gets a debouncing click listener that calls target.back(). unbind clears every field and the
 * listener, and may run only once.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131361968;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // The one-argument form searches the activity's window decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_exam, "field 'img_back_exam' and method 'back'");
    target.img_back_exam = Utils.castView(view, R.id.img_back_exam, "field 'img_back_exam'", ImageView.class);
    view2131361968 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls back only once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw at the check above.
    this.target = null;

    target.img_back_exam = null;
    target.recycler_view_exams = null;
    target.lyt_progress_exams = null;
    target.progress_exams = null;
    target.no_connection = null;
    target.no_item_layout = null;
    target.retry = null;

    view2131361968.setOnClickListener(null);
    view2131361968 = null;
  }
}
