/*
 * Stand-in for the pull-to-refresh library, which no registry serves here: the footer a
 * TwinklingRefreshLayout shows below its content while loading more (hidden while idle).
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void startAnim();

    void reset();
}
