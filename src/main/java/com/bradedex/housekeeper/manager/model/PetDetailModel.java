/*
 * Backs the pet detail page: it loads the pet type choices, uploads a photo from a file path and
 * saves the pet through editPet. Each call wraps a typed listener in a ProgressSubscriber built
 * from the stored Context and reports through BaseModelCallBack. Null payloads are dropped without
 * any callback, and failures pass only the error message.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PetTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.PetDetailConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 宠物详情页逻辑处理类
 */

public class PetDetailModel implements PetDetailConstract.Model {
    private Context context;

    public PetDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Takes no request params; getPetTypeList receives only the subscriber. A null type list means
     * no callback.
     */
    @Override
    public void getType(final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PetTypeBean>>() {
            @Override
            public void onNext(List<PetTypeBean> data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPetTypeList(new ProgressSubscriber(onNextListener, context));
    }

    /**
     * Same photo upload flow as MemberDetailModel.submitPhoto, returning the PhotoBean only when
     * non-null.
     */
    @Override
    public void submitPhoto(String filePath, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber(onNextListener, context), filePath);
    }

    /**
     * The params map is sent unchanged to editPet. Any non-null response counts as success.
     */
    @Override
    public void submit(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().editPet(new ProgressSubscriber(onNextListener, context), params);
    }

}
