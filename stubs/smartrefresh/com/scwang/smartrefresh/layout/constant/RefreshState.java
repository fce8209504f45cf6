/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a small working replacement written from the project's calls. */
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a refresh layout. None is idle; the Pull states are set while the user drags;
 * Refreshing and Loading hold until the caller's finishRefresh / finishLoadMore.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
