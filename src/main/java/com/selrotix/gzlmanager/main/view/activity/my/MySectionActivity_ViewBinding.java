/*
 * Binds MySectionActivity's fields and back-button handler to views in its layout and later
 * releases them. Without an explicit root, the window's decor view is searched. Each required id
 * is looked up and cast into the activity's field, and the back button gets a debouncing listener
 * that calls onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class MySectionActivity_ViewBinding implements Unbinder {
  private MySectionActivity target;

  /**
   * Held so the click listener can still be detached after target.imgBack is nulled.
   */
  private View imgBackView;

  @UiThread
  public MySectionActivity_ViewBinding(MySectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySectionActivity_ViewBinding(final MySectionActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids fail the lookup with this description of the field and method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerSection = Utils.findRequiredViewAsType(source, R.id.recycler_section, "field 'recyclerSection'", RecyclerView.class);
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySectionActivity target = this.target;
    // Rejects a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.recyclerSection = null;
    target.imgNull = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
