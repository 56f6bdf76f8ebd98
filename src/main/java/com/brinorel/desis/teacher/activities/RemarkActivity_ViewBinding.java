/*
 * Connects RemarkActivity's six annotated fields to views in its layout and routes clicks. The
 * back image calls backPress and the floating add button calls addRemark, each through a debounced
 * listener. The constructor stores the target for unbind. unbind clears those fields and detaches
 * both listeners, and it can run only once, throwing IllegalStateException on a second call.
 */
package com.brinorel.desis.teacher.activities;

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
import com.github.clans.fab.FloatingActionButton;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View view2131361967;

  private View view2131361934;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click target. It is found once as a plain View, cast for the
    // field and kept in view2131361967 for unbind. The description string names both uses in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'backPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.recycler_view_remark = Utils.findRequiredViewAsType(source, R.id.recycler_view_remark, "field 'recycler_view_remark'", RecyclerView.class);
    target.lyt_progress_remark = Utils.findRequiredViewAsType(source, R.id.lyt_progress_remark, "field 'lyt_progress_remark'", LinearLayout.class);
    target.no_item_layout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'no_item_layout'", LinearLayout.class);
    target.progress_remarks = Utils.findRequiredViewAsType(source, R.id.progress_remarks, "field 'progress_remarks'", ProgressBar.class);
    // The add button follows the same pattern, and its view is kept in view2131361934.
    view = Utils.findRequiredView(source, R.id.fab_Add_remark, "field 'fab_Add_remark' and method 'addRemark'");
    target.fab_Add_remark = Utils.castView(view, R.id.fab_Add_remark, "field 'fab_Add_remark'", FloatingActionButton.class);
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRemark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // Copying target into a local before nulling the field marks the binding as cleared while the
    // rest of the method still clears the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recycler_view_remark = null;
    target.lyt_progress_remark = null;
    target.no_item_layout = null;
    target.progress_remarks = null;
    target.fab_Add_remark = null;

    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}
