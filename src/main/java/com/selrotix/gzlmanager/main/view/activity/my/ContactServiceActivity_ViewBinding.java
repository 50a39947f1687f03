/*
 * Connects ContactServiceActivity's annotated view fields and its click handler to views in the
 * activity's layout, and undoes this in unbind. The back and phone views are looked up and kept,
 * and both route clicks to the same onViewClicked, which switches on the view id. The remaining
 * views are only assigned to fields. unbind clears the fields and the two listeners and may run
 * once.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.gzlmanager.R;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private ContactServiceActivity target;

  private View imgBackView;
  private View titlePhoneView;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from the layout, and the message string
    // names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks until the main thread has run its reset, so a quick
    // double tap does not open two dialogs or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_phone, "field 'titlePhone' and method 'onViewClicked'");
    target.titlePhone = Utils.castView(view, R.id.title_phone, "field 'titlePhone'", ImageView.class);
    titlePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
    target.edtRecordInput = Utils.findRequiredViewAsType(source, R.id.edt_record_input, "field 'edtRecordInput'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.titlePhone = null;
    target.recyclerRecord = null;
    target.edtRecordInput = null;
    target.refresh = null;
    target.imgNull = null;

    // Removing the listeners stops the kept views from referring back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    titlePhoneView.setOnClickListener(null);
    titlePhoneView = null;
  }
}
