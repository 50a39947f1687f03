/*
 * Connects LeaveDesActivity's annotated view fields to views in its layout and routes the back
 * view's clicks to onViewClicked, then undoes this in unbind. The back view is kept so its
 * listener can be removed later. The four text views are only looked up and assigned.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class LeaveDesActivity_ViewBinding implements Unbinder {
  private LeaveDesActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View imgBackView;

  @UiThread
  public LeaveDesActivity_ViewBinding(LeaveDesActivity target) {
    // Searches the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDesActivity_ViewBinding(final LeaveDesActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing, naming the field and method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener ignores repeated taps until the main thread resets it, then calls the
    // handler with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the view is missing or is not a TextView.
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_body, "field 'itemBody'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDesActivity target = this.target;
    // A second call throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvStyle = null;
    target.itemTime = null;
    target.itemBody = null;
    target.tvPhone = null;

    // Dropping the listener stops the kept view from holding a path back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
