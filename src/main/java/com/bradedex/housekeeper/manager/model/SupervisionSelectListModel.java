/*
 * Fetches two paged lists for a selection screen, one of ExecutedBean and one of UnExecutedBean,
 * and forwards each page to a raw BaseModelCallBack. getExecutedList routes to
 * getArrearsDetailList, and getUnExecutedList routes to getArrearsRecordList. This pairing is
 * fixed here: swapping the calls would feed each page to a listener typed for the other bean. Both
 * methods wrap their listener with the stored Context in a ProgressSubscriber and share no other
 * state.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UnExecutedBean;
import com.bradedex.housekeeper.manager.constract.SupervisionSelectListContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionSelectListModel implements SupervisionSelectListContract.Model {
    private Context context;

    public SupervisionSelectListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getExecutedList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<ExecutedBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ExecutedBean> infoListBeanHttpResultPageBean) {
                // Only a null page is filtered out; an empty page still reaches onSuccess.
                if (infoListBeanHttpResultPageBean != null) {
                    baseModelCallBack.onSuccess(infoListBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                // The code argument is ignored and the caller gets only the message.
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getArrearsDetailList(new ProgressSubscriber<HttpResultPageBean<ExecutedBean>>(listener, context), map);
    }

    @Override
    public void getUnExecutedList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener =new SubscriberOnNextListener<HttpResultPageBean<UnExecutedBean>>() {
            @Override
            public void onNext(HttpResultPageBean<UnExecutedBean> infoListBeanHttpResultPageBean) {
                if(infoListBeanHttpResultPageBean!=null){
                    baseModelCallBack.onSuccess(infoListBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                 baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getArrearsRecordList(new ProgressSubscriber<HttpResultPageBean<UnExecutedBean>>(listener, context), map);

    }
}
