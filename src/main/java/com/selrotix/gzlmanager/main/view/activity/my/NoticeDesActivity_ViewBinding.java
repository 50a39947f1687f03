/*
 * Binds NoticeDesActivity's back button and four text fields to views in its layout and later
 * releases them. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor resolves each required id into the activity's field and routes
 * back-button clicks through a debouncing listener to onViewClicked. unbind nulls all five fields,
 * removes that listener, and rejects a repeat call.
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

public class NoticeDesActivity_ViewBinding implements Unbinder {
  private NoticeDesActivity target;

  /**
   * Retained so the listener can be removed even after target.imgBack is nulled.
   */
  private View imgBackView;

  @UiThread
  public NoticeDesActivity_ViewBinding(NoticeDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDesActivity_ViewBinding(final NoticeDesActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The four text views get no listeners, so unbind only has to null them.
    target.itemNoticeTitle = Utils.findRequiredViewAsType(source, R.id.item_notice_title, "field 'itemNoticeTitle'", TextView.class);
    target.itemNoticeSmallTitle = Utils.findRequiredViewAsType(source, R.id.item_notice_small_title, "field 'itemNoticeSmallTitle'", TextView.class);
    target.itemNoticeTime = Utils.findRequiredViewAsType(source, R.id.item_notice_time, "field 'itemNoticeTime'", TextView.class);
    target.itemNoticeBody = Utils.findRequiredViewAsType(source, R.id.item_notice_body, "field 'itemNoticeBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDesActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.itemNoticeTitle = null;
    target.itemNoticeSmallTitle = null;
    target.itemNoticeTime = null;
    target.itemNoticeBody = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
