/*
 * Binds PaymentRecordDesActivity's back icon and seven text views to its layout, and sends
 * back-icon clicks to the no-argument onViewClicked. The constructor resolves every view by id
 * with required lookups, so the layout must contain all eight views with the declared types. Only
 * the back icon is also kept in a field, so unbind can detach its listener after nulling the
 * activity's view fields. unbind may run only once; a second call throws.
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

public class PaymentRecordDesActivity_ViewBinding implements Unbinder {
  private PaymentRecordDesActivity target;

  /**
   * Back icon, kept only so unbind can remove its listener.
   */
  private View view2131230973;

  @UiThread
  public PaymentRecordDesActivity_ViewBinding(PaymentRecordDesActivity target) {
    // Searches from the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordDesActivity_ViewBinding(final PaymentRecordDesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target method takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The text views have no listeners, so each is found and cast in one typed lookup.
    target.tvRecordDesTime = Utils.findRequiredViewAsType(source, R.id.tv_record_des_time, "field 'tvRecordDesTime'", TextView.class);
    target.tvRecordDesName = Utils.findRequiredViewAsType(source, R.id.tv_record_des_name, "field 'tvRecordDesName'", TextView.class);
    target.tvRecordDesZhibu = Utils.findRequiredViewAsType(source, R.id.tv_record_des_zhibu, "field 'tvRecordDesZhibu'", TextView.class);
    target.tvRecordDesMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_record_des_money_time, "field 'tvRecordDesMoneyTime'", TextView.class);
    target.tvRecordDesMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_record_des_money_num, "field 'tvRecordDesMoneyNum'", TextView.class);
    target.tvRecordDesLessMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_des_less_money, "field 'tvRecordDesLessMoney'", TextView.class);
    target.tvRecordDesFactMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_record_des_fact_money_num, "field 'tvRecordDesFactMoneyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordDesActivity target = this.target;
    // A second unbind throws instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvRecordDesTime = null;
    target.tvRecordDesName = null;
    target.tvRecordDesZhibu = null;
    target.tvRecordDesMoneyTime = null;
    target.tvRecordDesMoneyNum = null;
    target.tvRecordDesLessMoney = null;
    target.tvRecordDesFactMoneyNum = null;

    // Uses the stored reference, because the activity's imgBack field was nulled above.
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
