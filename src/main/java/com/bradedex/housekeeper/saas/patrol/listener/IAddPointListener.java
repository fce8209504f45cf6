/*
 * Answer of adding a patrol point; OnGetPoinListListener answers the request for a project's
 * points.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;

import java.util.List;

public interface IAddPointListener {
    void onAddPointSuccess();

    void onError(String title, String message);

    interface OnGetPoinListListener {
        void onGetPointList(List<PointListBean> list);

        void onError(String title, String message);
    }
}
