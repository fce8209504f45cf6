/*
 * Loads two independent counters for the staff home screen: audit totals and equipment totals.
 * Each request is keyed by MyApplication.getUserId_2() and delivers a non-null result to the
 * matching view callback while the view is attached. Failures show the server message as a toast
 * and report through the same getAuditTotalError callback. Neither request touches a loading
 * indicator.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.StaffNumBean;
import com.bradedex.housekeeper.zwmf.contract.StaffIndexContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class StaffIndexPresenter extends BasePresenter<StaffIndexContract.DataView> implements StaffIndexContract.Persenter {
    private Context context;

    public StaffIndexPresenter(Context context) {
        this.context = context;
    }

    /**
     * The user id is taken from MyApplication rather than passed in, so the caller supplies
     * nothing.
     */
    @Override
    public void getAuditTotal() {
        SubscriberOnNextListener<AuditTotalBean> onNextListener
                = new SubscriberOnNextListener<AuditTotalBean>() {
            @Override
            public void onNext(AuditTotalBean bean) {
                // A null bean is dropped silently, with no view callback.
                if (bean != null) {
                    if (mView != null) {
                        mView.getAuditTotal(bean);
                    }

                }
            }

            @Override
            public void onError(String errCode, String errMessage) {
                ToastUtil.toast(context, errMessage);
                if (mView != null) {
                    mView.getAuditTotalError();
                }

            }
        };

        ZWMFHttpMethods.getInstance().getUserAuditTotalBean(new ZWMFProgressSubscriber<>(onNextListener,
                context), MyApplication.getUserId_2());
    }

    /**
     * Sends two ids: the application-level getUserId_2() value first, then the userId argument.
     */
    @Override
    public void getEquipmentTotal(String userId) {
        SubscriberOnNextListener<StaffNumBean> onNextListener
                = new SubscriberOnNextListener<StaffNumBean>() {
            @Override
            public void onNext(StaffNumBean bean) {
                if (bean != null) {
                    if (mView != null) {
                        mView.getEquipmentTotal(bean);
                    }

                }
            }

            // A failure here reports through getAuditTotalError, the same callback used by the
            // audit request, so the view receives the same signal from both requests.
            @Override
            public void onError(String errCode, String errMessage) {
                ToastUtil.toast(context, errMessage);
                if (mView != null) {
                    mView.getAuditTotalError();
                }

            }
        };

        ZWMFHttpMethods.getInstance().getStaffEquipmentTotal(new ZWMFProgressSubscriber<>(onNextListener,
                context), MyApplication.getUserId_2(), userId);
    }
}
