/*
 * Fetches two counts for the depot home screen: the number awaiting audit, and the equipment total
 * for a category. Both requests are keyed by the user id from MyApplication.getUserId_2(). Neither
 * call touches the view's loading state. A result reaches the view only when both the bean and the
 * view are non-null. Every failure toasts its message and then calls getAuditTotalError.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.DepotNumBean;
import com.bradedex.housekeeper.zwmf.contract.DepotIndexContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

/**
 * 机资仓首页
 */
public class DepotIndexPresenter extends BasePresenter<DepotIndexContract.DataView> implements DepotIndexContract.Persenter {

    private Context context;

    public DepotIndexPresenter(Context context){
        this.context=context;
    }

    @Override
    public void getAuditTotal() {
        SubscriberOnNextListener<AuditTotalBean> subscriberOnNextListener=new SubscriberOnNextListener<AuditTotalBean>() {
            @Override
            public void onNext(AuditTotalBean bean) {
                // A null bean is dropped silently, so the view keeps whatever count it showed
                // before.
                if(bean!=null){
                    if(mView!=null){
                        mView.getAuditTotal(bean);
                    }
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.getAuditTotalError();
                }
            }
        };

        // The user id is read on every call rather than stored in the presenter.
        ZWMFHttpMethods.getInstance().getAuditTotalBean(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context), MyApplication.getUserId_2());
    }

    @Override
    public void getEquipmentTotal(String category) {
        SubscriberOnNextListener<DepotNumBean> subscriberOnNextListener=new SubscriberOnNextListener<DepotNumBean>() {
            @Override
            public void onNext(DepotNumBean bean) {
                if(bean!=null){
                    if(mView!=null){
                        mView.getEquipmentTotal(bean);
                    }
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    // A failure of the equipment total reports through the same getAuditTotalError
                    // callback as the audit count.
                    mView.getAuditTotalError();
                }
            }
        };

        // category is forwarded after the user id exactly as given; nothing here checks it for
        // null or empty.
        ZWMFHttpMethods.getInstance().getEquipmentTotal(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context), MyApplication.getUserId_2(),category);
    }
}
