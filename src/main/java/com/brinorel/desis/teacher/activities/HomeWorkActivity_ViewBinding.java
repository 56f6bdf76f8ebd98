/*
 * Binds HomeWorkActivity's views to its fields and wires two clicks to its methods. The
 * constructor looks up each id under a root view, casts it, and assigns it to the activity's
 * field. It keeps the two clicked views in fields so that unbind can later remove their listeners.
 * unbind must be called only once, after the views are no longer used.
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

/**
 * Sets HomeWorkActivity's bound fields and the clicks for back and add homework. unbind undoes
 * both.
 */
public class HomeWorkActivity_ViewBinding implements Unbinder {
  private HomeWorkActivity target;

  /**
   * The back view, kept so unbind can remove its listener.
   */
  private View view2131361967;

  /**
   * The add-homework view, kept for the same reason.
   */
  private View view2131361857;

  @UiThread
  public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
    // The window's decor view is the search root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkActivity_ViewBinding(final HomeWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'backPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, which is why unbind must detach it.
        target.backPress();
      }
    });
    target.recycler_view_homework = Utils.findRequiredViewAsType(source, R.id.recycler_view_homework, "field 'recycler_view_homework'", RecyclerView.class);
    target.lyt_progress_homework = Utils.findRequiredViewAsType(source, R.id.lyt_progress_homework, "field 'lyt_progress_homework'", LinearLayout.class);
    target.progress_homework = Utils.findRequiredViewAsType(source, R.id.progress_homework, "field 'progress_homework'", ProgressBar.class);
    target.no_item_layout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'no_item_layout'", LinearLayout.class);
    // btn_addannoucement is used only for its click, so no field is assigned from it.
    view = Utils.findRequiredView(source, R.id.btn_addannoucement, "method 'addHomework'");
    view2131361857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHomework();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recycler_view_homework = null;
    target.lyt_progress_homework = null;
    target.progress_homework = null;
    target.no_item_layout = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361857.setOnClickListener(null);
    view2131361857 = null;
  }
}
