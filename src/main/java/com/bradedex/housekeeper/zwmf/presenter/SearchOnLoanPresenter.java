/*
 * Searches for users by name and delivers the resulting list to the view. getData shows a spinner
 * and passes the name to the searchUser request of the ZWMFHttpMethods singleton. The listener
 * then hides the spinner before handing over either the OnLoanListBean or an error signal. Errors
 * are also toasted through the stored context.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;
import com.bradedex.housekeeper.zwmf.contract.SearchOnLoanContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class SearchOnLoanPresenter extends BasePresenter<SearchOnLoanContract.DataView> implements SearchOnLoanContract.Persenter{
    private Context context;
    public SearchOnLoanPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(String name) {
        if (mView != null)mView.showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OnLoanListBean>(){
            @Override
            public void onNext(OnLoanListBean bean) {
                // A null bean leaves the spinner showing and calls neither view method.
                if (bean != null && mView != null) {
                    mView.hideLoading();
                    mView.getOnLoanListBean(bean);
                }
            }
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.hideLoading();
                    mView.getOnLoanListBeanError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().searchUser(new ZWMFProgressSubscriber(onNextListener, context), name);

    }

}
