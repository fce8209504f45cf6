/*
 * Presenter of the workbench's file uploading (FileUploadingActivity): getUpFile sends one held
 * self-check through FileUploadingActivityImpl and passes each answer on to the view.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.db.SelfCheckingBean;
import com.bradedex.housekeeper.saas.report.service.FileUploadingActivityBiz;
import com.bradedex.housekeeper.saas.report.service.impl.FileUploadingActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.FileUploadingActivityListener;
import com.bradedex.housekeeper.saas.report.view.FileUploadingActivityView;
import com.lidroid.xutils.http.RequestParams;

public class FileUploadingActivityPresenter extends BasePresenter<FileUploadingActivityView> implements FileUploadingActivityListener {
    private final FileUploadingActivityBiz biz;

    public FileUploadingActivityPresenter(Context context) {
        biz = new FileUploadingActivityImpl(context);
    }

    public void getUpFile(RequestParams params, SelfCheckingBean bean) {
        mView.showLoading();
        biz.getUpFile(params, bean, this);
    }

    @Override
    public void getUpFileOnSuccess(SelfCheckingBean selfCheckingBean, String capturePath) {
        mView.hideLoading();
        mView.getUpFileOnSuccess(selfCheckingBean, capturePath);
    }

    @Override
    public void getUpFileShowOnFailure(String msg) {
        mView.hideLoading();
        mView.getUpFileShowOnFailure(msg);
    }

    @Override
    public void getUpFileShowToast(String msg) {
        mView.hideLoading();
        mView.getUpFileShowToast(msg);
    }
}
