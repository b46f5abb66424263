// Stand-in for SmartRefreshLayout: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running load-more after the given milliseconds. */
    void finishLoadMore(int delayed);
}
