/*
 * Finds the suggestion screen's back image, suggestion list, progress layout, empty-state layout
 * and progress bar under a root view and stores them in the activity's fields, and makes a click
 * on the back image call the activity's backPress. The one-argument constructor uses the window's
 * decor view as that root. unbind clears those fields and detaches the click listener, and it can
 * run only once per binding.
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

public class SuggestionsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  private SuggestionsActivity target;

  /**
   * Holds the back image so that unbind can remove its click listener later.
   */
  private View view2131361967;

  @UiThread
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view, and the exception names the field and method given in
    // this text.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'backPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.recycler_view_suggestion = Utils.findRequiredViewAsType(source, R.id.recycler_view_suggestion, "field 'recycler_view_suggestion'", RecyclerView.class);
    target.lyt_progress_suggestion = Utils.findRequiredViewAsType(source, R.id.lyt_progress_suggestion, "field 'lyt_progress_suggestion'", LinearLayout.class);
    target.no_item_layout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'no_item_layout'", LinearLayout.class);
    target.progress_suggestion = Utils.findRequiredViewAsType(source, R.id.progress_suggestion, "field 'progress_suggestion'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionsActivity target = this.target;
    // A second unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recycler_view_suggestion = null;
    target.lyt_progress_suggestion = null;
    target.no_item_layout = null;
    target.progress_suggestion = null;

    // Detaching the listener drops its reference to the activity.
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
