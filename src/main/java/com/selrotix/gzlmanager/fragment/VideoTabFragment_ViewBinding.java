/*
 * Looks up recycler_collect as a RecyclerView and img_null as an ImageView in the source view and
 * assigns them to the target VideoTabFragment's fields; unbind later sets both fields back to
 * null.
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

public class VideoTabFragment_ViewBinding implements Unbinder {
  private VideoTabFragment target;

  @UiThread
  public VideoTabFragment_ViewBinding(VideoTabFragment target, View source) {
    this.target = target;

    target.recyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'recyclerCollect'", RecyclerView.class);
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTabFragment target = this.target;
    // Only the first unbind succeeds, because target is cleared on the next line, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollect = null;
    target.imgNull = null;
  }
}
