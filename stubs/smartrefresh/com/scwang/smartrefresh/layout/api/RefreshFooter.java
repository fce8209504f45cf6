/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a small working replacement written from the project's calls. */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A view shown below the content while it is pulled up or loading more. */
public interface RefreshFooter {
    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Shows or hides the "no more data" mark; returns true when the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
