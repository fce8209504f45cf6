/*
 * Fetches the common-problem list through a signed request and hands the parsed result to the
 * attached ICommonProblemView.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.view.ICommonProblemView;

import java.util.SortedMap;

public class CommonProblemPresenter extends BasePresenter<ICommonProblemView> {
    private Context mContext;

    public CommonProblemPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The sign is computed from the same sorted map that is sent, so callers must fill the map
     * first. Success logs "countPush" and forwards the bean; errors only appear as a short toast
     * and never reach the view.
     */
    public void getCommonList(SortedMap<String, String> maps) {

        SubscriberOnNextListener<CommonProblemBean> subscriberOnNextListener = new SubscriberOnNextListener<CommonProblemBean>() {
            @Override
            public void onNext(CommonProblemBean commonProblemBean) {
                LogUtils.i("countPush");
                mView.onCommonProblemBean(commonProblemBean);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtils.showShort(message);
            }
        };

        HttpMethods.getInstance().getCommonList(
                new ProgressSubscriber<CommonProblemBean>(subscriberOnNextListener, mContext),
                maps, MyApplication.createSign(maps));

    }
}
