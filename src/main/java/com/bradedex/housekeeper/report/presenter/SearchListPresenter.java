/*
 * Runs a paged search for node action entries, optionally filtered by category and keyword, and
 * passes the rows or the error to the attached view. Only a request with isUp set shows the
 * loading indicator, but both callbacks hide it. The request is sent even when no view is
 * attached.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.SearchListContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.service.impl.SearchListModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class SearchListPresenter extends BasePresenter<SearchListContract.DataView> implements SearchListContract.Persenter {
    private SearchListModelImpl searchListModel;

    public SearchListPresenter(Context context) {
        searchListModel=new SearchListModelImpl(context);
    }

    public void getOrderList(int pageindex,String cateId,String searchContent,boolean isUp){
        // The loading indicator appears only for isUp requests.
        if(isUp && mView!=null){
            mView.showLoading();
        }
        Map<String,String> params=new HashMap<>();
        params.put("pageNumber", pageindex+"");
        // A null or empty category or keyword is left out of the map entirely, so no filter is
        // sent for it.
        if(cateId!=null&& !TextUtils.isEmpty(cateId))
        params.put("cateId", cateId);
        if(searchContent!=null&& !TextUtils.isEmpty(searchContent))
        params.put("keyword", searchContent);
        // The project id comes from the current activity's user info.
        params.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
        searchListModel.getList(params,this);
    }

    @Override
    public void getListError(String msg, String code) {
        if(mView!=null){
            // The loader is hidden before results or errors are handed over, in both outcomes.
            mView.hideLoading();
            mView.getListError(msg, code);
        }
    }

    @Override
    public void getListNext(List<NodeActionBean.ValueListBean> rows) {
        if(mView!=null){
            mView.hideLoading();
            mView.getListNext(rows);
        }
    }
}
