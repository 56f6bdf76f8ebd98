/*
 * Connects NoticeBoardActivity's three view fields to its layout and routes clicks on img_back to
 * backPress. It keeps the img_back view so that unbind can detach its listener. Lookups are
 * required, so a missing id or a wrong view type throws during construction. unbind clears the
 * fields and removes the listener, and it throws if called a second time.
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

public class NoticeBoardActivity_ViewBinding implements Unbinder {
  private NoticeBoardActivity target;

  private View view2131361967;

  @UiThread
  public NoticeBoardActivity_ViewBinding(NoticeBoardActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeBoardActivity_ViewBinding(final NoticeBoardActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view_notice_board = Utils.findRequiredViewAsType(source, R.id.recycler_view_notice_board, "field 'recycler_view_notice_board'", RecyclerView.class);
    target.lyt_progress_notice_board = Utils.findRequiredViewAsType(source, R.id.lyt_progress_notice_board, "field 'lyt_progress_notice_board'", LinearLayout.class);
    target.progress_notice_board = Utils.findRequiredViewAsType(source, R.id.progress_notice_board, "field 'progress_notice_board'", ProgressBar.class);
    // img_back is only a click target and has no field on the activity, so only this class keeps
    // it.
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
    NoticeBoardActivity target = this.target;
    // target is null only after an earlier unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_notice_board = null;
    target.lyt_progress_notice_board = null;
    target.progress_notice_board = null;

    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
