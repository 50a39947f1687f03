/*
 * Attaches the study fragment's search icon and tab container to its fields, routes search icon
 * clicks through a debouncing listener to onViewClicked, and undoes both in unbind, which may run
 * only once per binding.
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

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  private View imgSearchView;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    // The search view is kept apart from the field so unbind can still remove its listener after
    // the field is nulled.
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
    StudyFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.mainLayout = null;

    // Detaching the listener releases the listener's reference to the fragment.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
