/*
 * Wires AnnouncementsActivity to its layout. Five views are looked up into the activity's fields,
 * and the back image gets a debounced click listener that calls backPress. unbind reverses this by
 * nulling the fields and detaching the listener, and it may run only once.
 */
package com.brinorel.desis.teacher.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class AnnouncementsActivity_ViewBinding implements Unbinder {
  private AnnouncementsActivity target;

  /**
   * Keeps the back image view so unbind can remove its click listener after the activity fields
   * are cleared.
   */
  private View view2131361967;

  @UiThread
  public AnnouncementsActivity_ViewBinding(AnnouncementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementsActivity_ViewBinding(final AnnouncementsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler_view_announcement = Utils.findRequiredViewAsType(source, R.id.recycler_view_announcement, "field 'recycler_view_announcement'", RecyclerView.class);
    target.lyt_progress_announcement = Utils.findRequiredViewAsType(source, R.id.lyt_progress_announcement, "field 'lyt_progress_announcement'", LinearLayout.class);
    target.no_item_layout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'no_item_layout'", LinearLayout.class);
    target.progress_announcement = Utils.findRequiredViewAsType(source, R.id.progress_announcement, "field 'progress_announcement'", ProgressBar.class);
    // The back image is looked up only for its listener and is stored in no activity field. The
    // description names the method for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backPress'");
    view2131361967 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers a single back
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler_view_announcement = null;
    target.lyt_progress_announcement = null;
    target.no_item_layout = null;
    target.progress_announcement = null;

    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
