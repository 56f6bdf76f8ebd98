/*
 * Connects ClassFragment's four LinearLayout fields and click methods to an inflated view, and
 * undoes this in unbind. For each id, the constructor looks up the required view, casts it into
 * the fragment's field, and keeps it in a private field. It then sets a DebouncingOnClickListener
 * that calls the matching fragment method. unbind clears the fields and the listeners and may run
 * only once.
 */
package com.brinorel.desis.teacher.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class ClassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ClassFragment target;

  /**
   * The views are kept here so unbind can remove their listeners after the fragment's fields have
   * been set to null.
   */
  private View homeWorkClickView;
  private View assignmentsClickView;
  private View remarksClickView;
  private View suggestionsClickView;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the layout lacks
    // the id. castView fails the same way when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_layout_home_work, "field 'linear_layout_home_work' and method 'openHomeWork'");
    target.linear_layout_home_work = Utils.castView(view, R.id.linear_layout_home_work, "field 'linear_layout_home_work'", LinearLayout.class);
    homeWorkClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHomeWork(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_assignments, "field 'linear_layout_assignments' and method 'openAssignments'");
    target.linear_layout_assignments = Utils.castView(view, R.id.linear_layout_assignments, "field 'linear_layout_assignments'", LinearLayout.class);
    assignmentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAssignments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_remarks, "field 'linear_layout_remarks' and method 'openRemarks'");
    target.linear_layout_remarks = Utils.castView(view, R.id.linear_layout_remarks, "field 'linear_layout_remarks'", LinearLayout.class);
    remarksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRemarks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_suggestions, "field 'linear_layout_suggestions' and method 'openSuggestions'");
    target.linear_layout_suggestions = Utils.castView(view, R.id.linear_layout_suggestions, "field 'linear_layout_suggestions'", LinearLayout.class);
    suggestionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSuggestions(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind call reaches the
    // IllegalStateException rather than nulling the fields again.
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_layout_home_work = null;
    target.linear_layout_assignments = null;
    target.linear_layout_remarks = null;
    target.linear_layout_suggestions = null;

    // Removing each listener breaks the link from the views back to the fragment; each view
    // reference is then dropped.
    homeWorkClickView.setOnClickListener(null);
    homeWorkClickView = null;
    assignmentsClickView.setOnClickListener(null);
    assignmentsClickView = null;
    remarksClickView.setOnClickListener(null);
    remarksClickView = null;
    suggestionsClickView.setOnClickListener(null);
    suggestionsClickView = null;
  }
}
