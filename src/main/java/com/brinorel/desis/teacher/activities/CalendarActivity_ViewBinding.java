/*
 * Connects CalendarActivity's three @BindView fields to views by id and routes btn_back clicks to
 * backButton. unbind nulls those fields and removes the click listener. The one-argument
 * constructor looks the views up under the activity window's decor view. Utils.findRequiredView
 * fails on a missing id, using the quoted field and method names in its message.
 */
package com.brinorel.desis.teacher.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.brinorel.desis.teacher.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Holds the back button so that unbind can detach its listener after target's fields are
   * cleared.
   */
  private View view7f0a0042;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'backButton'");
    // A single lookup both assigns the field and serves as the click source, because btn_back is
    // needed as a field and as a method binding.
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view7f0a0042 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap calls backButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton(p0);
      }
    });
    target.event_calendar = Utils.findRequiredViewAsType(source, R.id.event_calendar, "field 'event_calendar'", CalendarView.class);
    target.recycler_view_event_calendar = Utils.findRequiredViewAsType(source, R.id.recycler_view_event_calendar, "field 'recycler_view_event_calendar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.event_calendar = null;
    target.recycler_view_event_calendar = null;

    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
  }
}
