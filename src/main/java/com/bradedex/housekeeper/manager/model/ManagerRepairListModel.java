/*
 * Makes two requests: a page of repair records from a map of Object params, and a count fetched by
 * urgeType. Unlike the other models beside it, the callbacks here are typed BaseModelCallBack<T>,
 * and each ProgressSubscriber gets the matching type argument. Results go to onSuccess without a
 * null check, so a null response reaches the caller as a null value. Errors pass only the message
 * to onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;
import com.bradedex.housekeeper.manager.bean.RepairNumBean;
import com.bradedex.housekeeper.manager.constract.ManagerRepairListContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

/**
 * 催报修列表Model
 */
public class ManagerRepairListModel implements ManagerRepairListContract.Model {

    private Context context;

    public ManagerRepairListModel(Context context) {
        this.context = context;
    }

    /**
     * The params map holds Object values rather than RequestBody parts and is passed unchanged to
     * getReportRecordList.
     */
    @Override
    public void getRepairRecordList(Map<String, Object> params, final BaseModelCallBack<HttpResultPageBean<ManagerRepairBean>> callBack) {

        SubscriberOnNextListener<HttpResultPageBean<ManagerRepairBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ManagerRepairBean>>() {

            @Override
            public void onNext(HttpResultPageBean<ManagerRepairBean> repairRecordListBeans) {

                // No null guard here, so a null page is handed to onSuccess as is.
                callBack.onSuccess(repairRecordListBeans);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };

        ManagerHttpMethods.getInstance().getReportRecordList(new ProgressSubscriber<HttpResultPageBean<ManagerRepairBean>>(subscriberOnNextListener, context), params);


    }

    /**
     * urgeType is passed straight to getReportNum; the reply arrives as a RepairNumBean.
     */
    @Override
    public void getRepairNum(String urgeType, final BaseModelCallBack<RepairNumBean> callBack) {
        SubscriberOnNextListener<RepairNumBean> subscriberOnNextListener = new SubscriberOnNextListener<RepairNumBean>() {
            @Override
            public void onNext(RepairNumBean repairNumBean) {
                callBack.onSuccess(repairNumBean);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getReportNum(new ProgressSubscriber<RepairNumBean>(subscriberOnNextListener, context), urgeType);
    }
}
