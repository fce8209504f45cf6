/*
 * Loads one point's detail and submits a result report. getPointDetail builds its map from the
 * user info entries plus three point fields. doResultReport sends the caller's map unchanged and
 * passes the untyped result through.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;
import com.bradedex.housekeeper.patrol.constract.PointDetailContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.HashMap;
import java.util.Map;

public class PointDetailModel implements PointDetailContract.Model {

    private Context context;

    public PointDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPointDetail(String nfcCode, int isAppoint, String orderId, final BaseModelCallBack<PointDetailBean> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PointDetailBean>() {
            @Override
            public void onNext(PointDetailBean result) {
                // The bean is forwarded without a null check.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // The raw Map type lets an Integer sit beside the string entries copied from
        // getUserInfoMap.
        Map map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        // nfcCode is sent under dotId and orderId under dotName; these keys, not the parameter
        // names, are what go into the request.
        map.put("dotId", nfcCode);
        map.put("dotName", orderId);
        // isAppoint stays an Integer here, whereas PatrolDetailModel turns it into a string first.
        map.put("isAppoint", isAppoint);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointDetail(map),
                new ProgressSubscriber<PointDetailBean>(onNextListener, context));
    }

    @Override
    public void doResultReport(Map<String, String> params, final BaseModelCallBack<Object> callback) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // The result is typed Object, so the callback gets whatever the API method
                // returns, with no conversion.
                callback.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callback.onFailure(message);
            }
        };
        // params is forwarded as given; user info entries are not added.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().doResultReport(params),
                new ProgressSubscriber(onNextListener, context));
    }
}
