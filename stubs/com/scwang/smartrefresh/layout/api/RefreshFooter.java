// Stand-in for SmartRefreshLayout 1.x: a pull-up footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Told when a load-more starts (true) and when it finishes (false). */
    void onLoading(boolean loading);

    /** Told whether the list has reached its end. */
    void setNoMoreData(boolean noMoreData);
}
