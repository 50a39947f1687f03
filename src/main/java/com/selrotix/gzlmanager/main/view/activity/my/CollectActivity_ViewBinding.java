/*
 * Binds CollectActivity's tab container on top of the toolbar bindings made by the parent binding.
 * It unbinds in reverse order: its own field first, then the parent's.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.base.ToolBarActivity_ViewBinding;

/**
 * Binds the toolbar through ToolBarActivity_ViewBinding, then the tab container.
 */
public class CollectActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    // The parent binds first, so the toolbar views are set before mainLayout.
    super(target, source);

    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;

    // Runs after this class's target is cleared, so a repeated unbind throws above before it
    // reaches the parent.
    super.unbind();
  }
}
