/*
 * ButterKnife binding for ToolBarActivity: the constructor looks up each toolbar view by id under
 * a root view and writes it into the activity's package-private fields, and unbind clears them
 * again. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already hold these ids.
 */
package com.selrotix.gzlmanager.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.gzlmanager.R;

public class ToolBarActivity_ViewBinding implements Unbinder {
    private ToolBarActivity target;

    @UiThread
    public ToolBarActivity_ViewBinding(ToolBarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolBarActivity_ViewBinding(ToolBarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
        target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.subimg = Utils.findRequiredViewAsType(source, R.id.subimg, "field 'subimg'", ImageView.class);
        target.subimg_two = Utils.findRequiredViewAsType(source, R.id.subimg_two, "field 'subimg_two'", ImageView.class);
        target.noNetLayout = Utils.findRequiredViewAsType(source, R.id.no_net_layout, "field 'noNetLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolBarActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes each binding usable for a single unbind.
        this.target = null;

        target.main_title = null;
        target.sub_title = null;
        target.back = null;
        target.subimg = null;
        target.subimg_two = null;
        target.noNetLayout = null;
    }
}
