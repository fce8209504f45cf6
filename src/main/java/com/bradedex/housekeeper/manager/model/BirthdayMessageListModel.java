/*
 * Model for birthday messages. It loads the message detail list for an id and the list of message
 * templates. Each method builds a listener that forwards non-null data to
 * BaseModelCallBack.onSuccess and error text to onFailure. It then subscribes that listener
 * through a ProgressSubscriber to a ManagerHttpMethods call. Server errors carry the first
 * ErrorBean's message, and transport errors carry ProgressSubscriber's fixed text.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.BirthDayMessageDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.constract.BirthdayMessageListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BirthdayMessageListModel implements BirthdayMessageListConstract.Model {
    private Context context;

    public BirthdayMessageListModel(Context context) {
        this.context = context;
    }

    /**
     * The id is passed straight to getBirthdayMessageDetail, and the result arrives as a list of
     * BirthDayMessageDetailBean.
     */
    @Override
    public void getBirthdayMessageListList(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<List<BirthDayMessageDetailBean>>() {
            @Override
            public void onNext(List<BirthDayMessageDetailBean> attendanceList) {
                // A null list is dropped silently, so the caller must not wait for a callback in
                // that case.
                if (null != attendanceList) {
                    baseModelCallBack.onSuccess(attendanceList);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The code argument is discarded, and only msg reaches the caller.
                baseModelCallBack.onFailure(msg);
            }
        };
        ManagerHttpMethods.getInstance().getBirthdayMessageDetail(new ProgressSubscriber<List<BirthDayMessageDetailBean>>(mSubscriberOnNextListener, context), id);
    }

    /**
     * Uses the shared template endpoint. BirthdayRemindModel.getBirthdayMessageModel sends its
     * params to the same call.
     */
    @Override
    public void getBirthdayMessageModel(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<List<ManagerMessageModelBean>>() {
            @Override
            public void onNext(List<ManagerMessageModelBean> list) {
                // An empty but non-null list still counts as success and is passed on.
                if (null != list) {
                    baseModelCallBack.onSuccess(list);
                }
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);

            }
        };
        // The params map is forwarded unchanged, so the caller decides which template fields are
        // sent.
        ManagerHttpMethods.getInstance().template(new ProgressSubscriber<List<ManagerMessageModelBean>>(mSubscriberOnNextListener, context), params);
    }


}
