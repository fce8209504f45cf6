/*
 * Model for the birthday reminder screens. It fetches two paged birthday lists, a default one and
 * a descending one, plus the message templates. Every method follows the same pattern: a
 * SubscriberOnNextListener maps the unwrapped result to the caller's BaseModelCallBack. A
 * ProgressSubscriber then unwraps HttpResult and turns server or network failures into onError.
 * The ManagerHttpMethods singleton performs the request. Page data arrives as an
 * HttpResultPageBean, so paging details travel with the list to the caller.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.BirthdayRemindBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.constract.BirthdayRemindConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BirthdayRemindModel implements BirthdayRemindConstract.Model {

    private Context context;

    public BirthdayRemindModel(Context context) {
        this.context = context;
    }

    /**
     * The callback parameter is not declared final. It is still usable inside the anonymous
     * listener because it is never reassigned.
     */
    @Override
    public void getBirthdayList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<BirthdayRemindBean>>() {
            @Override
            public void onNext(HttpResultPageBean<BirthdayRemindBean> httpResultPageBirthdayRemindBean) {
                // A null page object produces no callback, neither success nor failure.
                if (null != httpResultPageBirthdayRemindBean) {
                    baseModelCallBack.onSuccess(httpResultPageBirthdayRemindBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Failure passes only the message. The code, for example "404" for transport
                // errors, is discarded.
                baseModelCallBack.onFailure(msg);
            }
        };
        // Sends the params map unchanged to the ascending reminder list endpoint.
        ManagerHttpMethods.getInstance().getBirthdayRemindList(new ProgressSubscriber<HttpResultPageBean<BirthdayRemindBean>>(mSubscriberOnNextListener, context), params);

    }

    /**
     * Same flow as getBirthdayList, but it calls the descending-list endpoint.
     */
    @Override
    public void getBirthdayDescList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<BirthdayRemindBean>>() {
            @Override
            public void onNext(HttpResultPageBean<BirthdayRemindBean> httpResultPageBirthdayRemindBean) {
                if (null != httpResultPageBirthdayRemindBean) {
                    // The page bean is passed on whole, including any empty item list.
                    baseModelCallBack.onSuccess(httpResultPageBirthdayRemindBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        // The result type matches getBirthdayList, so callers can handle both lists the same way.
        ManagerHttpMethods.getInstance().getBirthdayRemindDescList(new ProgressSubscriber<HttpResultPageBean<BirthdayRemindBean>>(mSubscriberOnNextListener, context), params);
    }

    /**
     * The template query is identical to the one in BirthdayMessageListModel and hits the same
     * template endpoint.
     */
    @Override
    public void getBirthdayMessageModel(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<List<ManagerMessageModelBean>>() {
            @Override
            public void onNext(List<ManagerMessageModelBean> list) {
                // A non-null list, even an empty one, counts as success.
                if (null != list) {
                    baseModelCallBack.onSuccess(list);
                }
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);

            }
        };
        // Params go to the template endpoint as supplied by the caller.
        ManagerHttpMethods.getInstance().template(new ProgressSubscriber<List<ManagerMessageModelBean>>(mSubscriberOnNextListener, context), params);
    }


}
