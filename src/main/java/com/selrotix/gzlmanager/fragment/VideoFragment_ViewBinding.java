/*
 * Wires the video fragment's search icon and tab container into its fields and sends search icon
 * clicks through a debouncing listener to onViewClicked; unbind reverses this and throws if the
 * binding was already cleared.
 */
package com.selrotix.gzlmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View imgSearchView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing view reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.mainLayout = null;

    // Removing the listener drops its reference to the fragment.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
