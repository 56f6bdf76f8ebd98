/*
 * Connects GalleryActivity's four @BindView fields by id and routes img_back clicks to backPress;
 * unbind nulls the fields and detaches that listener. img_back is bound only for its click, so the
 * activity has no field for it. The one-argument constructor looks the views up under the activity
 * window's decor view, and a missing id makes the Utils lookup fail with the quoted field or
 * method name.
 */
package com.brinorel.desis.teacher.activities;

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

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Keeps img_back only so that unbind can remove its click listener.
   */
  private View view7f0a00af;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view_photo_album = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo_album, "field 'recycler_view_photo_album'", RecyclerView.class);
    target.lyt_progress_photo_album = Utils.findRequiredViewAsType(source, R.id.lyt_progress_photo_album, "field 'lyt_progress_photo_album'", LinearLayout.class);
    target.progress_photo_album = Utils.findRequiredViewAsType(source, R.id.progress_photo_album, "field 'progress_photo_album'", ProgressBar.class);
    target.no_item_layout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'no_item_layout'", LinearLayout.class);
    // The description names only the method, because img_back has no field on GalleryActivity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backPress'");
    view7f0a00af = view;
    // Debouncing drops repeat taps until the main thread has handled the first, so backPress runs
    // once per burst.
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
    GalleryActivity target = this.target;
    // Guards against a second unbind, since target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_photo_album = null;
    target.lyt_progress_photo_album = null;
    target.progress_photo_album = null;
    target.no_item_layout = null;

    // The listener is removed after the fields are cleared; this still works because view7f0a00af
    // holds its own reference to the view.
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
