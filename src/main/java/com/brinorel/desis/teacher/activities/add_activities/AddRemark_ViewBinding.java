/*
 * Connects AddRemark's annotated view fields and its send click. The constructor finds each
 * required view under the given root, which is the window's decor view by default, assigns it to
 * the target, and attaches a debouncing click listener to tv_sendRemark that calls target.send().
 * unbind nulls those fields, removes the listener and can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.brinorel.desis.teacher.activities.add_activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class AddRemark_ViewBinding implements Unbinder {
  private AddRemark target;

  private View viewSendRemark;

  @UiThread
  public AddRemark_ViewBinding(AddRemark target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemark_ViewBinding(final AddRemark target, View source) {
    this.target = target;

    View view;
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", AppCompatEditText.class);
    target.tv_StudentName = Utils.findRequiredViewAsType(source, R.id.tv_StudentName, "field 'tv_StudentName'", TextView.class);
    // The description string names both the field and the method, so a missing view reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.tv_sendRemark, "field 'tv_sendRemark' and method 'send'");
    target.tv_sendRemark = Utils.castView(view, R.id.tv_sendRemark, "field 'tv_sendRemark'", TextView.class);
    viewSendRemark = view;
    // The debouncing listener keeps rapid repeated taps from each reaching send().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemark target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.et_remark = null;
    target.tv_StudentName = null;
    target.tv_sendRemark = null;

    viewSendRemark.setOnClickListener(null);
    viewSendRemark = null;
  }
}
