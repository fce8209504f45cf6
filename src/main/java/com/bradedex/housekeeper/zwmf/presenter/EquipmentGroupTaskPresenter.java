/*
 * Loads the equipment list for one group task and a rule, each through its own request on
 * ZWMFHttpMethods. Both calls show loading first. On success only the bean's getData() payload
 * reaches the view, never the bean itself. Failures toast their message; getData also calls the
 * view's onError, while getRule only hides loading.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.RuleBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentGroupTaskContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class EquipmentGroupTaskPresenter extends BasePresenter<EquipmentGroupTaskContract.DataView> implements EquipmentGroupTaskContract.Persenter {
    /**
     * Used for the failure toasts and for each ZWMFProgressSubscriber.
     */
    private Context context;

    public EquipmentGroupTaskPresenter(Context context){
        this.context=context;
    }

    @Override
    public void getData(Map<String, String> stringStringMap) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<ScanCodeEquipmentListBean> subscriberOnNextListener=new SubscriberOnNextListener<ScanCodeEquipmentListBean>() {
            @Override
            public void onNext(ScanCodeEquipmentListBean bean) {
                // bean.getData() is called only after this check, because calling it on a null
                // bean would throw a NullPointerException.
                if(bean!=null){
                    if(mView!=null){
                        mView.getData(bean.getData());
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.onError();
                    mView.hideLoading();
                }
            }
        };

        // The caller's map is sent as the omEquipmentGroupDetail parameters without change.
        ZWMFHttpMethods.getInstance().omEquipmentGroupDetail(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context),stringStringMap);
    }

    @Override
    public void getRule() {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<RuleBean> subscriberOnNextListener=new SubscriberOnNextListener<RuleBean>() {
            @Override
            public void onNext(RuleBean bean) {
                // As with getData, only a non-null bean is unwrapped and passed to getRuleSuccess.
                if (bean != null) {
                    if (mView != null) {
                        mView.getRuleSuccess(bean.getData());
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                // A rule failure gives the view no callback beyond hideLoading, so the view keeps
                // any rule it already holds.
                if(mView!=null){
                    mView.hideLoading();
                }
            }
        };

        // getRule sends no parameters from this presenter, only the subscriber.
        ZWMFHttpMethods.getInstance().getRule(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context));
    }
}
