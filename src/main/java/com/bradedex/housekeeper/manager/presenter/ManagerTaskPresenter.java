/*
 * Loads the manager task list, a search over the same list, and the lawsuit task list for one
 * screen. Each request goes to ManagerTaskModel with its own anonymous callback. The callback
 * exits early if the view has gone, and otherwise sends success or failure to view methods
 * specific to that request. A success whose page holds a null list is dropped, so in that case the
 * view hears nothing at all.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.ManagerTaskBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.TaskLawsuitTaskBean;
import com.bradedex.housekeeper.manager.constract.ManagerTaskContract;
import com.bradedex.housekeeper.manager.model.ManagerTaskModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerTaskPresenter extends BasePresenter<ManagerTaskContract.IView> implements ManagerTaskContract.IPresenter {

    /**
     * The single model instance, created from the Context and shared by all three requests.
     */
    private ManagerTaskModel model;

    public ManagerTaskPresenter(Context context) {
        model = new ManagerTaskModel(context);
    }


    @Override
    public void getManagerTaskList(Map<String, RequestBody> map) {
        // The result type is a page of ManagerTaskBean; the parameters in the map decide which
        // page and filter the model requests.
        model.getManagerTaskList(map, new BaseModelCallBack<HttpResultPageBean<ManagerTaskBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerTaskBean> data) {
                if (getView() == null){//界面销毁
                    return;
                }

                // Only a non-null list reaches the view; an empty list still passes, but a null
                // one produces no callback, neither success nor failure.
                if (data.getPageBean().getList() != null) {
                    getView().onManagerTaskList(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null){//界面销毁
                    return;
                }
                getView().onManagerTaskListFail(msg);
            }

            // No work after completion, so stopping a loading indicator is up to the view's
            // handlers.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 搜索
     * @param map
     */
    @Override
    public void getManagerSearchData(Map<String, RequestBody> map) {
        // Calls the same model method as getManagerTaskList. Only the callback differs: it reports
        // to onManagerTaskSearch and onManagerTaskSearchFail, so search results stay apart from
        // the normal list on the screen.
        model.getManagerTaskList(map, new BaseModelCallBack<HttpResultPageBean<ManagerTaskBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerTaskBean> data) {
                if (getView() == null){//界面销毁
                    return;
                }

                if (data.getPageBean().getList() != null) {
                    getView().onManagerTaskSearch(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null){//界面销毁
                    return;
                }
                getView().onManagerTaskSearchFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void getLawsuitTaskList(Map<String, RequestBody> map) {

        // Same pattern for lawsuit tasks, with TaskLawsuitTaskBean pages and their own success and
        // failure view methods.
        model.getLawsuitTaskList(map, new BaseModelCallBack<HttpResultPageBean<TaskLawsuitTaskBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<TaskLawsuitTaskBean> data) {
                if (getView() == null){//界面销毁
                    return;
                }

                // As above, a null list means the view gets no callback for this request.
                if (data.getPageBean().getList() != null) {
                    getView().onLawsuitTaskList(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null){//界面销毁
                    return;
                }
                getView().onLawsuitTaskListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });


    }
}
