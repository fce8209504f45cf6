/*
 * Loads the choices for a report field (business types, devices, responsible departments or
 * labels) through the model, scoped to the current user's project. It returns the results to the
 * attached view through the two list callbacks, both of which end the loading state.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportTypeSearchContract;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.service.impl.ReportTypeSearchModelImpl;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTypeSearchPresenter extends BasePresenter<ReportTypeSearchContract.DataView> implements ReportTypeSearchContract.Persenter {
    ReportTypeSearchModelImpl reportTypeSearchModel;

    public ReportTypeSearchPresenter(Context context) {
        reportTypeSearchModel = new ReportTypeSearchModelImpl(context);
    }

    /**
     * Nothing runs without an attached view. Empty parentId or classId are left out of the
     * parameters, and type 2 or any value not listed sends no request.
     */
    public void getData(int type, String parentId, String classId) {
        if (mView != null) {
            Map<String, String> p = new HashMap<>();

            if (!TextUtils.isEmpty(parentId)) {
                p.put("parentId", parentId);
            }
            if (!TextUtils.isEmpty(classId)) {
                p.put("classId", classId);
            }

            // Every request carries the logged-in user's left org id as projectId.
            p.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
            switch (type) {
                case 0://业务类型
                    reportTypeSearchModel.getTypeList(p, this);
                    break;
                case 1://设备设施
                    reportTypeSearchModel.getDeviceList(p, this);
                    break;
                case 3://责任部门
                    reportTypeSearchModel.getDutyList(p, this);
                    break;
                case 4://标签
                    // Labels are requested by parentId alone, so the map built above is not sent.
                    reportTypeSearchModel.getLabelList(parentId,this);
                    break;
            }
        }
    }

    /**
     * Loading is hidden before the error is forwarded, so the view leaves its loading state
     * whether the request succeeds or fails.
     */
    @Override
    public void onTypeListError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.onTypeListError(code, msg);
        }
    }

    @Override
    public void onTypeListNext(List<TypeListBean.RowsBean> t) {
        if (mView != null) {
            mView.hideLoading();
            mView.onTypeListNext(t);
        }
    }
}
