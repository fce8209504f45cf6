/*
 * Fetches one VipOverViewBean from VipOverViewModel using the given request parts and passes it to
 * the view. Success goes to getVipOverViewNext and failure to getVipOverViewError. Both are
 * dropped when mView is null, and onFinish does nothing.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.VipOverViewBean;
import com.bradedex.housekeeper.manager.constract.VipOverViewConstract;
import com.bradedex.housekeeper.manager.model.VipOverViewModel;

import java.util.Map;

import okhttp3.RequestBody;

public class VipOverViewPresenter extends BasePresenter<VipOverViewConstract.View> implements VipOverViewConstract.Presenter {

    /**
     * Created from the constructor's Context; the presenter keeps no other state.
     */
    private VipOverViewModel model;

    public VipOverViewPresenter(Context context) {
        model = new VipOverViewModel(context);
    }

    @Override
    public void getVipOverView(Map<String, RequestBody> map) {
        // The map is passed through unchanged, and the bean is forwarded without any check on its
        // contents.
        model.getVipOverView(map, new BaseModelCallBack<VipOverViewBean>() {
            @Override
            public void onSuccess(VipOverViewBean data) {
                if (mView != null) {
                    mView.getVipOverViewNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getVipOverViewError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
