/*
 * Uploads picked images, submits a NewReq as feedback, and loads the feedback list for given site
 * ids, then relays each result to the view. Every request goes through JZHttpMethods with a
 * JZProgressSubscriber. Every callback toasts errors and hides loading after a null check on
 * mView. Submission can fail at two levels: a transport or server error arrives in onError, while
 * a delivered SubmitBean whose isResult() is false gets a local failure toast.
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.bean.FeedbackListBean;
import com.bradedex.housekeeper.jzxj.bean.SiteIdsBean;
import com.bradedex.housekeeper.jzxj.bean.SubmitBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.contract.UnFeedbackContract;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.jzxj.req.NewReq;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UnFeedbackPresenter extends BasePresenter<UnFeedbackContract.DataView> implements UnFeedbackContract.Persenter {

    private Context context;

    public UnFeedbackPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void upImage(List<LocalMedia> mFiles) {
        if (mView != null) {
            mView.showLoading();
        }

        // Each compressed path becomes a File, so getCompressPath() must be non-null or the File
        // constructor throws NullPointerException; an empty input gives an empty file list.
        List<File> mFileList = new ArrayList<>();
        for (LocalMedia item : mFiles) {
            mFileList.add(new File(item.getCompressPath()));
        }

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
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().upLoadImg(new JZProgressSubscriber<>(subscriberOnNextListener, context), mFileList);
    }

    @Override
    public void submitBack(NewReq mBean) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SubmitBean>() {

            @Override
            public void onNext(SubmitBean s) {
                if (mView != null) {
                    // A delivered response can still carry a false result; that case shows the
                    // submit-failed toast and skips submitBackSuccess(), and loading is hidden
                    // either way.
                    if (s.isResult()) { // 提交成功
                        mView.submitBackSuccess();
                    } else {
                        ToastUtil.toast(context, "提交失败");
                    }

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                // The message is the first server error entry's text or, for an exception, the
                // fixed network-interruption text from JZProgressSubscriber.
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().submitBack(new JZProgressSubscriber<SubmitBean>(subscriberOnNextListener, context), mBean);
    }

    @Override
    public void getData(List<SiteIdsBean> itemSiteId) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<FeedbackListBean>() {
            @Override
            public void onNext(FeedbackListBean s) {
                if (mView != null) {
                    mView.getData(s);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                ToastUtil.toast(context, message);

                if (mView != null) {
                    // Unlike the other calls here, the view's onError receives the message text
                    // itself.
                    mView.onError(message);

                    mView.hideLoading();
                }
            }
        };
        // The SiteIdsBean list is passed through unchanged; this method shows no loading indicator
        // itself before the request.
        JZHttpMethods.getInstance().feedbackList(new JZProgressSubscriber<>(subscriberOnNextListener, context), itemSiteId);
    }
}
