/*
 * Wraps one inflated content view between a header it sizes by hand and a footer it shows or
 * hides. dispatchTouchEvent records each down position and, on an upward drag at the content's
 * bottom, starts a load-more. onInterceptTouchEvent claims a downward drag at the content's top,
 * and onTouchEvent then grows the header by half the finger's travel and on release either
 * refreshes or closes it. The refreshing and loadingMore flags block repeat requests until the
 * caller ends them with stopRefresh or stopLoadMore.
 */
package com.teldera.FengRuiNong.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pull-to-refresh / load-more container around one content view (the ListView or GridView given
 * in the layout). Pulling the content down from its top opens the header; released past the header
 * height it refreshes (listener onRefresh) until stopRefresh(). Dragging the content up at its
 * bottom shows the footer and asks for more (listener onLoadMore) until stopLoadMore(). Either can
 * be switched off.
 */
public class XRefreshView extends LinearLayout {
    /** Told when the user asks for a refresh or for more rows. */
    public interface XRefreshViewListener {
        /**
         * Called from startRefresh, once per release past the header height.
         */
        void onRefresh();

        /**
         * Called from startLoadMore, once per load until stopLoadMore clears the flag.
         */
        void onLoadMore();
    }

    /** A listener that does nothing; callers override what they need. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }
    }

    private final HeaderView header;
    private final FooterView footer;
    /**
     * Keeps the pull offset in mOffsetY; the header height is set from it, and touch handling,
     * startRefresh and stopRefresh update or reset it.
     */
    private final XRefreshHolder holder = new XRefreshHolder();
    /**
     * Minimum travel in pixels before a drag counts as a pull, so taps still reach the content.
     */
    private final int touchSlop;
    private View content;
    /**
     * With NONE the top and bottom checks use canScrollVertically; ABSLISTVIEW makes them look at
     * an AbsListView's row positions.
     */
    private XRefreshViewType type = XRefreshViewType.NONE;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    /**
     * Load-more is off until setPullLoadEnable(true).
     */
    private boolean pullLoadEnable = false;
    /**
     * Blocks new pulls and load-more until stopRefresh.
     */
    private boolean refreshing;
    /**
     * Blocks repeat onLoadMore calls until stopLoadMore.
     */
    private boolean loadingMore;
    /**
     * True only after onInterceptTouchEvent claims a gesture; only then does onTouchEvent move the
     * header.
     */
    private boolean pulling;
    /**
     * Set in dispatchTouchEvent, which runs before onInterceptTouchEvent sees the same down event.
     */
    private float downY;
    private float lastY;
    /**
     * -1 until the first completed refresh; while it is not positive the header shows no time.
     */
    private long lastRefreshTime = -1;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new HeaderView(context);
        footer = new FooterView(context);
        // Hidden until a load-more starts.
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child from the layout becomes the content; header and footer are added
        // after it is chosen.
        if (getChildCount() > 0) {
            content = getChildAt(0);
            // The content fills the height left by the header and the footer.
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
        // The header goes above the content at height 0; setHeaderHeight changes it from then on.
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Turning load-more off also ends one in progress and hides the footer.
        if (!enable) {
            stopLoadMore();
        }
    }

