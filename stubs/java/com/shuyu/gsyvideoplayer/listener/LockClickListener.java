/*
 * Stand-in for the video player library, which no registry serves here: the full-window lock
 * toggle was clicked; lock is the new state.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
