/*
 * Binds the home page fragment's views after its layout is inflated and releases them again. The
 * constructor looks up each view in the inflated source by resource id, writes it into the
 * fragment's package-visible fields, and attaches a debouncing click listener to each of the three
 * home images that forwards to the fragment's onViewClicked. unbind must run after the constructor
 * and only once: it nulls the fragment fields and detaches the listeners, and a second call
 * throws.
 */
package com.selrotix.gzlmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept so unbind can detach the click listener; the three image view fields exist only for that.
   */
  private View imgHomeMessageView;

  private View imgHomeLifeView;

  private View imgHomeStudyView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, so a layout change that drops a
    // view fails at bind time rather than later with a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.lect_vp_banner, "field 'viewPager'", ViewPager.class);
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_home_message, "field 'imgHomeMessage' and method 'onViewClicked'");
    target.imgHomeMessage = Utils.castView(view, R.id.img_home_message, "field 'imgHomeMessage'", ImageView.class);
    imgHomeMessageView = view;
    // All three images share onViewClicked and pass the clicked view, so the fragment tells them
    // apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_life, "field 'imgHomeLife' and method 'onViewClicked'");
    target.imgHomeLife = Utils.castView(view, R.id.img_home_life, "field 'imgHomeLife'", ImageView.class);
    imgHomeLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_study, "field 'imgHomeStudy' and method 'onViewClicked'");
    target.imgHomeStudy = Utils.castView(view, R.id.img_home_study, "field 'imgHomeStudy'", ImageView.class);
    imgHomeStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Clearing target before anything else means any later unbind fails here instead of acting on
    // a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerHome = null;
    target.imgHomeMessage = null;
    target.imgHomeLife = null;
    target.imgHomeStudy = null;
    target.mainLayout = null;
    target.scrollView = null;

    // Removing the listeners drops their references to the fragment, which the views would
    // otherwise keep reachable.
    imgHomeMessageView.setOnClickListener(null);
    imgHomeMessageView = null;
    imgHomeLifeView.setOnClickListener(null);
    imgHomeLifeView = null;
    imgHomeStudyView.setOnClickListener(null);
    imgHomeStudyView = null;
  }
}
