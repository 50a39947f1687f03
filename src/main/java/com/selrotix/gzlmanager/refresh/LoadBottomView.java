/*
 * A plain centered text line used as the refresh layout's bottom view; its text switches between a
 * pull hint and a loading message.
 */
package com.selrotix.gzlmanager.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 上拉加载更多时列表下方显示的提示
 */
public class LoadBottomView extends TextView implements IBottomView {

    public LoadBottomView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 12 dp of vertical padding to pixels; e.g. density 2.0 gives 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim() {
        setText("正在加载...");
    }

    @Override
    public void reset() {
        setText("上拉加载更多");
    }
}
