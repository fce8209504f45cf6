/*
 * Links the upload screen's view to FileUploadingActivityBiz. getUpFile shows loading and hands
 * the request to the biz layer, with this presenter as the listener. Each listener callback hides
 * loading and passes the same arguments on to the view. mView, held by BasePresenter, is used
 * without a check in every method.
 */
package com.bradedex.housekeeper.ui.activity.decoration.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.bradedex.housekeeper.ui.activity.decoration.service.FileUploadingActivityBiz;
import com.bradedex.housekeeper.ui.activity.decoration.service.FileUploadingActivityImpl;
import com.bradedex.housekeeper.ui.activity.decoration.service.FileUploadingActivityListener;
import com.bradedex.housekeeper.ui.activity.decoration.view.FileUploadingActivityView;
import com.lidroid.xutils.http.RequestParams;

public class DecorationFileUploadingActivityPresenter extends BasePresenter<FileUploadingActivityView> implements FileUploadingActivityListener {

    private Context context;
    private FileUploadingActivityBiz biz;

    public DecorationFileUploadingActivityPresenter(Context context) {
        this.context = context;
        // Always uses FileUploadingActivityImpl, built with the same context.
        biz = new FileUploadingActivityImpl(context);
    }

    public void getUpFile(RequestParams params, DecorationLineBean item) {
        mView.showLoading();
        biz.getUpFile(params, item, this);
    }

    /**
     * On errcode 200 the impl calls this method and then getUpFileShowToast, so hideLoading runs
     * twice for one request.
     */
    @Override
    public void getUpFileOnSuccess(DecorationLineBean selfCheckingBean, String error) {
        mView.hideLoading();
        mView.getUpFileOnSuccess(selfCheckingBean, error);
    }

    @Override
    public void getUpFileShowToast(String errmsg) {
        mView.hideLoading();
        mView.getUpFileShowToast(errmsg);
    }

    @Override
    public void getUpFileShowOnFailure(String message) {
        mView.hideLoading();
        mView.getUpFileShowOnFailure(message);
    }
}
