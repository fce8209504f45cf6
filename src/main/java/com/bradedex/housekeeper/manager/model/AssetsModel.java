/*
 * Model that loads an owner's assets list and deletes a car record. Both requests go through the
 * ManagerHttpMethods singleton with a ProgressSubscriber, which unwraps HttpResult. A listener
 * adapts the unwrapped result to the caller's BaseModelCallBack. Each request's outcome reaches
 * only the callback passed to that call.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;
import com.bradedex.housekeeper.manager.constract.AssetsConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AssetsModel implements AssetsConstract.Model {

    private Context context;

    public AssetsModel(Context context) {
        this.context = context;
    }

    /**
     * The tag and multipart-style RequestBody map are forwarded unchanged to getAssets.
     */
    @Override
    public void getParkList(String tag, Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<List<OwnerAssetsBean>>() {
            @Override
            public void onNext(List<OwnerAssetsBean> allBuildingInfoList) {
                // A null list is ignored rather than reported, so the caller receives no callback
                // in that case.
                if (null != allBuildingInfoList) {
                    baseModelCallBack.onSuccess(allBuildingInfoList);
                }
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        ManagerHttpMethods.getInstance().getAssets(new ProgressSubscriber<List<OwnerAssetsBean>>(mSubscriberOnNextListener, context), tag, params);
    }

    /**
     * The response type is Object because only the success of the deletion matters here.
     */
    @Override
    public void delete(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // A successful deletion whose data field is null produces no callback, even though
                // the server reported success.
                if (null != result) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        // Only the record id is sent; no other parameters are built here.
        ManagerHttpMethods.getInstance().deleteCar(new ProgressSubscriber<Object>(mSubscriberOnNextListener, context), id);
    }

}
