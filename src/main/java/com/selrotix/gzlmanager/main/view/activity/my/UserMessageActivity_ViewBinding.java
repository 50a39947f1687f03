/*
 * Connects UserMessageActivity's annotated fields to the views in its layout and sends clicks on
 * img_back and layout_have_false to its onViewClicked method. The constructor checks that each id
 * is present and of the declared type, so a bad layout fails at bind time rather than on later
 * use. unbind reverses all of this once. It nulls the activity's fields and removes the two click
 * listeners, and it refuses a second call.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selrotix.gzlmanager.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how it detects a repeated call.
   */
  private UserMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener from img_back.
   */
  private View view2131230973;

  /**
   * Kept only so unbind can remove the click listener from layout_have_false.
   */
  private View view2131231025;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string names both the field and the click
    // method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before assigning it. A different widget type in
    // the layout fails here with the field name.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131230973 = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled. A fast double tap therefore cannot run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one step, for views that need no listener. The same pattern repeats
    // for each plain text field below.
    target.tvInformationName = Utils.findRequiredViewAsType(source, R.id.tv_information_name, "field 'tvInformationName'", TextView.class);
    target.tvInformationCard = Utils.findRequiredViewAsType(source, R.id.tv_information_card, "field 'tvInformationCard'", TextView.class);
    target.tvInformationMinzu = Utils.findRequiredViewAsType(source, R.id.tv_information_minzu, "field 'tvInformationMinzu'", TextView.class);
    target.tvInformationSex = Utils.findRequiredViewAsType(source, R.id.tv_information_sex, "field 'tvInformationSex'", TextView.class);
    target.tvInformationJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_information_join_time, "field 'tvInformationJoinTime'", TextView.class);
    target.tvInformationSuozaizhibu = Utils.findRequiredViewAsType(source, R.id.tv_information_suozaizhibu, "field 'tvInformationSuozaizhibu'", TextView.class);
    target.tvInformationZhiwu = Utils.findRequiredViewAsType(source, R.id.tv_information_zhiwu, "field 'tvInformationZhiwu'", TextView.class);
    target.tvInformationBornTime = Utils.findRequiredViewAsType(source, R.id.tv_information_born_time, "field 'tvInformationBornTime'", TextView.class);
    target.tvInformationMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_information_mobile_phone, "field 'tvInformationMobilePhone'", TextView.class);
    target.tvInformationPhone = Utils.findRequiredViewAsType(source, R.id.tv_information_phone, "field 'tvInformationPhone'", TextView.class);
    target.tvInformationShifoushilian = Utils.findRequiredViewAsType(source, R.id.tv_information_shifoushilian, "field 'tvInformationShifoushilian'", TextView.class);
    target.tvInformationShifouliudong = Utils.findRequiredViewAsType(source, R.id.tv_information_shifouliudong, "field 'tvInformationShifouliudong'", TextView.class);
    target.tvInformationBodyHeath = Utils.findRequiredViewAsType(source, R.id.tv_information_body_heath, "field 'tvInformationBodyHeath'", TextView.class);
    target.tvInformationXueli = Utils.findRequiredViewAsType(source, R.id.tv_information_xueli, "field 'tvInformationXueli'", TextView.class);
    target.tvInformationYuandanwei = Utils.findRequiredViewAsType(source, R.id.tv_information_yuandanwei, "field 'tvInformationYuandanwei'", TextView.class);
    target.tvInformationDangjizhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_information_dangjizhuangtai, "field 'tvInformationDangjizhuangtai'", TextView.class);
    target.tvInformationYuandanweizhiwu = Utils.findRequiredViewAsType(source, R.id.tv_information_yuandanweizhiwu, "field 'tvInformationYuandanweizhiwu'", TextView.class);
    target.tvInformationShiqulianxiriqi = Utils.findRequiredViewAsType(source, R.id.tv_information_shiqulianxiriqi, "field 'tvInformationShiqulianxiriqi'", TextView.class);
    target.tvInformationWaichuliuxiang = Utils.findRequiredViewAsType(source, R.id.tv_information_waichuliuxiang, "field 'tvInformationWaichuliuxiang'", TextView.class);
    target.tvInformationSonName = Utils.findRequiredViewAsType(source, R.id.tv_information_son_name, "field 'tvInformationSonName'", TextView.class);
    target.tvInformationSonPhone = Utils.findRequiredViewAsType(source, R.id.tv_information_son_phone, "field 'tvInformationSonPhone'", TextView.class);
    // layout_have_false is bound like img_back: as a required view, type-checked, stored, and
    // given a debounced click listener.
    view = Utils.findRequiredView(source, R.id.layout_have_false, "field 'layoutHaveFalse' and method 'onViewClicked'");
    target.layoutHaveFalse = Utils.castView(view, R.id.layout_have_false, "field 'layoutHaveFalse'", LinearLayout.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar must be a RoundedImageView in the layout, not a plain ImageView.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RoundedImageView.class);
    target.tvInformationJiating = Utils.findRequiredViewAsType(source, R.id.tv_information_jiating, "field 'tvInformationJiating'", TextView.class);
    target.tvInformationRenyuanliebie = Utils.findRequiredViewAsType(source, R.id.tv_information_renyuanliebie, "field 'tvInformationRenyuanliebie'", TextView.class);
    target.tvInformationZhengshiriqi = Utils.findRequiredViewAsType(source, R.id.tv_information_zhengshiriqi, "field 'tvInformationZhengshiriqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second call ends here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds references to its
    // views.
    target.imgBack = null;
    target.tvInformationName = null;
    target.tvInformationCard = null;
    target.tvInformationMinzu = null;
    target.tvInformationSex = null;
    target.tvInformationJoinTime = null;
    target.tvInformationSuozaizhibu = null;
    target.tvInformationZhiwu = null;
    target.tvInformationBornTime = null;
    target.tvInformationMobilePhone = null;
    target.tvInformationPhone = null;
    target.tvInformationShifoushilian = null;
    target.tvInformationShifouliudong = null;
    target.tvInformationBodyHeath = null;
    target.tvInformationXueli = null;
    target.tvInformationYuandanwei = null;
    target.tvInformationDangjizhuangtai = null;
    target.tvInformationYuandanweizhiwu = null;
    target.tvInformationShiqulianxiriqi = null;
    target.tvInformationWaichuliuxiang = null;
    target.tvInformationSonName = null;
    target.tvInformationSonPhone = null;
    target.layoutHaveFalse = null;
    target.userImg = null;
    target.tvInformationJiating = null;
    target.tvInformationRenyuanliebie = null;
    target.tvInformationZhengshiriqi = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable, and dropping the stored views finishes the cleanup.
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
