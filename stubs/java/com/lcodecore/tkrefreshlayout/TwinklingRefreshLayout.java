/*
 * Stand-in for the pull-to-refresh library, which no registry serves here: a FrameLayout around one
 * scrolling content child that stacks header, content and footer vertically (header and footer are
 * GONE while idle). Releasing a pull down of 60dp or more while the content is at its top starts a
 * refresh; the same pull up while it is at its end starts a load-more. No gesture starts while
 * either runs. Taps and scrolls the content can take stay with the content.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static final int NO_DRAG = 0, DRAG_DOWN = 1, DRAG_UP = 2;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private int drag = NO_DRAG;
    private float downX, downY;
    private final int touchSlop;
    private final float threshold;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) removeView(headerView.getView());
        headerView = header;
        if (header != null) attach(header.getView(), state == REFRESHING);
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) removeView(bottomView.getView());
        bottomView = bottom;
        if (bottom != null) attach(bottom.getView(), state == LOADING);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** Shows the header, starts its animation and calls onRefresh; ignored unless idle. */
    public void startRefresh() {
        if (state != IDLE) return;
        state = REFRESHING;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
            headerView.startAnim();
        }
        if (listener != null) listener.onRefresh(this);
    }

    /** Shows the footer, starts its animation and calls onLoadMore; ignored unless idle. */
    public void startLoadMore() {
        if (state != IDLE) return;
        state = LOADING;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.startAnim();
        }
        if (listener != null) listener.onLoadMore(this);
    }

    /** Hides and resets the header; harmless when no refresh runs. */
    public void finishRefreshing() {
        if (headerView != null) {
            headerView.getView().setVisibility(GONE);
            headerView.reset();
        }
        if (state == REFRESHING) state = IDLE;
    }

    /** Hides and resets the footer; harmless when no load-more runs. */
    public void finishLoadmore() {
        if (bottomView != null) {
            bottomView.getView().setVisibility(GONE);
            bottomView.reset();
        }
        if (state == LOADING) state = IDLE;
    }

    private void attach(View v, boolean visible) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        v.setVisibility(visible ? VISIBLE : GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private View header() {
        return headerView == null ? null : headerView.getView();
    }

    private View footer() {
        return bottomView == null ? null : bottomView.getView();
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header() && c != footer()) return c;
        }
        return null;
    }

    private static int shownHeight(View v) {
        return v != null && v.getVisibility() != GONE ? v.getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View c = content();
        if (c == null || c.getVisibility() == GONE) return;
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - shownHeight(header()) - shownHeight(footer());
        c.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int l = getPaddingLeft(), r = right - left - getPaddingRight();
        int y = getPaddingTop(), end = bottom - top - getPaddingBottom();
        View h = header(), f = footer(), c = content();
        if (shownHeight(h) > 0) {
            h.layout(l, y, r, y + h.getMeasuredHeight());
            y += h.getMeasuredHeight();
        }
        if (shownHeight(f) > 0) f.layout(l, end - f.getMeasuredHeight(), r, end);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == h || v == f || v.getVisibility() == GONE) continue;
            int t = v == c ? y : getPaddingTop();
            v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
        }
    }

    /** A drag starts once the finger passed the slop, mostly vertically, where the content cannot scroll. */
    private boolean checkStartDrag(MotionEvent ev) {
        if (drag != NO_DRAG) return true;
        float dy = ev.getY() - downY;
        if (state != IDLE || !isEnabled() || Math.abs(dy) <= Math.abs(ev.getX() - downX)) return false;
        View c = content();
        if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) drag = DRAG_DOWN;
        else if (dy < -touchSlop && (c == null || !c.canScrollVertically(1))) drag = DRAG_UP;
        return drag != NO_DRAG;
    }

    private void endDrag(float y, boolean release) {
        View c = content();
        if (c != null) c.setTranslationY(0);
        int d = drag;
        drag = NO_DRAG;
        if (!release) return;
        if (d == DRAG_DOWN && y - downY >= threshold) startRefresh();
        else if (d == DRAG_UP && downY - y >= threshold) startLoadMore();
    }

    /**
     * A content that cannot scroll vertically at all (e.g. an empty list still settling a fling)
     * must not block the pull; the request still goes on to this layout's own parent.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        View c = content();
        if (c != null && !c.canScrollVertically(-1) && !c.canScrollVertically(1)) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = NO_DRAG;
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = NO_DRAG; // a started drag is intercepted at once, so this ends a tap or a scroll
                return false;
            default:
                return drag != NO_DRAG;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = NO_DRAG;
                return state == IDLE && isEnabled(); // no child took it: keep watching for a pull
            case MotionEvent.ACTION_MOVE:
                View c = content();
                if (checkStartDrag(ev) && c != null) {
                    // The content follows the finger at half speed, up to the threshold.
                    float t = Math.max(-threshold, Math.min(threshold, (ev.getY() - downY) / 2));
                    c.setTranslationY(drag == DRAG_DOWN ? Math.max(0, t) : Math.min(0, t));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag(ev.getY(), ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }
}
