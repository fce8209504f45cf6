/*
 * Loads listen statistics and listen labels for the statistics screen. Each method forwards the
 * caller's multipart map to the model. It then routes the result to a ...Next view method or the
 * message to a ...Error method, and only when mView is not null. The two calls share the model but
 * no other state, so they can be issued in any order.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ListenLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenStatisticsBean;
import com.bradedex.housekeeper.manager.constract.ListenStatisticsConstract;
import com.bradedex.housekeeper.manager.model.ListenStatisticsModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ListenStatisticsPresenter extends BasePresenter<ListenStatisticsConstract.View> implements ListenStatisticsConstract.Presenter {

    private ListenStatisticsModel model;

    public ListenStatisticsPresenter(Context context) {
        model = new ListenStatisticsModel(context);
    }

    @Override
    public void getListenStatistics(Map<String, RequestBody> data) {
        // The statistics arrive as a single ListenStatisticsBean, not as a list or a page.
        model.getListenStatistics(data, new BaseModelCallBack<ListenStatisticsBean>() {
            @Override
            public void onSuccess(ListenStatisticsBean data) {
                if (mView != null)
                    mView.getListenStatisticsNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListenStatisticsError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getListenLabel(Map<String, RequestBody> data) {
        // Unlike the label call on the detail screen, this one takes request parameters and yields
        // ListenLabelBean items rather than DiscontentLabelBean.
        model.getListenLabel(data, new BaseModelCallBack<List<ListenLabelBean>>() {
            @Override
            public void onSuccess(List<ListenLabelBean> data) {
                if (mView != null)
                    mView.getListenLabelNext(data);
            }

            @Override
            public void onFailure(String message) {
                // Label failures go to their own error method, separate from the statistics error
                // path.
                if (mView != null)
                    mView.getListenLabelError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
