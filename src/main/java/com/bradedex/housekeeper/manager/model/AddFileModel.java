/*
 * Uploads one local file and reports the server's PhotoBean through a BaseModelCallBack. It does
 * this through ManagerHttpMethods and a ProgressSubscriber, which unwraps HttpResult before this
 * listener sees it.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.AddFileConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

public class AddFileModel implements AddFileConstract.Model {
    private Context context;

    public AddFileModel(Context context) {
        this.context = context;
    }

    @Override
    public void uploadFile(String filepath, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean photoBean) {
                // A successful response with null data calls neither onSuccess nor onFailure, so
                // the caller gets no callback at all.
                if (null != photoBean) {
                    baseModelCallBack.onSuccess(photoBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Both server errors and transport errors arrive here. Transport errors always
                // arrive with the fixed ProgressSubscriber message.
                baseModelCallBack.onFailure(msg);
            }
        };

        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber<PhotoBean>(mSubscriberOnNextListener, context), filepath);
    }

}
