/*
 * Loads one page of expense records and the total amount for the same filter from
 * ManagerHttpMethods, and reports each to a typed BaseModelCallBack. Both methods take a plain
 * Object-valued params map, not RequestBody parts. They wrap a SubscriberOnNextListener and the
 * stored context in a ProgressSubscriber. Unlike most models in this package, onNext has no null
 * check, so every payload, null included, goes to onSuccess. On error only the message reaches
 * onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ExpenseRecordBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.ExpenseRecordContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

public class ExpenseRecordModel implements ExpenseRecordContract.Model {
    private Context context;

    public ExpenseRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public void getExpenseList(Map<String, Object> params, BaseModelCallBack<HttpResultPageBean<ExpenseRecordBean>> baseModelCallBack) {
        // Typed to HttpResultPageBean<ExpenseRecordBean> to match the callback's generic type, so
        // the payload is forwarded without a cast.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ExpenseRecordBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ExpenseRecordBean> o) {
                baseModelCallBack.onSuccess(o);
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        // The same params map works for getExpendList and getExpendTotalMoney, so the list and the
        // total can be requested with one filter.
        ManagerHttpMethods.getInstance().getExpendList(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }

    @Override
    public void getExpenseTotalAmount(Map<String, Object> params, BaseModelCallBack<String> baseModelCallBack) {
        // The total comes back as a String and is forwarded unparsed. A null total still reaches
        // onSuccess.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                baseModelCallBack.onSuccess(o);
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getExpendTotalMoney(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }

}
