/*
 * Fetches one VIP service record for a detail screen. getVipServiceDetail passes the request parts
 * to VipServiceDetailModel and relays either the VipServiceBean or the failure message to the
 * attached view. The model is created once from the Context, and results are discarded when mView
 * is null.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.constract.VipServiceDetailConstract;
import com.bradedex.housekeeper.manager.model.VipServiceDetailModel;

import java.util.Map;

import okhttp3.RequestBody;

public class VipServiceDetailPresenter extends BasePresenter<VipServiceDetailConstract.View> implements VipServiceDetailConstract.Presenter {
    private VipServiceDetailModel model;

    public VipServiceDetailPresenter(Context mContext) {
        model = new VipServiceDetailModel(mContext);
    }

    @Override
    public void getVipServiceDetail(Map<String, RequestBody> params) {
        model.getVipServiceDetail(params, new BaseModelCallBack<VipServiceBean>() {
            @Override
            public void onSuccess(VipServiceBean model) {
                if (mView != null) {
                    mView.getVipServiceDetailNext(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getVipServiceDetailError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
