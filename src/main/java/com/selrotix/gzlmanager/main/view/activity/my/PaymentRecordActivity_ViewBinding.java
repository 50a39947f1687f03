/*
 * Connects PaymentRecordActivity's annotated fields to views in its layout and sends clicks on the
 * back icon and the year header to onViewClicked. The constructor looks up each view by id, and
 * ButterKnife's required lookups fail if a view is missing or has the wrong type. The two
 * clickable views are also kept in fields so unbind can detach their listeners. unbind may run
 * only once: it nulls the activity's view fields and listeners, and a second call throws.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.gzlmanager.R;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks the binding as used up.
   */
  private PaymentRecordActivity target;

  /**
   * Back icon, kept only so unbind can remove its click listener.
   */
  private View view2131230973;

  /**
   * Year header, kept only so unbind can remove its click listener.
   */
  private View view2131231036;

  @UiThread
  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordActivity_ViewBinding(final PaymentRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131230973 = view;
    // Both listeners call the same onViewClicked, which tells them apart by switching on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_year, "field 'layoutTitleYear' and method 'onViewClicked'");
    target.layoutTitleYear = Utils.castView(view, R.id.layout_title_year, "field 'layoutTitleYear'", LinearLayout.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views carry no listener, so each is found and cast in one typed lookup.
    target.recyclerPayment = Utils.findRequiredViewAsType(source, R.id.recycler_payment, "field 'recyclerPayment'", RecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordActivity target = this.target;
    // Stops a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.layoutTitleYear = null;
    target.recyclerPayment = null;
    target.tvYear = null;
    target.refresh = null;
    target.imgNull = null;

    // Listeners are removed through the stored references after the activity's fields have been
    // nulled.
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
