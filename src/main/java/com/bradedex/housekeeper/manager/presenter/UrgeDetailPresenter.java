/*
 * Fetches one urge detail by id through UrgeDetailModel and forwards the bean or error to the
 * view. Both callbacks test mView and do nothing when it is null. No loading indicator is managed
 * here.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.constract.UrgeDetailConstract;
import com.bradedex.housekeeper.manager.model.UrgeDetailModel;

public class UrgeDetailPresenter extends BasePresenter<UrgeDetailConstract.View> implements UrgeDetailConstract.Presenter {
    private UrgeDetailModel model;
    public UrgeDetailPresenter(Context context){
        model = new UrgeDetailModel(context);
    }

    @Override
    public void getUrgeDetail(String id) {
        model.getUrgeDetail(id, new BaseModelCallBack<UrgeBean>() {
            @Override
            public void onSuccess(UrgeBean possBean) {
                if(mView!=null){
                    // The bean is passed on as received, with no null check.
                    mView.getUrgeDetailNext(possBean);
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    mView.getUrgeDetailError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
