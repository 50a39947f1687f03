/*
 * Connects VipFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each required view in source, casts it to the field's
 * type and assigns it on the target. For the eleven clickable views, it also keeps the View in a
 * field of this class and installs a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. unbind may be called only once: it nulls every target field and then
 * removes each stored listener, breaking the links between the views, the listeners and the
 * fragment.
 */
package com.selrotix.gzlmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selrotix.gzlmanager.R;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings have already
   * been cleared.
   */
  private VipFragment target;

  /**
   * Each of these View fields holds one clickable view, so unbind can detach its listener without
   * looking the view up again.
   */
  private View view2131231298;

  private View view2131230988;

  private View view2131230989;

  private View view2131230990;

  private View view2131231034;

  private View view2131231029;

  private View view2131231031;

  private View view2131231032;

  private View view2131231028;

  private View view2131231030;

  private View view2131231019;

  /**
   * Must run on the UI thread because it reads views and sets listeners on them.
   */
  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception, with the given description in its message, when the
    // layout has no view with that id; castView then checks the view's type. Assigning to view
    // inside the call lets the same View be saved in a field and given a listener.
    target.userImg = Utils.castView(view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'"), R.id.user_img, "field 'userImg'", RoundedImageView.class);
    view2131231298 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another click from such
    // a listener is still being handled. Otherwise it calls onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views, like imgRedNotice and imgRedTalk below, are only looked up and typed.
    // They get no click listener and no saved View field, which matches their absence from the
    // @OnClick list.
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
    target.imgMyCollect = Utils.castView(view = Utils.findRequiredView(source, R.id.img_my_collect, "field 'imgMyCollect' and method 'onViewClicked'"), R.id.img_my_collect, "field 'imgMyCollect'", ImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMyMessage = Utils.castView(view = Utils.findRequiredView(source, R.id.img_my_message, "field 'imgMyMessage' and method 'onViewClicked'"), R.id.img_my_message, "field 'imgMyMessage'", ImageView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMyZuji = Utils.castView(view = Utils.findRequiredView(source, R.id.img_my_zuji, "field 'imgMyZuji' and method 'onViewClicked'"), R.id.img_my_zuji, "field 'imgMyZuji'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The View fields are not filled in the order they are declared: layoutPersonInformation is
    // kept in view2131231031, and unbind clears that same field. A change to one pairing must be
    // repeated in unbind.
    target.layoutPersonInformation = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_person_information, "field 'layoutPersonInformation' and method 'onViewClicked'"), R.id.layout_person_information, "field 'layoutPersonInformation'", RelativeLayout.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMyZhibu = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_my_zhibu, "field 'layoutMyZhibu' and method 'onViewClicked'"), R.id.layout_my_zhibu, "field 'layoutMyZhibu'", RelativeLayout.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNotice = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice' and method 'onViewClicked'"), R.id.layout_notice, "field 'layoutNotice'", RelativeLayout.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMoney = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_money, "field 'layoutMoney' and method 'onViewClicked'"), R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'"), R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'"), R.id.layout_setting, "field 'layoutSetting'", RelativeLayout.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAboutUs = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_about_us, "field 'layoutAboutUs' and method 'onViewClicked'"), R.id.layout_about_us, "field 'layoutAboutUs'", RelativeLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRedNotice = Utils.findRequiredViewAsType(source, R.id.img_red_notice, "field 'imgRedNotice'", ImageView.class);
    target.imgRedTalk = Utils.findRequiredViewAsType(source, R.id.img_red_talk, "field 'imgRedTalk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // A second unbind throws IllegalStateException, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so the check above fails on any later call even if the
    // rest of this method throws.
    this.target = null;

    // Nulling the view references means the fragment no longer holds its old view hierarchy after
    // unbinding.
    target.userImg = null;
    target.tvMyName = null;
    target.tvMyPhone = null;
    target.userInfo = null;
    target.imgMyCollect = null;
    target.imgMyMessage = null;
    target.imgMyZuji = null;
    target.layoutPersonInformation = null;
    target.layoutMyZhibu = null;
    target.layoutNotice = null;
    target.layoutMoney = null;
    target.layoutPhone = null;
    target.layoutSetting = null;
    target.layoutAboutUs = null;
    target.imgRedNotice = null;
    target.imgRedTalk = null;

    // Each stored view loses its listener. Those listeners captured target, so this removes the
    // remaining links from the views back to the fragment.
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
