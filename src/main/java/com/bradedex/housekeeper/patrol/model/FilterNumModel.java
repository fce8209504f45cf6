/*
 * Asks the patrol API for a count that matches an optional category filter and an optional level
 * filter, and delivers the Integer to a callback. The request map starts from the user info
 * entries and gains a filter key only when that filter is supplied.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.constract.FilterNumContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.HashMap;
import java.util.Map;

public class FilterNumModel implements FilterNumContract.Model {

    private Context context;

    public FilterNumModel(Context context) {
        this.context = context;
    }

    @Override
    public void getFilterNum(String classifyId, String levelId, final BaseModelCallBack<Integer> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer num) {
                // The count is passed through as it arrives, including null, unlike the list
                // models that drop a null result.
                callBack.onSuccess(num);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // Copying into a new HashMap keeps the added filter keys out of the map that
        // getUserInfoMap returns.
        Map<String, String> map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        // TextUtils.isEmpty treats null and "" alike, so either omits categoryId; for example,
        // arguments ("", "3") send only dotLevelId=3 beside the user fields.
        if(!TextUtils.isEmpty(classifyId)) {
            map.put("categoryId", classifyId);
        }
        if(!TextUtils.isEmpty(levelId)) {
            map.put("dotLevelId", levelId);
        }
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getFilterNum(map),
                new ProgressSubscriber(onNextListener, context));
    }
}
