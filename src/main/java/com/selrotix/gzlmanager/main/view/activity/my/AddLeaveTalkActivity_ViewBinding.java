/*
 * Binds AddLeaveTalkActivity's back image, commit text and two edit boxes from a root view, and
 * sends clicks on the back and commit views to the activity's onViewClicked. The clickable views
 * are kept in fields here so unbind can detach their listeners after it has nulled the activity's
 * fields. The stored target is cleared first, so a second unbind throws.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

/**
 * Looks up the views by id when constructed and releases them in unbind.
 */
public class AddLeaveTalkActivity_ViewBinding implements Unbinder {
  private AddLeaveTalkActivity target;

  private View imgBackView;

  private View tvCommitView;

  @UiThread
  public AddLeaveTalkActivity_ViewBinding(AddLeaveTalkActivity target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLeaveTalkActivity_ViewBinding(final AddLeaveTalkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper drops a click that arrives while it is still disabled from the
    // previous one, which damps repeated taps on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    // Both lookups are required, so a layout missing either edit box fails at bind time rather
    // than on first use.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLeaveTalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCommit = null;
    target.edtMessage = null;
    target.edtPhone = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
