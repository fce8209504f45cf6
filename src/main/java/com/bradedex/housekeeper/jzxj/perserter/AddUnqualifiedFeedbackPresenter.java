/*
 * Uploads picked images and submits a feedback request through JZHttpMethods, then relays the
 * results to the attached view. Each call builds a SubscriberOnNextListener whose callbacks check
 * mView for null. They either pass the result to the view or toast the error message, and in both
 * cases hide the loading indicator. JZProgressSubscriber turns the HTTP result into those
 * callbacks.
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.bean.AddSuccessBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.contract.AddUnqualifiedFeedbackContract;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.jzxj.req.InsertBackReq;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddUnqualifiedFeedbackPresenter extends BasePresenter<AddUnqualifiedFeedbackContract.DataView> implements AddUnqualifiedFeedbackContract.Persenter {

    /**
     * Used for the error toasts and passed to each JZProgressSubscriber.
     */
    private Context context;

    public AddUnqualifiedFeedbackPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void upImage(List<LocalMedia> mFiles) {
        if (mView != null) {
            mView.showLoading();
        }

        // Each item's compressed-image path becomes a File, so getCompressPath() must be non-null
        // or the File constructor throws NullPointerException; an empty input gives an empty file
        // list.
        List<File> mFileList = new ArrayList<>();
        for (LocalMedia item : mFiles) {
            mFileList.add(new File(item.getCompressPath()));
        }

        // The listener is declared raw, so the UplFileBean type is only checked when
        // JZProgressSubscriber hands getData() to onNext; any other data type fails there with a
        // ClassCastException.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<UplFileBean>() {

            @Override
            public void onNext(UplFileBean uplFileBean) {
                if (mView != null) {
                    mView.upImgNext(uplFileBean);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                // The toast is shown even when mView is null; only the view calls are guarded.
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().upLoadImg(new JZProgressSubscriber<>(subscriberOnNextListener, context), mFileList);
    }

    @Override
    public void submitBack(InsertBackReq mBean) {
        // On success the view receives the AddSuccessBean unchanged; on error the message is
        // toasted and loading is hidden.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AddSuccessBean>() {

            @Override
            public void onNext(AddSuccessBean s) {
                if (mView != null) {
                    mView.submitBackSuccess(s);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().submitBack(new JZProgressSubscriber<AddSuccessBean>(subscriberOnNextListener, context), mBean);
    }
}
