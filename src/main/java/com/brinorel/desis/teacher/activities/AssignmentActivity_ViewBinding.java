/*
 * Connects AssignmentActivity to its layout. Four views are looked up into its fields, and two of
 * them, the back image and the add button, also get debounced click listeners that call backPress
 * and gotoAddAssignment. The two clickable views are kept in their own fields so unbind can detach
 * the listeners after clearing the activity fields.
 */
package com.brinorel.desis.teacher.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;
import com.github.clans.fab.FloatingActionButton;

public class AssignmentActivity_ViewBinding implements Unbinder {
  private AssignmentActivity target;

  private View view2131361935;

  private View view2131361967;

  @UiThread
  public AssignmentActivity_ViewBinding(AssignmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentActivity_ViewBinding(final AssignmentActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView and throws with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'backPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.recycler_view_assignment = Utils.findRequiredViewAsType(source, R.id.recycler_view_assignment, "field 'recycler_view_assignment'", RecyclerView.class);
    target.lyt_progress_assignment = Utils.findRequiredViewAsType(source, R.id.lyt_progress_assignment, "field 'lyt_progress_assignment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_add_assignment, "field 'fab_add_assignment' and method 'gotoAddAssignment'");
    target.fab_add_assignment = Utils.castView(view, R.id.fab_add_assignment, "field 'fab_add_assignment'", FloatingActionButton.class);
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because gotoAddAssignment takes a View argument.
        target.gotoAddAssignment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recycler_view_assignment = null;
    target.lyt_progress_assignment = null;
    target.fab_add_assignment = null;

    // The listeners are removed so the views stop holding references to the activity after unbind.
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
  }
}
