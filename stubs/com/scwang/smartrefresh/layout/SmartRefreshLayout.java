// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry.
// A FrameLayout holding one content child (usually a list) with a header above it and a footer
// below it. Pulling the content down past the header's height while it cannot scroll further up
// starts a refresh (the refresh listener is called); pulling it up at its end starts a load-more.
// The finish... calls end them; while one runs the content is shifted to uncover the header or
// footer. Only the members the app calls are here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Used by every layout built after this call. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Used by every layout built after this call. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private float dragRate = 0.5f;
    private float headerMaxDragRate = 2.5f;
    private float footerMaxDragRate = 2.5f;
    private int reboundDuration = 300;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private float downY;
    /** 1 while the header is being pulled, -1 while the footer is, 0 otherwise. */
    private int dragging;
    private float dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        RefreshHeader h = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : null;
        setRefreshHeader(h != null ? h : new ClassicsHeader(context));
        RefreshFooter f = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : null;
        setRefreshFooter(f != null ? f : new ClassicsFooter(context));
    }

    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP);
        addView(newHeader.getView(), lp);
        newHeader.getView().setVisibility(refreshing ? VISIBLE : GONE);
        newHeader.onRefreshing(refreshing);
        if (primaryColors != null) newHeader.setPrimaryColors(primaryColors);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM);
        addView(newFooter.getView(), lp);
        newFooter.getView().setVisibility(loading ? VISIBLE : GONE);
        newFooter.onLoading(loading);
        newFooter.setNoMoreData(noMoreData);
        if (primaryColors != null) newFooter.setPrimaryColors(primaryColors);
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return header;
    }

    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        primaryColors = colors;
        if (header != null) header.setPrimaryColors(colors);
        if (footer != null) footer.setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Whether a load-more starts by itself once the content is scrolled to its end. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Whether the content ignores touches while a refresh runs. */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    /** Whether the content ignores touches while a load-more runs. */
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    /** How far the content moves per pixel of finger movement. */
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    /** The farthest the header can be pulled, in multiples of its height. */
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    /** The farthest the footer can be pulled, in multiples of its height. */
    public RefreshLayout setFooterMaxDragRate(float rate) {
        footerMaxDragRate = rate;
        return this;
    }

    /** Duration in ms of the content moving back into place. */
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onRefreshing(false);
            header.getView().setVisibility(GONE);
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            footer.onLoading(false);
            footer.getView().setVisibility(GONE);
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    private void setNoMoreData(boolean value) {
        noMoreData = value;
        footer.setNoMoreData(value);
    }

    /** Starts a refresh as if the user had pulled down; false while one is already running. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        header.getView().setVisibility(VISIBLE);
        header.onRefreshing(true);
        moveContent(headerHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        footer.getView().setVisibility(VISIBLE);
        footer.onLoading(true);
        moveContent(-footerHeight);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /** The child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) return child;
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) content.setTranslationY(offset);
    }

    private boolean contentDisabled() {
        return (refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentDisabled()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                break;
        }
        return false;
    }

    /**
     * Starts pulling the header when the finger moved down past the touch slop while the content
     * can't scroll further up, or the footer in the opposite case (where an automatic load-more
     * starts at once instead). True when a pull started.
     */
    private boolean startDragIfPulled(MotionEvent ev) {
        View content = content();
        if (refreshing || loading || content == null) return false;
        float dy = ev.getY() - downY;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            dragging = 1;
            downY = ev.getY();
            return true;
        }
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            if (enableAutoLoadMore && !noMoreData) {
                startLoadMore();
                return false;
            }
            dragging = -1;
            downY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentDisabled()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here, it may become a pull.
                downY = ev.getY();
                dragging = 0;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !startDragIfPulled(ev)) return true;
                if (dragging == 1) {
                    dragOffset = Math.max(0f, Math.min((ev.getY() - downY) * dragRate, headerHeight * headerMaxDragRate));
                    header.getView().setVisibility(VISIBLE);
                    moveContent(dragOffset);
                } else if (dragging == -1) {
                    dragOffset = Math.min(0f, Math.max((ev.getY() - downY) * dragRate, -footerHeight * footerMaxDragRate));
                    footer.getView().setVisibility(VISIBLE);
                    moveContent(dragOffset);
                }
                return dragging != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = dragging;
                dragging = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (was == 1) {
                    if (up && dragOffset >= headerHeight) {
                        startRefresh();
                    } else {
                        header.getView().setVisibility(GONE);
                        moveContent(0);
                    }
                } else if (was == -1) {
                    if (up && !noMoreData && -dragOffset >= footerHeight) {
                        startLoadMore();
                    } else {
                        footer.getView().setVisibility(GONE);
                        moveContent(0);
                    }
                }
                dragOffset = 0;
                return was != 0;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
