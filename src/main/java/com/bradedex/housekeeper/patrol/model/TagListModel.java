/*
 * Requests the label list with no parameters and passes the TagsBean list to the callback. The
 * listener is wrapped in a typed ProgressSubscriber bound to the stored context.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.patrol.constract.TagListContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.List;

public class TagListModel implements TagListContract.Model {

    private Context context;

    public TagListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getLabelList(final BaseModelCallBack<List<TagsBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<TagsBean> >() {
            @Override
            public void onNext(List<TagsBean> result) {
                // No null check, so a null list reaches onSuccess.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                // Only the message is passed on; the error code is dropped.
                callBack.onFailure(message);
            }
        };
        // getLabelList takes no arguments, so no user info entries go with this request.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getLabelList(),
                new ProgressSubscriber<List<TagsBean>>(onNextListener, context));
    }
}
