/*
 * Drives the listen detail screen: loading one record, the DiscontentLabelBean labels, a
 * PersonBean list and UrgeReportBean reports, and submitting a record. Every call delegates to the
 * model with a callback that forwards the success value to a ...Next view method and the message
 * to a ...Error method. Each delivery is guarded by a null check on mView. Submission splits on
 * isOld into two callback types, while both branches share one error handler. The methods are
 * independent and keep no state between them besides the model.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddListenBean;
import com.bradedex.housekeeper.manager.constract.ListenDetailConstract;
import com.bradedex.housekeeper.manager.model.ListenDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ListenDetailPresenter extends BasePresenter<ListenDetailConstract.View> implements ListenDetailConstract.Presenter {

    private ListenDetailModel model;

    public ListenDetailPresenter(Context context) {
        model = new ListenDetailModel(context);
    }

    @Override
    public void getListenDetail(String data) {
        // The String argument is passed through as is, and the detail comes back as a single
        // ListenDetailBean.
        model.getListenDetail(data, new BaseModelCallBack<ListenDetailBean>() {
            @Override
            public void onSuccess(ListenDetailBean data) {
                // mView is checked before each delivery, so a response with no view present is
                // ignored rather than throwing.
                if (mView != null)
                    mView.getListenDetailNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListenDetailError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getListenLabel() {
        // Takes no argument, so the model call receives only the callback.
        model.getListenLabel(new BaseModelCallBack<List<DiscontentLabelBean>>() {
            @Override
            public void onSuccess(List<DiscontentLabelBean> data) {
                if (mView != null)
                    mView.getListenLabelNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListenLabelError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitListenDetail(HttpAddListenBean data, boolean isOld) {

        // isOld picks the callback type: true expects a String result delivered to
        // submitListenDetailOldNext, and false expects a ListenDetailBean delivered to
        // submitListenDetailNext. The flag is also forwarded to the model, so what the model
        // returns for each flag must match the callback chosen here.
        if (isOld) {
            model.submitListenDetail(data, new BaseModelCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    if (mView != null)
                        mView.submitListenDetailOldNext(data);
                }

                @Override
                public void onFailure(String message) {
                    // Both branches report failures through the same submitListenDetailError, so
                    // the error path alone does not tell the view which kind of submission failed.
                    if (mView != null)
                        mView.submitListenDetailError(message);
                }

                @Override
                public void onFinish() {

                }
            }, isOld);
        } else {
            model.submitListenDetail(data, new BaseModelCallBack<ListenDetailBean>() {
                @Override
                public void onSuccess(ListenDetailBean data) {

                    if (mView != null)
                        mView.submitListenDetailNext(data);
                }

                @Override
                public void onFailure(String message) {
                    if (mView != null)
                        mView.submitListenDetailError(message);
                }

                @Override
                public void onFinish() {

                }
            }, isOld);
        }

    }

    @Override
    public void getPerson(String data) {
        // Returns a list of PersonBean for the given String, and an empty list is passed to the
        // view like any other result.
        model.getPerson(data, new BaseModelCallBack<List<PersonBean>>() {
            @Override
            public void onSuccess(List<PersonBean> data) {
                if (mView != null)
                    mView.getPersonNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getPersonError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getListenReport(Map<String, RequestBody> data) {
        // The report request takes a multipart map, unlike the String-argument detail and person
        // calls.
        model.getListenReport(data, new BaseModelCallBack<List<UrgeReportBean>>() {
            @Override
            public void onSuccess(List<UrgeReportBean> data) {
                if (mView != null)
                    mView.getListenReportNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListenReportError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
