/*
 * Wires a notification screen's views into fields of NotificationActivity and routes taps on the
 * back image to its back method. Construction looks up each view from a root view and attaches a
 * debouncing click listener. unbind reverses this by nulling the activity's fields and detaching
 * that listener. unbind may run only once, because it clears the target first and a second call
 * throws.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view7f0a00af;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view_notifications = Utils.findRequiredViewAsType(source, R.id.recycler_view_notifications, "field 'recycler_view_notifications'", RecyclerView.class);
    target.lyt_progress_notifications = Utils.findRequiredViewAsType(source, R.id.lyt_progress_notifications, "field 'lyt_progress_notifications'", LinearLayout.class);
    target.progress_notifications = Utils.findRequiredViewAsType(source, R.id.progress_notifications, "field 'progress_notifications'", ProgressBar.class);
    // The back image is kept in view7f0a00af only so that unbind can remove its listener; no field
    // on the activity holds it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_notifications = null;
    target.lyt_progress_notifications = null;
    target.progress_notifications = null;

    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
