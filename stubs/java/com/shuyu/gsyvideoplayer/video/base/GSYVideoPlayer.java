/*
 * Stand-in for the video player library, which no registry serves here: a stand-in for a renderer
 * that decodes nothing. A dark box shows the thumb view, a top bar (back button "返回", title), a start
 * button "播放" ("暂停" while playing), a fullscreen button "全屏" at the bottom right and, in the full
 * window with needLockFull, a lock toggle at the left. The first start click calls
 * onPrepared(url, title, player); then, once a second on the main thread, the position grows by
 * 1000 ms from seekOnStart and is reported as onProgress(0, 0, position, 0) (the length is unknown).
 * The second click pauses, the third resumes. Test hooks: tags "start", "lock".
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends FrameLayout {

    private static final int NORMAL = 0, PLAYING = 1, PAUSED = 2, RELEASED = 3;
    private static final int WRAP = LayoutParams.WRAP_CONTENT, MATCH = LayoutParams.MATCH_PARENT;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking || state != PLAYING) return;
            position += 1000;
            if (progressListener != null) progressListener.onProgress(0, 0, position, 0);
            handler.postDelayed(this, 1000);
        }
    };
    private final FrameLayout thumbBox;
    private final TextView titleView, startButton, lockButton, backButton, fullscreenButton;

    private String url, title = "";
    private long seekOnStart;
    private boolean needLockFull;
    private View thumb;
    private StandardVideoAllCallBack callBack;
    private GSYVideoProgressListener progressListener;
    private LockClickListener lockListener;

    private int state = NORMAL, position;
    private boolean ticking, resumeOnResume, locked, hidActionBar, hidStatusBar;
    private GSYVideoPlayer smallPlayer; // set on a full-window player: the one it stands over
    private GSYVideoPlayer fullPlayer; // set on the small player while its full window is shown

    public GSYVideoPlayer(Context context) { this(context, null); }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF111111);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        thumbBox = new FrameLayout(context);
        addView(thumbBox, new LayoutParams(MATCH, MATCH));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, pad, pad, pad);
        backButton = label(context, "返回", pad, null);
        top.addView(backButton);
        titleView = label(context, "", pad, "title");
        titleView.setBackgroundColor(0);
        top.addView(titleView);
        addView(top, new LayoutParams(MATCH, WRAP, Gravity.TOP));

        startButton = label(context, "播放", pad, "start");
        addView(startButton, new LayoutParams(WRAP, WRAP, Gravity.CENTER));
        fullscreenButton = label(context, "全屏", pad, null);
        LayoutParams fp = new LayoutParams(WRAP, WRAP, Gravity.BOTTOM | Gravity.END);
        fp.setMargins(pad, pad, pad, pad);
        addView(fullscreenButton, fp);
        lockButton = label(context, "锁定", pad, "lock");
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(WRAP, WRAP, Gravity.START | Gravity.CENTER_VERTICAL));

        OnClickListener clicks = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == startButton) clickStart();
                else if (v == lockButton) toggleLock();
                else if (smallPlayer != null) quitFullWindow(getContext()); // back or fullscreen, full window
                else if (v == fullscreenButton) showFullWindow(getContext(), true, true);
            }
        };
        for (View v : new View[]{startButton, lockButton, backButton, fullscreenButton}) v.setOnClickListener(clicks);
    }

    private static TextView label(Context context, String text, int pad, String tag) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(0xFFFFFFFF);
        t.setBackgroundColor(0x80000000);
        t.setPadding(pad * 2, pad, pad * 2, pad);
        t.setTag(tag);
        return t;
    }

    /** Sets url and title and puts the player back in its not-started state. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        stopTicking();
        this.url = url;
        this.title = title == null ? "" : title;
        titleView.setText(this.title);
        state = NORMAL;
        position = 0;
        resumeOnResume = false;
        updateStartButton();
    }

    /** Shown behind the controls; moved into the full-window player while that is shown. */
    public void setThumbImageView(View view) {
        thumbBox.removeAllViews();
        thumb = view;
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbBox.addView(view, new LayoutParams(MATCH, MATCH));
    }

    /** Milliseconds; the first report is seekOnStart + 1000. */
    public void setSeekOnStart(long seekOnStart) { this.seekOnStart = seekOnStart; }

    public void setNeedLockFull(boolean needLockFull) { this.needLockFull = needLockFull; }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) { lockListener = listener; }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public TextView getTitleTextView() { return titleView; }

    public TextView getBackButton() { return backButton; }

    public TextView getFullscreenButton() { return fullscreenButton; }

    /** The full-window player while one is shown for this player, else null. */
    public GSYVideoPlayer getFullWindowPlayer() { return fullPlayer; }

    private void clickStart() {
        if (state == NORMAL) {
            if (url == null || url.length() == 0) {
                if (callBack != null) callBack.onClickStartError(url, title, this);
                return;
            }
            position = (int) seekOnStart;
            setPlaying(true);
            if (callBack != null) callBack.onPrepared(url, title, this);
        } else if (state != RELEASED) {
            resumeOnResume = false;
            setPlaying(state == PAUSED);
        }
    }

    private void setPlaying(boolean playing) {
        state = playing ? PLAYING : PAUSED;
        if (playing) startTicking();
        else stopTicking();
        updateStartButton();
    }

    private void updateStartButton() {
        startButton.setText(state == PLAYING ? "暂停" : "播放");
    }

    private void startTicking() {
        if (ticking || fullPlayer != null) return;
        ticking = true;
        handler.postDelayed(tick, 1000);
    }

    private void stopTicking() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    /** Stops ticking; onVideoResume resumes only what this paused. */
    public void onVideoPause() {
        if (state != PLAYING) return;
        setPlaying(false);
        resumeOnResume = true;
    }

    public void onVideoResume() {
        if (resumeOnResume && state == PAUSED) setPlaying(true);
        resumeOnResume = false;
    }

    /** Stops for good, with the small/full-window partner; later clicks do nothing. */
    public void release() {
        for (GSYVideoPlayer p : new GSYVideoPlayer[]{this, fullPlayer, smallPlayer}) {
            if (p == null) continue;
            p.stopTicking();
            p.state = RELEASED;
            p.resumeOnResume = false;
            p.updateStartButton();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == PLAYING) startTicking();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTicking(); // nothing posts for a view that is gone; the state is kept
        super.onDetachedFromWindow();
    }

    private void toggleLock() {
        locked = !locked;
        lockButton.setText(locked ? "解锁" : "锁定");
        for (View v : new View[]{startButton, fullscreenButton, backButton}) v.setVisibility(locked ? INVISIBLE : VISIBLE);
        if (lockListener != null) lockListener.onClick(lockButton, locked);
    }

    /** Keeps the full window in step with the orientation: landscape opens it, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        boolean full = smallPlayer != null || fullPlayer != null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !full) showFullWindow(activity, true, true);
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && full) quitFullWindow(activity);
    }

    /** The kind of full-window player; StandardGSYVideoPlayer makes its own kind. */
    protected GSYVideoPlayer newFullWindowPlayer(Context context) {
        return new GSYVideoPlayer(context);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static ViewGroup contentOf(Activity activity) {
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    @SuppressWarnings("deprecation")
    protected GSYVideoPlayer showFullWindow(Context context, boolean actionBar, boolean statusBar) {
        if (smallPlayer != null) return this;
        if (fullPlayer != null) return fullPlayer;
        Activity activity = activityOf(context);
        ViewGroup content = contentOf(activity);
        if (content == null) return null;
        GSYVideoPlayer full = newFullWindowPlayer(activity);
        full.setUp(url, false, title);
        full.seekOnStart = seekOnStart;
        full.needLockFull = needLockFull;
        full.callBack = callBack;
        full.progressListener = progressListener;
        full.lockListener = lockListener;
        full.state = state;
        full.position = position;
        full.resumeOnResume = resumeOnResume;
        full.smallPlayer = this;
        full.hidActionBar = actionBar;
        full.hidStatusBar = statusBar;
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        full.updateStartButton();
        if (thumb != null) full.setThumbImageView(thumb);
        full.setClickable(true); // touches must not reach the page below
        stopTicking();
        fullPlayer = full;
        content.addView(full, new LayoutParams(MATCH, MATCH));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && activity.getActionBar() != null) activity.getActionBar().hide();
        if (full.state == PLAYING) full.startTicking();
        if (callBack != null) callBack.onEnterFullscreen(url, title, full);
        return full;
    }

    @SuppressWarnings("deprecation")
    protected static boolean quitFullWindow(Context context) {
        Activity activity = activityOf(context);
        ViewGroup content = contentOf(activity);
        GSYVideoPlayer full = null;
        for (int i = content == null ? -1 : content.getChildCount() - 1; i >= 0 && full == null; i--) {
            View v = content.getChildAt(i);
            if (v instanceof GSYVideoPlayer && ((GSYVideoPlayer) v).smallPlayer != null) full = (GSYVideoPlayer) v;
        }
        if (full == null) return false;
        if (full.locked) full.toggleLock(); // the lock listener hears "unlocked" first
        full.stopTicking();
        content.removeView(full);
        if (full.hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (full.hidActionBar && activity.getActionBar() != null) activity.getActionBar().show();
        GSYVideoPlayer small = full.smallPlayer;
        full.smallPlayer = null;
        small.fullPlayer = null;
        small.state = full.state;
        small.position = full.position;
        small.resumeOnResume = full.resumeOnResume;
        if (small.thumb != null) small.setThumbImageView(small.thumb);
        small.updateStartButton();
        if (small.state == PLAYING) small.startTicking();
        if (small.callBack != null) small.callBack.onQuitFullscreen(small.url, small.title, small);
        return true;
    }
}
