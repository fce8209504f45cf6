/*
 * Loads two paged lists, executed and unexecuted items, through SupervisionSelectListModel. Each
 * request wraps the reply in an anonymous BaseModelCallBack that drops the outcome when no view is
 * attached. Otherwise it forwards the page object or error to the view method for that list. No
 * loading indicator is shown or hidden here. The two requests share only the model, so either can
 * be called without the other.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UnExecutedBean;
import com.bradedex.housekeeper.manager.constract.SupervisionSelectListContract;
import com.bradedex.housekeeper.manager.model.SupervisionSelectListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionSelectListPresenter extends BasePresenter<SupervisionSelectListContract.View> implements SupervisionSelectListContract.Presenter {

    /**
     * One model serves both list requests.
     */
    private final SupervisionSelectListModel detailModel;

    public SupervisionSelectListPresenter(Context context) {
        detailModel = new SupervisionSelectListModel(context);
    }

    @Override
    public void getExecutedList(Map<String, RequestBody> params) {
        detailModel.getExecutedList(params, new BaseModelCallBack<HttpResultPageBean<ExecutedBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ExecutedBean> executedBeanHttpResultPageBean) {
                if (getView() == null) {
                    return;
                }
                // The whole page wrapper is passed on unchanged; any check for an empty list is
                // left to the view.
                getView().onExecutedList(executedBeanHttpResultPageBean);

            }

            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                // Errors go to a list-specific method so the view can tell which of the two lists
                // failed.
                getView().onExecutedListError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUnExecutedList(Map<String, RequestBody> params) {
        detailModel.getUnExecutedList(params, new BaseModelCallBack<HttpResultPageBean<UnExecutedBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<UnExecutedBean> unexecutedBeanHttpResultPageBean) {
                if (getView() == null) {
                    return;
                }
                // Works like getExecutedList but for the unexecuted list and its own view
                // callbacks.
                getView().onUnExecutedList(unexecutedBeanHttpResultPageBean);
            }

            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                getView().onUnExecutedListError(error);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
