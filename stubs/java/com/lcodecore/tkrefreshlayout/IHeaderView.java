/*
 * Stand-in for the pull-to-refresh library, which no registry serves here: the header a
 * TwinklingRefreshLayout shows above its content while refreshing (hidden while idle).
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void startAnim();

    void reset();
}
