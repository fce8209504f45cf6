/*
 * Callbacks a presenter uses to deliver LedHistoryBean pages, for refresh or load-more, or to
 * signal a failure.
 */
package com.bradedex.housekeeper.led.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.led.bean.LedHistoryBean;

import java.util.List;

public interface LedHistoryView extends BaseView {

    void onRefreshNext(List<LedHistoryBean> list);

    void onLoadMoreNext(List<LedHistoryBean> list);

    void onError();
}
