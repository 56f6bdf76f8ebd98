/*
 * Fills TimeTableActivity's annotated view fields from a root view and sends debounced clicks on
 * the back button to backPress. The back button is found once and serves both as the btn_back
 * field and as the click source kept for unbind. unbind nulls every field and detaches that
 * listener. It throws if called a second time, because it clears its target reference first.
 */
package com.brinorel.desis.teacher.activities.dash_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class TimeTableActivity_ViewBinding implements Unbinder {
  private TimeTableActivity target;

  private View view7f0a0042;

  /**
   * The decor view is the lookup root, so the content view must be set before this runs; onCreate
   * calls setContentView before binding.
   */
  @UiThread
  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'backPress'");
    // castView checks that the view found above is a Button, reusing that single lookup instead of
    // searching again.
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    view7f0a0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagerTab, "field 'viewpagerTab'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
    target.lyt_progress_time = Utils.findRequiredViewAsType(source, R.id.lyt_progress_time, "field 'lyt_progress_time'", LinearLayout.class);
    target.progress_time = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'progress_time'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.viewpagerTab = null;
    target.tabLayout = null;
    target.ll_tabs = null;
    target.lyt_progress_time = null;
    target.progress_time = null;

    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
  }
}