    public void setRefreshViewType(XRefreshViewType type) {
        this.type = type;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh: the header closes and remembers the time for its next pull. */
    public void stopRefresh() {
        // With no refresh running this returns at once, so the last-refresh time is kept.
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setState(XRefreshViewState.STATE_COMPLETE);
        lastRefreshTime = System.currentTimeMillis();
        holder.mOffsetY = 0;
        setHeaderHeight(0);
        header.setState(XRefreshViewState.STATE_NORMAL);
    }

    /** Ends a load-more: the footer hides. */
    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // Dragging up while the content is at its bottom asks for more rows.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullLoadEnable && !loadingMore && !refreshing
                && downY - ev.getY() > touchSlop && content != null && isContentAtBottom()) {
            // The flag set here stops later moves of the same drag from asking again; the event
            // still goes on to the content.
            startLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the down position just saved in dispatchTouchEvent.
                lastY = downY;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag past touch slop with the content at its top is claimed; the
                // content then gets a cancel and the rest of the gesture comes to onTouchEvent.
                if (pullRefreshEnable && !refreshing && content != null
                        && ev.getY() - downY > touchSlop && isContentAtTop()) {
                    pulling = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        // Everything else goes to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no claimed pull this only sees touches no child took, so default handling applies.
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the header follows with some resistance.
                holder.move((int) ((ev.getY() - lastY) / 2));
                // lastY moves on each event, so each step adds only the new travel: 40 px of
                // finger motion adds 20 to the offset.
                lastY = ev.getY();
                // When the holder reports no pull-down the offset is held at 0.
                if (!holder.hasHeaderPullDown()) {
                    holder.mOffsetY = 0;
                }
                if (lastRefreshTime > 0) {
                    header.setRefreshTime(lastRefreshTime);
                }
                setHeaderHeight(holder.mOffsetY);
                // READY once the offset reaches the header content height of 60 dp, 180 px at
                // density 3; below that NORMAL.
                header.setState(holder.mOffsetY >= header.getHeaderContentHeight()
                        ? XRefreshViewState.STATE_READY : XRefreshViewState.STATE_NORMAL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Released at or past that height starts a refresh; a shorter pull closes the
                // header.
                if (holder.mOffsetY >= header.getHeaderContentHeight()) {
                    startRefresh();
                } else {
                    holder.mOffsetY = 0;
                    setHeaderHeight(0);
                    header.setState(XRefreshViewState.STATE_NORMAL);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        // While refreshing the header stays at exactly its content height, however far it was
        // pulled.
        holder.mOffsetY = header.getHeaderContentHeight();
        setHeaderHeight(holder.mOffsetY);
        header.setState(XRefreshViewState.STATE_REFRESHING);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // Negative heights are clamped to 0.
        lp.height = Math.max(0, height);
        header.setLayoutParams(lp);
    }

    private boolean isContentAtTop() {
        // An AbsListView is at the top when it has no rows, or when row 0 is shown with its top
        // not above the top padding.
        if (type == XRefreshViewType.ABSLISTVIEW && content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        // Any other content is at the top when it cannot scroll further up.
        return !content.canScrollVertically(-1);
    }

    private boolean isContentAtBottom() {
        if (type == XRefreshViewType.ABSLISTVIEW && content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            // An empty adapter or a list with no laid-out rows never counts as at the bottom, so
            // an empty list does not load more.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            if (count == 0 || list.getChildCount() == 0) {
                return false;
            }
            View last = list.getChildAt(list.getChildCount() - 1);
            // At the bottom means the last adapter row is visible and its bottom edge is inside
            // the bottom padding.
            return list.getLastVisiblePosition() == count - 1
                    && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        return !content.canScrollVertically(1);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The header: the refresh state and the time of the last refresh, at its bottom edge. */
    private class HeaderView extends LinearLayout implements XRefreshHeaderViewBase {
        private final TextView tvState;
        private final TextView tvTime;
        /**
         * 60 dp: both the pull threshold and the height kept while refreshing.
         */
        private final int contentHeight = dp(60);

        HeaderView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Bottom gravity keeps the texts at the edge next to the content as the header grows.
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            tvState = new TextView(context);
            tvState.setTextColor(Color.parseColor("#666666"));
            tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(tvState);
            tvTime = new TextView(context);
            tvTime.setTextColor(Color.parseColor("#999999"));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTime.setVisibility(GONE);
            tvTime.setPadding(0, 0, 0, dp(8));
            addView(tvTime);
            setState(XRefreshViewState.STATE_NORMAL);
        }

        @Override
        public int getHeaderContentHeight() {
            return contentHeight;
        }

        @Override
        public void setState(XRefreshViewState status) {
            switch (status) {
                case STATE_READY:
                    tvState.setText("松开刷新数据");
                    break;
                case STATE_REFRESHING:
                    tvState.setText("正在刷新...");
                    break;
                case STATE_COMPLETE:
                    tvState.setText("刷新完成");
                    break;
                default:
                    tvState.setText("下拉刷新");
                    break;
            }
        }

        @Override
        public void setRefreshTime(long lastRefreshTime) {
            // Whole minutes since the last refresh, bucketed as under one minute, minutes below
            // 60, hours below a day, then days; e.g. 150 minutes shows as 2 hours.
            long minutes = (System.currentTimeMillis() - lastRefreshTime) / 60000;
            String time;
            if (minutes < 1) {
                time = "刚刚";
            } else if (minutes < 60) {
                time = Utils.format("%d分钟前", (int) minutes);
            } else if (minutes < 60 * 24) {
                time = Utils.format("%d小时前", (int) (minutes / 60));
            } else {
                time = Utils.format("%d天前", (int) (minutes / (60 * 24)));
            }
            tvTime.setText("上次刷新：" + time);
            // The time line stays hidden until the first call here.
            tvTime.setVisibility(VISIBLE);
        }
    }

    /** The footer shown while more rows load. */
    private class FooterView extends TextView implements XRefreshFooterViewBase {
        FooterView(Context context) {
            super(context);
            setText("正在加载...");
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#666666"));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp above and below the centered text sets the footer's height.
            setPadding(0, dp(12), 0, dp(12));
        }
    }
}
