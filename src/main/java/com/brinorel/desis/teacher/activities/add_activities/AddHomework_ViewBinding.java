/*
 * Connects AddHomework's bound fields and click handlers to the views under a root view, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the activity. For four views it also sets a
 * DebouncingOnClickListener that calls the matching method: onSubmitAssignment, toast, backPress
 * or attachemtn. Those four views are kept in fields so unbind can remove their listeners. unbind
 * can succeed only once; a second call throws IllegalStateException.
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

public class AddHomework_ViewBinding implements Unbinder {
  private AddHomework target;

  /**
   * These four fields keep the views that were given click listeners, so that unbind can detach
   * the listeners later.
   */
  private View view2131362220;

  private View view2131362286;

  private View view2131361967;

  private View view2131361966;

  /**
   * Uses the window's decor view as the root, so it only finds the views once setContentView has
   * run, which is the order in which AddHomework calls ButterKnife.bind.
   */
  @UiThread
  public AddHomework_ViewBinding(AddHomework target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHomework_ViewBinding(final AddHomework target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message includes the quoted description when
    // the id is missing from the layout or the view has a different type.
    target.sp_homework_classes = Utils.findRequiredViewAsType(source, R.id.sp_homework_classes, "field 'sp_homework_classes'", Spinner.class);
    target.sp_homework_subjects = Utils.findRequiredViewAsType(source, R.id.sp_homework_subjects, "field 'sp_homework_subjects'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.text_view_submit_homework, "field 'text_view_submit_homework' and method 'onSubmitAssignment'");
    target.text_view_submit_homework = Utils.castView(view, R.id.text_view_submit_homework, "field 'text_view_submit_homework'", TextView.class);
    view2131362220 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onSubmitAssignment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAssignment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homework_attachment_image, "field 'attachment_image' and method 'toast'");
    target.attachment_image = Utils.castView(view, R.id.tv_homework_attachment_image, "field 'attachment_image'", ImageView.class);
    view2131362286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toast();
      }
    });
    target.prg_image_upload = Utils.findRequiredViewAsType(source, R.id.prg_image_upload, "field 'prg_image_upload'", ProgressBar.class);
    target.tv_homework_title = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'tv_homework_title'", EditText.class);
    target.tv_assignment_description = Utils.findRequiredViewAsType(source, R.id.tv_homework_description, "field 'tv_assignment_description'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backPress'");
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_attachment, "method 'attachemtn'");
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachemtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHomework target = this.target;
    // Clearing target first turns any later unbind call into an IllegalStateException instead of a
    // second round of nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.sp_homework_classes = null;
    target.sp_homework_subjects = null;
    target.text_view_submit_homework = null;
    target.attachment_image = null;
    target.prg_image_upload = null;
    target.tv_homework_title = null;
    target.tv_assignment_description = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    view2131362220.setOnClickListener(null);
    view2131362220 = null;
    view2131362286.setOnClickListener(null);
    view2131362286 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
  }
}
