/*
 * Wires MainActivity's fields to views in its layout, routes clicks on eight views to the
 * activity's handler methods, and undoes all of it on unbind. The two-argument constructor looks
 * up each view by id under a source view and assigns it to the target's field. For each clickable
 * view it also keeps the view in a private field, so that unbind can detach the listener later.
 * Each listener wraps its handler in DebouncingOnClickListener, which debounces rapid repeated
 * taps before they reach the activity. unbind clears target, so a second call on the same instance
 * throws IllegalStateException.
 */
package com.brinorel.desis.teacher.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinorel.desis.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Held only so that unbind can remove the drawer opener's click listener. The other view fields
   * below do the same job for their own clickable views.
   */
  private View view2131361919;

  private View view2131362282;

  private View view2131362140;

  private View view2131362285;

  private View view2131362304;

  private View view2131362269;

  private View view2131362291;

  private View view2131362256;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view; otherwise the required-view lookups throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws, and the
   * message names the field or method from the description string. The layout must therefore
   * contain every id listed below.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // drawer_opener is both a field and a click target, so the same view goes into the target's
    // field and into view2131361919.
    view = Utils.findRequiredView(source, R.id.drawer_opener, "field 'drawer_opener' and method 'openDrawer'");
    target.drawer_opener = view;
    view2131361919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer(p0);
      }
    });
    // findRequiredViewAsType also casts, so the layout must declare a DrawerLayout at this id.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.Drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.scrollViewDrawerOpener = Utils.findRequiredViewAsType(source, R.id.ll_Drawer_Opener, "field 'scrollViewDrawerOpener'", ScrollView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstLayout, "field 'firstLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", LinearLayout.class);
    target.thirdLayout = Utils.findRequiredViewAsType(source, R.id.thirdLayout, "field 'thirdLayout'", LinearLayout.class);
    target.tv_Dashboard = Utils.findRequiredViewAsType(source, R.id.tv_Dashboard, "field 'tv_Dashboard'", TextView.class);
    target.tv_Teachers = Utils.findRequiredViewAsType(source, R.id.tv_Teachers, "field 'tv_Teachers'", TextView.class);
    target.tv_Admin = Utils.findRequiredViewAsType(source, R.id.tv_Admin, "field 'tv_Admin'", TextView.class);
    // Lookup and cast happen in two steps: the raw View is stored for unbind, while the field
    // receives it as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'closeApp'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    view2131362282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeApp();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.view_dash = Utils.findRequiredView(source, R.id.view_dash, "field 'view_dash'");
    target.view_teacher = Utils.findRequiredView(source, R.id.view_teacher, "field 'view_teacher'");
    target.view_admin = Utils.findRequiredView(source, R.id.view_admin, "field 'view_admin'");
    target.img_profile_image = Utils.findRequiredViewAsType(source, R.id.img_profile_image, "field 'img_profile_image'", CircleImageView.class);
    target.tv_profile_name = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tv_profile_name'", TextView.class);
    target.tv_drawer_class = Utils.findRequiredViewAsType(source, R.id.tv_drawer_class, "field 'tv_drawer_class'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_notification_badge = Utils.findRequiredViewAsType(source, R.id.tv_notification_badge, "field 'tv_notification_badge'", TextView.class);
    // rl_notification has a click handler but no field on the activity, so it is kept only in
    // view2131362140.
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'notified'");
    view2131362140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notified();
      }
    });
    // closeDrawer takes no argument. The handlers below instead receive the clicked view p0.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'closeDrawer'");
    view2131362285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeTable, "method 'tv_timeTable'");
    view2131362304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timeTable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "method 'tv_exam'");
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'tv_notice'");
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_notice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announcement, "method 'tv_announcement'");
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_announcement(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is cleared, so that the activity's fields can still
    // be nulled afterwards.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding onto views after unbind.
    target.drawer_opener = null;
    target.drawerLayout = null;
    target.scrollViewDrawerOpener = null;
    target.firstLayout = null;
    target.secondLayout = null;
    target.thirdLayout = null;
    target.tv_Dashboard = null;
    target.tv_Teachers = null;
    target.tv_Admin = null;
    target.tv_exit = null;
    target.viewpager = null;
    target.view_dash = null;
    target.view_teacher = null;
    target.view_admin = null;
    target.img_profile_image = null;
    target.tv_profile_name = null;
    target.tv_drawer_class = null;
    target.tv_address = null;
    target.tv_notification_badge = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity through them.
    view2131361919.setOnClickListener(null);
    view2131361919 = null;
    view2131362282.setOnClickListener(null);
    view2131362282 = null;
    view2131362140.setOnClickListener(null);
    view2131362140 = null;
    view2131362285.setOnClickListener(null);
    view2131362285 = null;
    view2131362304.setOnClickListener(null);
    view2131362304 = null;
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
  }
}
