/*
 * A centered text line used as the refresh layout's header. It shows a pull hint until startAnim
 * switches it to the refreshing message, and reset switches it back.
 */
package com.selrotix.gzlmanager.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * 下拉刷新时列表上方显示的提示
 */
public class RefreshHeadView extends TextView implements IHeaderView {

    public RefreshHeadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // Sets the pull hint up front, so the header has text before any gesture.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim() {
        setText("正在刷新...");
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
