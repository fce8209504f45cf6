/*
 * Presenter for a room search that builds request parameters from an optional RowsBean node and
 * the user's left org id, then asks ReportRoomSearchModelImpl for rooms. The model answers through
 * onRoomListNext or onRoomListError on this presenter. Each callback hides the loading indicator
 * that getData showed, then forwards to the view.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReporRoomSearchContract;
import com.bradedex.housekeeper.report.model.RoomBean;
import com.bradedex.housekeeper.report.service.impl.ReportRoomSearchModelImpl;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.HashMap;
import java.util.Map;

public class ReportRoomSearchPresenter extends BasePresenter<ReporRoomSearchContract.DataView>
        implements ReporRoomSearchContract.Persenter {
    ReportRoomSearchModelImpl reportRoomSearchModel;

    public ReportRoomSearchPresenter(Context context) {
        reportRoomSearchModel = new ReportRoomSearchModelImpl(context);
    }

    /**
     * Runs only when mView is present. The same rowsBean goes both into the map and, unchanged, to
     * the model, and onRoomListNext later receives a RowsBean beside the RoomBean.
     */
    public void getData(RoomBean.RowsBean rowsBean) {
        if (mView != null) {
            mView.showLoading();
            Map<String, String> map = new HashMap<>();
            // For an empty node, only projectId is sent, so the query has no currTagLabelId or
            // numTag filter.
            if (!EmptyUtil.isEmpty(rowsBean)) {
                map.put("currTagLabelId", rowsBean.currTagLabelId);
                map.put("numTag", rowsBean.numTag);

            }
            // projectId is added in every case and comes from BaseActivity.activity rather than
            // the Context given to the constructor.
            map.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
            reportRoomSearchModel.getRoomList(rowsBean, map, this);
        }
    }

    @Override
    public void onRoomListError(String err_code, String err_msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.onRoomListError(err_code, err_msg);
        }
    }

    @Override
    public void onRoomListNext(RoomBean.RowsBean rowsBean, RoomBean s) {
        if (mView != null) {
            mView.hideLoading();
            mView.onRoomListNext(rowsBean, s);
        }
    }
}
