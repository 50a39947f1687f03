/*
 * Connects ArticleDesActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the back and collect images to its onViewClicked. The constructor does all
 * lookups at once. unbind reverses them by nulling the fields and detaching the two click
 * listeners, and it may run only once.
 */
package com.selrotix.gzlmanager.main.view.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.video.LandLayoutVideo;

public class ArticleDesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private ArticleDesActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View imgBackView;

  private View imgCollectView;

  @UiThread
  public ArticleDesActivity_ViewBinding(ArticleDesActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDesActivity_ViewBinding(final ArticleDesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is missing or the view has
    // another type.
    target.webDes = Utils.findRequiredViewAsType(source, R.id.web_des, "field 'webDes'", WebView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The click goes through Butter Knife's debouncing listener, which filters rapid repeat clicks
    // before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.layoutDet = Utils.findRequiredViewAsType(source, R.id.layout_det, "field 'layoutDet'", RelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDesActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webDes = null;
    target.recyclerComment = null;
    target.imgBack = null;
    target.imgCollect = null;
    target.edtComment = null;
    target.layoutDet = null;
    target.tvCommentNum = null;
    target.layoutComment = null;
    target.layoutVideo = null;
    target.detailPlayer = null;

    // Removing the listeners drops their reference to the activity captured in the click
    // callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
  }
}
