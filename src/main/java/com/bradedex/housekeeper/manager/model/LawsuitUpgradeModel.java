/*
 * Loads the upgrade options for a lawsuit and pushes an upgrade, both through ManagerHttpMethods.
 * Each method wraps the stored context and a SubscriberOnNextListener in a ProgressSubscriber
 * before sending its request. A non-null payload goes to BaseModelCallBack.onSuccess, and a
 * failure forwards only its message. The listener also drops a null payload without calling either
 * callback.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.LawsuitUpgradeBean;
import com.bradedex.housekeeper.manager.constract.LawsuitUpgradeContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitUpgradeModel implements LawsuitUpgradeContract.Model {
    /**
     * Used only as the ProgressSubscriber context for both requests.
     */
    private Context context;

    public LawsuitUpgradeModel(Context context) {
        this.context = context;
    }

    @Override
    public void getLawsuitUpgradeList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // Despite the List in the method name, the expected payload is a single
        // LawsuitUpgradeBean.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LawsuitUpgradeBean>() {
            @Override
            public void onNext(LawsuitUpgradeBean o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The params parts go to getLawsuitUpgradeList without any change.
        ManagerHttpMethods.getInstance().getLawsuitUpgradeList(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }

    @Override
    public void getPushUpgrade(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        // The push result is typed as Object because it is only forwarded, never read here. A null
        // result gives the caller no callback.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The upgrade push sends its own params map, separate from the one used to load the
        // upgrade list.
        ManagerHttpMethods.getInstance().getPushUpgrade(new ProgressSubscriber<>(subscriberOnNextListener, context), params);

    }
}
