/*
 * Presenter that loads a group's equipment list either from a scanned code or from the group
 * detail, with one callback handling both replies. isCode selects the scanCodeEquipmentList or
 * omEquipmentGroupDetail endpoint, and it also decides whether counts are sent to the view.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.contract.ScanEquipmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class ScanEquipmentPresenter extends BasePresenter<ScanEquipmentContract.DataView> implements ScanEquipmentContract.Persenter {
    private Context context;

    public ScanEquipmentPresenter(Context context) {
        this.context = context;
    }

    /**
     * The reply must carry data and a group, which are read without checks; the plan type comes
     * from the task when present and is 0 otherwise, e.g. a group with no task gives getData(list,
     * type, 0).
     */
    @Override
    public void getData(Map<String, String> map, boolean isCode) {

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ScanCodeEquipmentListBean>() {
            @Override
            public void onNext(ScanCodeEquipmentListBean data) {
                if (data != null) {
                    if (mView != null) {
                        if (data.getData().getTask() != null) {
                            mView.getData(data.getData().getEquipmentList(), data.getData().getGroup().getType(), data.getData().getTask().getPlanType());
                        } else {
                            mView.getData(data.getData().getEquipmentList(), data.getData().getGroup().getType(), 0);
                        }

                        // Only the scan path reports the polling count, matter count and group id
                        // through setData.
                        if (isCode) {
                            mView.setData(data.getData().getPollingNum(), data.getData().getMatterNum(), data.getData().getGroup().getId());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String txt) {
                // Errors show the server text and tell the view through onError.
                ToastUtil.toast(context, txt);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        if (isCode) {
            ZWMFHttpMethods.getInstance().scanCodeEquipmentList(new ZWMFProgressSubscriber(onNextListener, context), map);
        } else {
            ZWMFHttpMethods.getInstance().omEquipmentGroupDetail(new ZWMFProgressSubscriber(onNextListener, context), map);
        }

    }
}
