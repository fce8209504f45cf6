/*
 * Loads the option list for a single-choice picker, where an int type selects the source: 0 is the
 * depot list filtered by name for the current user, 1 is equipment vendors, 2 is maintainers and 3
 * is the users of a maintainer. Every branch sends its request through the ZWMFHttpMethods
 * singleton and delivers the resulting list to the same mView.getDepotList, so the view handles
 * all four kinds with one callback. Errors are toasted and reported with the argument-less
 * mView.onError(). No branch shows or hides a loading view.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.DownListBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentVendorBean;
import com.bradedex.housekeeper.zwmf.bean.SysMaintainerManagerBean;
import com.bradedex.housekeeper.zwmf.bean.SysMaintainerManagerUserBean;
import com.bradedex.housekeeper.zwmf.contract.SingleChoiceContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class SingleChoicePresenter extends BasePresenter<SingleChoiceContract.DataView> implements SingleChoiceContract.Persenter {


    /**
     * Used to toast errors and to build each ZWMFProgressSubscriber.
     */
    private Context context;
    public SingleChoicePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(int type, String name) {
        switch (type) {
            case 0://仓库
                getDepotList(name);
                break;
            case 1://设备厂商
                getEquipmentVendors();
                break;
            case 2://维修商
                getSysMaintainerManager();
                break;
            case 3://维修商下的用户
                getSelectByMaintainerId(name);
                break;

        }
    }

    /**
     * Sends the user id from MyApplication.getUserId_2() together with name, and passes
     * bean.getList() rather than getData() to the view.
     */
    private void getDepotList(String name) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<DownListBean>() {
            @Override
            public void onNext(DownListBean bean) {
                if (bean != null && mView != null) {
                    mView.getDepotList(bean.getList());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().downList(new ZWMFProgressSubscriber(onNextListener, context), MyApplication.getUserId_2(), name);

    }


    /**
     * 设备厂商
     */

    private void getEquipmentVendors() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<EquipmentVendorBean>() {
            @Override
            public void onNext(EquipmentVendorBean bean) {
                // A null bean or a missing view drops the result silently, as in the other
                // branches.
                if (bean != null && mView != null) {

                    mView.getDepotList(bean.getData());
                }
            }
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getEquipmentVendors(new ZWMFProgressSubscriber(onNextListener, context));
    }

    /**
     * 维修商
     */

    private void getSysMaintainerManager(){
        // Takes no parameters; the list comes from bean.getData().
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SysMaintainerManagerBean>() {
            @Override
            public void onNext(SysMaintainerManagerBean bean) {
                if (bean != null && mView != null) {
                    mView.getDepotList(bean.getData());
                }
            }
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getSysMaintainerManager(new ZWMFProgressSubscriber(onNextListener, context));

    }

    /**
     * 维修商下的用户
     */

    private void getSelectByMaintainerId(final String name){
        // Here name is passed straight to getSelectByMaintainerId as its second argument.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SysMaintainerManagerUserBean>() {
            @Override
            public void onNext(SysMaintainerManagerUserBean bean) {
                if (bean != null && mView != null) {
                    mView.getDepotList(bean.getData());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getSelectByMaintainerId(new ZWMFProgressSubscriber(onNextListener, context), name);
    }


}
