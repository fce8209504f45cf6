/*
 * Feeds a statistics list screen from StatisticsListModel. There are two request methods, one for
 * the general list and one for finished items. Each sends multipart-style RequestBody parameters
 * to the model and gets its reply through an anonymous BaseModelCallBack. Both send their results
 * to the same pair of view methods, so the screen shows one list stream whichever endpoint was
 * queried.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerStatisticsBean;
import com.bradedex.housekeeper.manager.constract.ProjectTaskCompletionListConstract;
import com.bradedex.housekeeper.manager.model.StatisticsListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerStatisticsPresenter extends BasePresenter<ProjectTaskCompletionListConstract.View> implements ProjectTaskCompletionListConstract.Presenter {

    /**
     * Built once from the Context in the constructor; every request goes through this instance.
     */
    private StatisticsListModel model;

    public ManagerStatisticsPresenter(Context context) {
        model = new StatisticsListModel(context);
    }

    @Override
    public void getList(Map<String, RequestBody> map) {
        // The parameter map is passed through unchanged; the full page wrapper goes to getListNext
        // so the view can read paging details along with the rows.
        model.getList(map, new BaseModelCallBack<HttpResultPageBean<ManagerStatisticsBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerStatisticsBean> data) {
                // Results that arrive once no view is attached are discarded silently.
                if (mView != null) {
                    mView.getListNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getFinishList(Map<String, RequestBody> map) {
        // Uses the same getListNext and getListError as getList, so the view cannot tell from the
        // callback which endpoint answered; the caller has to track which one it asked for.
        model.getFinishList(map, new BaseModelCallBack<HttpResultPageBean<ManagerStatisticsBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerStatisticsBean> data) {
                if (mView != null) {
                    mView.getListNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
