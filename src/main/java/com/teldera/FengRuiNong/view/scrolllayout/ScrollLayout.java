package com.teldera.FengRuiNong.view.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Drag-up panel laid over a map. Its content can rest in two places: OPENED, pushed down by half
 * the layout's height so the map shows above it, and CLOSED, pulled up to the top so it covers the
 * map. A vertical drag on the content moves it between the two and it settles on the nearer one
 * (or the one a fling points to). Touches above the content pass through to the views behind.
 * It starts OPENED and reports that once it is first laid out.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /**
         * @param currentProgress 0 at OPENED, 1 at CLOSED
         */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /**
         * @param top the content's current distance from the layout's top, in pixels
         */
        void onChildScroll(int top);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollChangedListener listener;

    private Status status = Status.OPENED;
    private boolean laidOut;
    private boolean dragging;
    private float downX, downY, lastY;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Slides the content up to the CLOSED position. Does nothing when it is already there or on its
     * way there.
     */
    public void setToClosed() {
        if (status == Status.CLOSED && (scroller.isFinished() || scroller.getFinalY() == 0)) {
            return;
        }
        status = Status.CLOSED;
        smoothScrollToOffset(0);
    }

    private int openedOffset() {
        return getHeight() / 2;
    }

    /**
     * How far the content is pushed down from the top.
     */
    private int currentOffset() {
        return -getScrollY();
    }

    private int offsetOf(Status s) {
        return s == Status.CLOSED ? 0 : openedOffset();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut || changed) {
            scroller.forceFinished(true);
            moveTo(offsetOf(status));
            if (!laidOut) {
                laidOut = true;
                if (listener != null) {
                    listener.onScrollFinished(status);
                }
            }
        }
    }

    private void moveTo(int offset) {
        scrollTo(0, -offset);
        if (listener != null) {
            int opened = openedOffset();
            float progress = opened == 0 ? 1f : 1f - (float) offset / opened;
            listener.onScrollProgressChanged(Math.max(0f, Math.min(1f, progress)));
            listener.onChildScroll(offset);
        }
    }

    private void smoothScrollToOffset(int offset) {
        int startY = getScrollY();
        scroller.forceFinished(true);
        scroller.startScroll(0, startY, 0, -offset - startY, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(-scroller.getCurrY());
            postInvalidateOnAnimation();
            if (scroller.isFinished() && listener != null) {
                listener.onScrollFinished(status);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // When closed, the content's own list keeps the drag while it can still
                    // scroll towards its top.
                    if (status == Status.CLOSED && scroller.isFinished()
                            && (dy < 0 || canScrollUpAt(this, ev.getX(), ev.getY() + getScrollY()))) {
                        return false;
                    }
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * True when a view under (x, y), given in v's content coordinates, can still scroll up.
     */
    private boolean canScrollUpAt(View v, float x, float y) {
        if (v != this && v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    float cx = x - child.getLeft() + child.getScrollX();
                    float cy = y - child.getTop() + child.getScrollY();
                    if (canScrollUpAt(child, cx, cy)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Above the content: leave the touch to the views behind this layout.
                if (event.getY() < currentOffset()) {
                    recycleTracker();
                    return false;
                }
                scroller.forceFinished(true);
                downX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                }
                if (dragging) {
                    int offset = (int) (currentOffset() + (y - lastY));
                    offset = Math.max(0, Math.min(openedOffset(), offset));
                    moveTo(offset);
                    lastY = y;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    if (velocity > minFlingVelocity) {
                        status = Status.OPENED;
                    } else if (velocity < -minFlingVelocity) {
                        status = Status.CLOSED;
                    } else {
                        status = currentOffset() > openedOffset() / 2 ? Status.OPENED : Status.CLOSED;
                    }
                    if (currentOffset() == offsetOf(status)) {
                        if (listener != null) {
                            listener.onScrollFinished(status);
                        }
                    } else {
                        smoothScrollToOffset(offsetOf(status));
                    }
                } else if (currentOffset() != offsetOf(status)) {
                    smoothScrollToOffset(offsetOf(status));
                }
                dragging = false;
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
