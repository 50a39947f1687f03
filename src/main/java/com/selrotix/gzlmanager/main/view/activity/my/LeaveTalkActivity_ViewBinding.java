/*
 * Connects LeaveTalkActivity's annotated view fields to views in its layout and routes clicks on
 * the back and add views to onViewClicked, which tells them apart by id. Those two views are kept
 * so unbind can remove their listeners. The list, refresh layout and placeholder are only assigned
 * to fields. unbind clears everything and may be called only once.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.gzlmanager.R;

public class LeaveTalkActivity_ViewBinding implements Unbinder {
  private LeaveTalkActivity target;

  private View imgBackView;
  private View tvLeaveTalkView;

  @UiThread
  public LeaveTalkActivity_ViewBinding(LeaveTalkActivity target) {
    // The decor view is the search root, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveTalkActivity_ViewBinding(final LeaveTalkActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing, naming the field and method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener ignores taps until the main thread resets it, so a double tap cannot
    // finish twice or start two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_talk, "field 'tvLeaveTalk' and method 'onViewClicked'");
    target.tvLeaveTalk = Utils.castView(view, R.id.tv_leave_talk, "field 'tvLeaveTalk'", TextView.class);
    tvLeaveTalkView = view;
    // Shares onViewClicked with the back view; the handler's switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the view is missing or has the wrong type.
    target.recyclerLeaveTalk = Utils.findRequiredViewAsType(source, R.id.recycler_leave_talk, "field 'recyclerLeaveTalk'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveTalkActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvLeaveTalk = null;
    target.recyclerLeaveTalk = null;
    target.refresh = null;
    target.imgNull = null;

    // Clearing both listeners stops the kept views from referring back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLeaveTalkView.setOnClickListener(null);
    tvLeaveTalkView = null;
  }
}
