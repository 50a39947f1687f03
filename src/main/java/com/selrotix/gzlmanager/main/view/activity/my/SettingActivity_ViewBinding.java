/*
 * Binds SettingActivity's cache-size label, clear-cache row, exit label, back icon and done image
 * to its layout. Clicks on the three clickable views all go to the single onClick method, which
 * switches on the view id. Those three views are also stored in fields so unbind can detach their
 * listeners. unbind nulls the activity's view fields, removes the listeners, and throws if it is
 * called a second time.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Clear-cache row, kept for unbind.
   */
  private View view2131230823;

  /**
   * Exit label, kept for unbind.
   */
  private View view2131230872;

  /**
   * Back icon, kept for unbind.
   */
  private View view2131230973;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.cachesSize = Utils.findRequiredViewAsType(source, R.id.caches_size, "field 'cachesSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", RelativeLayout.class);
    view2131230823 = view;
    // Each of the three listeners passes on the clicked view, so onClick can tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The done image has no listener, only a typed lookup.
    target.imgOver = Utils.findRequiredViewAsType(source, R.id.img_over, "field 'imgOver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cachesSize = null;
    target.clearCache = null;
    target.exit = null;
    target.imgBack = null;
    target.imgOver = null;

    // Listeners are detached through the stored references, since the activity's fields were
    // nulled above.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
