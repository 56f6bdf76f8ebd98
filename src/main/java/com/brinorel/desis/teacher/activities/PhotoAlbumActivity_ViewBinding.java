/*
 * Wires a PhotoAlbumActivity to its layout: the constructor looks up four required views by id,
 * stores them in the activity's fields and attaches a debounced click listener on the back image
 * that calls backPress. unbind undoes this by nulling those fields and detaching the listener. It
 * can run only once, because a second call finds target null and throws.
 */
package com.brinorel.desis.teacher.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
  private PhotoAlbumActivity target;

  private View view2131361967;

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must be set before binding, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAlbumActivity_ViewBinding(final PhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view_album_photo = Utils.findRequiredViewAsType(source, R.id.recycler_view_album_photo, "field 'recycler_view_album_photo'", RecyclerView.class);
    target.lyt_progress_album_photo = Utils.findRequiredViewAsType(source, R.id.lyt_progress_album_photo, "field 'lyt_progress_album_photo'", LinearLayout.class);
    target.progress_album_photo = Utils.findRequiredViewAsType(source, R.id.progress_album_photo, "field 'progress_album_photo'", ProgressBar.class);
    target.txt_progress_album_photo_message = Utils.findRequiredViewAsType(source, R.id.txt_progress_album_photo_message, "field 'txt_progress_album_photo_message'", TextView.class);
    // The back image is wanted only for its click handler, so no activity field gets it. It is
    // kept in view2131361967 so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backPress'");
    view2131361967 = view;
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
    PhotoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_album_photo = null;
    target.lyt_progress_album_photo = null;
    target.progress_album_photo = null;
    target.txt_progress_album_photo_message = null;

    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
