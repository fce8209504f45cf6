/*
 * Looks up a patrol point's status by its NFC code and an isAppoint flag. The request sends the
 * user info entries plus those two keys, and the resulting PointStatusBean goes to the callback.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;
import com.bradedex.housekeeper.patrol.constract.PatrolDetailContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.HashMap;

public class PatrolDetailModel implements PatrolDetailContract.Model {

    private Context context;

    public PatrolDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPointStatus(String nfcCode, int isAppoint, final BaseModelCallBack<PointStatusBean> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PointStatusBean>() {
            @Override
            public void onNext(PointStatusBean pointStatusBean) {
                // The bean is forwarded without a null check, so the callback may receive null.
                callBack.onSuccess(pointStatusBean);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // A fresh copy, so the nfc and isAppoint entries do not end up in the map returned by
        // getUserInfoMap.
        HashMap<String, String> map = new HashMap<String, String>(ServiceGenerator.getUserInfoMap());
        // nfcCode is stored even when null, since HashMap accepts null values.
        map.put("nfc", nfcCode);
        // The int is sent as text, e.g. isAppoint 1 becomes "1", because this map holds only
        // strings.
        map.put("isAppoint", "" + isAppoint);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointStatus(map),
                new ProgressSubscriber<PointStatusBean>(onNextListener, context));
    }
}
