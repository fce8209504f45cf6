/*
 * Looks up people by name, buildings and device categories for the current project through
 * ReportFindSearchImpl. Each request shows loading and sends the project ID from the stored user
 * info of the constructor's context. This presenter is the callback for all three lookups.
 * onListNext and onListError hide loading and pass the results to the view.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportFindSearchContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.service.impl.ReportFindSearchImpl;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFindSearchPresenter extends BasePresenter<ReportFindSearchContract.DataView>implements ReportFindSearchContract.Persenter {

    private ReportFindSearchImpl findSearch;
   /**
    * Kept so that every request can read the user info, and from it the project ID.
    */
   private Context context;

    public ReportFindSearchPresenter(Context context) {
        this.context =  context;
        findSearch = new ReportFindSearchImpl(context);
    }

    @Override
    public void getData(String userName) {
        if(mView == null){
            return;
        }
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId());
        // userName is put in as given; there is no empty or null check here.
        map.put("userName", userName);
        findSearch.getList(ReportFindSearchPresenter.this,map);
    }

    @Override
    public void getHouseBuild() {
        if(mView == null){
            return;
        }
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId());
        findSearch.getHouseBuildList(ReportFindSearchPresenter.this,map);
    }

    @Override
    public void onListNext(List<NodeActionBean.ValueListBean> valueListBeans) {
        if(mView!=null){
            mView.hideLoading();
            mView.onListNext(valueListBeans);
        }
    }

    @Override
    public void onListError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.onListError(code,msg);
        }
    }

    /**
     * Not an override of the contract like the other two lookups, but its results still come back
     * through onListNext or onListError.
     */
    public void getDeviceCat() {
        if(mView == null){
            return;
        }
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId());
        findSearch.getDeviceCatList(ReportFindSearchPresenter.this,map);
    }
}
