/*
 * Loads the labels of a point and the general tag list, and passes each reply to the presenter.
 * Point labels go through SBXJHttpMethods with the caller's params. Tags go through the patrol
 * ServiceGenerator with no params. Both wrap a listener in a progress subscriber bound to the
 * stored context and send errors to onFail.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;
import com.bradedex.housekeeper.sbxj.contract.PointLabelContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class PointLabelModel implements PointLabelContract.IModel {
    private Context  context;

    public PointLabelModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPointLabel(Map<String, String> map, final PointLabelContract.IPresenter iPresenter) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<PointLabelBean>>() {

            @Override
            public void onNext(List<PointLabelBean> list) {
               iPresenter.onPointLabel(list);
            }

            @Override
            public void onError(String code, String msg) {
               iPresenter.onFail(code,msg);
            }
        };
        // The map goes to the request unchanged; the labels arrive in onPointLabel.
        SBXJHttpMethods.getInstance().getPointLabel(new SBXJProgressSubscriber<>(subscriberOnNextListener, context), map);
    }

    @Override
    public void getLabel(final PointLabelContract.IPresenter iPresenter) {
        SubscriberOnNextListener listener=new SubscriberOnNextListener<List<TagsBean>>() {
            @Override
            public void onNext(List<TagsBean> list) {
                iPresenter.onTagSuccess(list);
            }

            @Override
            public void onError(String code, String msg) {
                iPresenter.onFail(code,msg);
            }
        };
        // This request uses the patrol API service and its ProgressSubscriber instead of the SBXJ
        // client; the tags arrive in onTagSuccess.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getLabelList(),new ProgressSubscriber<>(listener,context));
    }
}
