/*
 * Binds CollectFragment's recycler and empty-state image to views looked up by id in the given
 * root, failing at once if either is absent or of another type; unbind nulls both fields and the
 * stored target.
 */
package com.selrotix.gzlmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.recyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'recyclerCollect'", RecyclerView.class);
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollect = null;
    target.imgNull = null;
  }
}
