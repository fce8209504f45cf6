/*
 * Presenter that asks ReportSelectRoomImpl for house or building nodes, filtered by project and,
 * optionally, by house type and building. Each filter arrives as a comma-separated string, and
 * only the part after the first comma is sent. Results come back through onListNext or onListError
 * and go to the view. No loading indicator is shown or hidden here.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportSelectRoomContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.service.impl.ReportSelectRoomImpl;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportSelectRoomPresenter extends BasePresenter<ReportSelectRoomContract.DataView>
        implements ReportSelectRoomContract.Persenter {

    private ReportSelectRoomImpl findSearch;
    /**
     * Kept so getHouseBuild can read user info from the Context passed in, not from a global
     * activity.
     */
    private Context context;

    public ReportSelectRoomPresenter(Context mContext) {
        context = mContext;
        findSearch = new ReportSelectRoomImpl(mContext);
    }

    @Override
    public void getHouseBuild(String houseTypeInfo, String buildInfo) {
        if (mView !=null){
            Map<String,String>params=new HashMap<>();
            params.put("projectId",CommonlyUtils.getUserInfo(context).getLeftOrgId());
            if (!TextUtils.isEmpty(houseTypeInfo)){
                // A non-empty value must have a non-empty part after the first comma, or split
                // returns one element and index 1 throws. For example, "x,12" sends houseType
                // "12".
                params.put("houseType",houseTypeInfo.split(",")[1]);
            }
            if (!TextUtils.isEmpty(buildInfo)){
                // buildInfo follows the same rule: "b,7" sends buildId "7", and an empty or null
                // value leaves the filter out.
                params.put("buildId",buildInfo.split(",")[1]);
            }
            findSearch.getHouseBuildList(this,params);
        }
    }

    @Override
    public void onListNext(List<NodeActionBean.ValueListBean> list) {
        if (mView !=null){
            mView.onListNext(list);
        }
    }

    @Override
    public void onListError(String err_code, String err_msg) {
        if (mView !=null){
            mView.onListError(err_code,err_msg);
        }
    }
}
