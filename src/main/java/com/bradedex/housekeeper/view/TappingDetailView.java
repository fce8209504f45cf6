/*
 * A BaseView that receives a TappingDetailEntity to display, and a message when a cancel request
 * succeeds.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.TappingDetailEntity;

public interface TappingDetailView extends BaseView {
    void initData(TappingDetailEntity dataBean);
    void cancelSuccess(String message);
}
