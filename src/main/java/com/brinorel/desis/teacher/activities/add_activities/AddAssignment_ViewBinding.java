/*
 * Finds the add-assignment screen's views under a root view, stores them in the activity's
 * annotated fields, and wires five clicks. The preview image calls toast, the date label calls
 * onSelectDate, the submit label calls onSubmitAssignment, the attachment button calls attachemtn
 * and the back image calls backPress. The one-argument constructor uses the window's decor view as
 * the root. Each clickable view is kept in its own field, so unbind can remove its listener after
 * nulling the activity's fields. unbind works once and throws if it is called again.
 */
package com.brinorel.desis.teacher.activities.add_activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

public class AddAssignment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind sees null and throws.
   */
  private AddAssignment target;

  /**
   * This field and the four below each keep one clickable view, so that unbind can detach its
   * listener.
   */
  private View view2131362257;

  private View view2131362259;

  private View view2131362219;

  private View view2131361842;

  private View view2131361967;

  @UiThread
  public AddAssignment_ViewBinding(AddAssignment target) {
    // The decor view covers the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAssignment_ViewBinding(final AddAssignment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description if the layout lacks the id, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_assignment_attachment_image, "field 'attachment_image' and method 'toast'");
    target.attachment_image = Utils.castView(view, R.id.tv_assignment_attachment_image, "field 'attachment_image'", ImageView.class);
    view2131362257 = view;
    // The debouncing listener ignores a click that arrives straight after another, so a quick
    // double tap opens only one crop screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toast();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assignment_submission_date, "field 'tv_assignment_submission_date' and method 'onSelectDate'");
    target.tv_assignment_submission_date = Utils.castView(view, R.id.tv_assignment_submission_date, "field 'tv_assignment_submission_date'", TextView.class);
    view2131362259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDate();
      }
    });
    target.sp_assignment_classes = Utils.findRequiredViewAsType(source, R.id.sp_assignment_classes, "field 'sp_assignment_classes'", Spinner.class);
    target.sp_assignment_subjects = Utils.findRequiredViewAsType(source, R.id.sp_assignment_subjects, "field 'sp_assignment_subjects'", Spinner.class);
    target.tv_assignment_title = Utils.findRequiredViewAsType(source, R.id.tv_assignment_title, "field 'tv_assignment_title'", EditText.class);
    target.tv_assignment_description = Utils.findRequiredViewAsType(source, R.id.tv_assignment_description, "field 'tv_assignment_description'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_submit_assignment, "field 'text_view_submit_assignment' and method 'onSubmitAssignment'");
    target.text_view_submit_assignment = Utils.castView(view, R.id.text_view_submit_assignment, "field 'text_view_submit_assignment'", TextView.class);
    view2131362219 = view;
    // Debouncing drops a click that follows another at once, which guards the submit against an
    // instant second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAssignment();
      }
    });
    target.prg_image_upload = Utils.findRequiredViewAsType(source, R.id.prg_image_upload, "field 'prg_image_upload'", ProgressBar.class);
    // This view is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.attachment, "method 'attachemtn'");
    view2131361842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachemtn();
      }
    });
    // The back image is likewise bound here only for its click.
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
    AddAssignment target = this.target;
    // A second unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views through them.
    target.attachment_image = null;
    target.tv_assignment_submission_date = null;
    target.sp_assignment_classes = null;
    target.sp_assignment_subjects = null;
    target.tv_assignment_title = null;
    target.tv_assignment_description = null;
    target.text_view_submit_assignment = null;
    target.prg_image_upload = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
    view2131362259.setOnClickListener(null);
    view2131362259 = null;
    view2131362219.setOnClickListener(null);
    view2131362219 = null;
    view2131361842.setOnClickListener(null);
    view2131361842 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
