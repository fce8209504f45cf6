/*
 * Receives a list of PointListBean entries, with callbacks for loading, error text and a message
 * to show.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;

import java.util.List;

public interface PaltrolView {
    void getPointListBean(List<PointListBean> list);
    void showLoading();
    void onError(String s);
    void showMessage(String message);
}
