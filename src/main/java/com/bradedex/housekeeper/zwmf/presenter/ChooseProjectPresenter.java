/*
 * Loads the projects available to the current user and passes the ProjectBean to the view. The
 * user id is read from MyApplication.getUserId_2 each time getData runs, so it reflects whatever
 * is set at that moment.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseProjectContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class ChooseProjectPresenter extends BasePresenter<ChooseProjectContract.DataView> implements ChooseProjectContract.Persenter {
    private Context context;

    public ChooseProjectPresenter(Context context) {
        this.context = context;
    }

    public void getData() {
        // No loading indicator is used. Both callbacks skip view calls when mView is null, and
        // onNext also skips a null bean.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ProjectBean>() {
            @Override
            public void onNext(ProjectBean projectBean) {
                if(projectBean!=null && mView!=null){
                    mView.getData(projectBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The server message is toasted even when no view is set.
                ToastUtil.toast(context,errorMsg);
                if(mView!=null){
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getProjectList(new ZWMFProgressSubscriber(subscriberOnNextListener,context), MyApplication.getUserId_2());
    }
}
