/*
 * Fills three fields of OrganizationLifeActivity from a root view and also keeps the two clickable
 * images itself, so unbind can detach their listeners later. Construct it only after the
 * activity's layout is set, because each lookup is required and fails at once if the id is absent
 * from the root.
 */
package com.selrotix.gzlmanager.main.view.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

/**
 * Binds OrganizationLifeActivity's views; the back and search images both go to onViewClicked.
 */
public class OrganizationLifeActivity_ViewBinding implements Unbinder {
  private OrganizationLifeActivity target;

  private View imgBackView;

  private View imgSearchView;

  @UiThread
  public OrganizationLifeActivity_ViewBinding(OrganizationLifeActivity target) {
    // Searching from the decor view puts the whole window layout in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationLifeActivity_ViewBinding(final OrganizationLifeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Keeps the raw view, not the activity field, so unbind can still remove the listener after
    // that field is set to null.
    imgBackView = view;
    // The debouncing wrapper drops a click that arrives while it is still disabled from the
    // previous one, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationLifeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgSearch = null;
    target.mainLayout = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
