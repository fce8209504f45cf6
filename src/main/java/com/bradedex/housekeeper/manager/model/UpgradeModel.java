/*
 * Submits upgrade data and loads a list of UpgradeBean, reporting both to a raw BaseModelCallBack.
 * pushUpgradeData wraps its listener in a PushSubscriber and calls pushUpgrade. getUpgradeListData
 * wraps its listener in a ProgressSubscriber and calls getUpgradeList. Both bind the stored
 * Context. Because the callback is untyped, the success value is a PushResultBean for the push and
 * a List of UpgradeBean for the read, and the caller must cast to match.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.UpgradeBean;
import com.bradedex.housekeeper.manager.constract.UpgradeContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;
import com.bradedex.housekeeper.manager.http.PushSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UpgradeModel implements UpgradeContract.Model {
    private Context context;

    public UpgradeModel(Context context) {
        this.context = context;
    }

    @Override
    public void pushUpgradeData(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<PushResultBean>() {
            @Override
            public void onNext(PushResultBean pushResultBean) {
                // A null push result triggers no callback, so the caller gets no outcome in that
                // case.
                if (pushResultBean != null) {
                    baseModelCallBack.onSuccess(pushResultBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().pushUpgrade(new PushSubscriber<PushResultBean>(listener, context), map);
    }

    @Override
    public void getUpgradeListData(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<UpgradeBean>>() {
            @Override
            public void onNext(List<UpgradeBean> list) {
                // Empty lists pass through as success; only null is filtered out.
                if (list != null) {
                    baseModelCallBack.onSuccess(list);
                }
            }

            @Override
            public void onError(String code, String error) {
                // The code argument is discarded; onFailure gets only the message text.
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getUpgradeList(new ProgressSubscriber<List<UpgradeBean>>(listener, context), map);
    }
}
