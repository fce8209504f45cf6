package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;
import com.bradedex.housekeeper.saas.report.view.IProjectSortView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

public class ProjectSortPresent extends BasePresenter<IProjectSortView> {
    private Context mContext;

    public ProjectSortPresent(Context context) {
        this.mContext = context;
    }

    public void getAllOrg(SortedMap<String, String> params) {
        // The dialog opened here is closed by hintDialog in both onNext and onError.
        mView.showProgressDialog();
        SubscriberOnNextListener getAllOrgListener = new SubscriberOnNextListener<ProjectAllBean>() {
            @Override
            public void onNext(ProjectAllBean data) {
                mView.hintDialog();
                AllOrgBean allOrgBean = new AllOrgBean();
                List<AllOrgBean.ListObjBean> listObj = new ArrayList<>();
                // Null data or a null group list still reaches the view, as an AllOrgBean holding
                // an empty list.
                if (data != null && data.getListObj() != null) {
                    // flatten the orgs of every project group into one list
                    for (int i = 0; i < data.getListObj().size(); i++) {
                        // For example, groups holding 3 and 2 orgs yield one list of 5, kept in
                        // group order.
                        listObj.addAll(data.getListObj().get(i).getValue());
                    }
                    allOrgBean.setListObj(listObj);
                    mView.onAllOrg(allOrgBean);
                } else {
                    allOrgBean.setListObj(listObj);
                    mView.onAllOrg(allOrgBean);
                }

            }

            @Override
            public void onError(String code, String msg) {
                mView.hintDialog();
                ToastUtils.showShort(msg);
            }
        };
        // The request carries the params plus the value MyApplication.createSign derives from
        // those same params.
        HttpMethods.getInstance().getAllOrg(new ProgressSubscriber<>(getAllOrgListener,mContext), params, MyApplication.createSign(params));
    }


}
