/*
 * Fetches supervision task counts for a screen. Each public method passes the caller's multipart
 * parameters to the one SupervisionNumberModel and gets the outcome back through an anonymous
 * BaseModelCallBack. Every callback first checks that a view is attached and drops the outcome if
 * not. Otherwise it hides the loading indicator and then forwards the result or error. The
 * presenter calls hideLoading but never showLoading, and onFinish is empty in all three requests.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.TaskNumberBean;
import com.bradedex.housekeeper.manager.bean.UrgeTaskNumberBean;
import com.bradedex.housekeeper.manager.constract.SupervisionNumberConstract;
import com.bradedex.housekeeper.manager.model.SupervisionNumberModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionNumberPresenter extends BasePresenter<SupervisionNumberConstract.View> implements SupervisionNumberConstract.Presenter {

    /**
     * Single model instance, built from the constructor's Context and reused by all three
     * requests.
     */
    private final SupervisionNumberModel supervisionNumberModel;

    public SupervisionNumberPresenter(Context context) {
        supervisionNumberModel = new SupervisionNumberModel(context);
    }

    @Override
    public void getTaskNumber(Map<String, RequestBody> params) {
        supervisionNumberModel.getTaskNumber(params, new BaseModelCallBack<TaskNumberBean>() {
            @Override
            public void onSuccess(TaskNumberBean taskNumberBean) {
                // With no view there is nowhere to deliver the result, so the callback returns
                // without touching the UI.
                if (getView() == null) {
                    return;
                }
                // Loading is hidden before the data is handed over, and in the same order on the
                // failure path.
                getView().hideLoading();
                getView().onTaskNumber(taskNumberBean);
            }

            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().onTaskError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUrgeTaskNumberList(Map<String, RequestBody> params) {
        // The list is forwarded as received; a null or empty list is not checked here.
        supervisionNumberModel.getUrgeTaskNumberList(params, new BaseModelCallBack<List<UrgeTaskNumberBean>>() {
            @Override
            public void onSuccess(List<UrgeTaskNumberBean> urgeTaskNumberBeans) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().onUrgeTaskNumberList(urgeTaskNumberBeans);
            }

            // On failure only the loading indicator is hidden; the error text is not passed to the
            // view.
            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLawsuitTaskNumberList(Map<String, RequestBody> params) {
        // The model answers a list, forwarded as received like the urge list; on failure only the
        // loading indicator is hidden.
        supervisionNumberModel.getLawsuitTaskNumberList(params, new BaseModelCallBack<List<LawsuitTaskNumberBean>>() {
            @Override
            public void onSuccess(List<LawsuitTaskNumberBean> lawsuitTaskNumberBeans) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().onLawsuitTaskNumberList(lawsuitTaskNumberBeans);
            }

            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
