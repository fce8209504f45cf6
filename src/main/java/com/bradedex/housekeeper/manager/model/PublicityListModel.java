/*
 * Fetches one page of publicity messages for the list page. It sends the request params to
 * ManagerHttpMethods.getPublicityList and returns the HttpResultPageBean of PublicityListBean
 * through the BaseModelCallBack. The only state is the Context used to build the
 * ProgressSubscriber.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityListBean;
import com.bradedex.housekeeper.manager.constract.PublicityListContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * ---------------------------------------
 * 宣传信息列表页
 * ---------------------------------------
 */

public class PublicityListModel implements PublicityListContract.Model {
    private Context context;

    public PublicityListModel(Context context) {
        this.context = context;
    }

    /**
     * The whole page wrapper reaches onSuccess, so the caller keeps any paging data. A null page
     * fires no callback, and only the message of a failure is passed on.
     */
    @Override
    public void getPublicityMessageList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResultPageBean<PublicityListBean>>() {
            @Override
            public void onNext(HttpResultPageBean<PublicityListBean> publicityListBeanHttpResultPageBean) {
                if (publicityListBeanHttpResultPageBean != null) {
                    baseModelCallBack.onSuccess(publicityListBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPublicityList(new ProgressSubscriber(onNextListener, context), params);
    }
}
