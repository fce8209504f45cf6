/*
 * Loads the buildings of a community and the houses to choose from through PointCarManageModel,
 * with the presenter as callback. Successes, errors and loading state are relayed to the attached
 * view. The success callbacks also drop null beans, so the view only receives non-null data.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.text.TextUtils;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fitment.bean.BuildInfoBean;
import com.bradedex.housekeeper.fitment.bean.HouseInfoBean;
import com.bradedex.housekeeper.fitment.constract.PointCarManageConstract;
import com.bradedex.housekeeper.fitment.model.PointCarManageModel;

public class PointCarManagePerenter extends BasePresenter<PointCarManageConstract.View> implements PointCarManageConstract.Persenter {


    private PointCarManageModel model;

    public PointCarManagePerenter() {
        model = new PointCarManageModel();
    }

    public void getBuildInfo(String communityid) {
        // An empty community id sends no request, so neither a success nor an error callback
        // follows.
        if(!TextUtils.isEmpty(communityid)){
            model.getBuildInfo(communityid,this);
        }
    }

    /**
     * All three arguments go to the model unchecked; the reply comes back through
     * getChoiceHouseSuccess or getChoiceHouseError.
     */
    public void getChoiceHouse(String type, String activity_uuid, String buildId) {
        model.getChoiceHouse(type,activity_uuid,buildId,this);
    }

    @Override
    public void getBuildInfoSuccess(BuildInfoBean bean) {
        if (mView != null && bean != null){
            mView.getBuildInfoSuccess(bean);
        }
    }

    @Override
    public void getBuildInfoError(String msg) {
        if (mView != null){
            mView.getBuildInfoError(msg);
        }
    }

    @Override
    public void getChoiceHouseSuccess(HouseInfoBean bean) {
        if (mView != null && bean != null){
            mView.getChoiceHouseSuccess(bean);
        }
    }

    @Override
    public void getChoiceHouseError(String msg) {
        if (mView != null){
            mView.getChoiceHouseError(msg);
        }
    }

    @Override
    public void showLoading() {
        // Loading toggles do nothing when no view is attached.
        if (mView != null){
            mView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mView != null){
            mView.hideLoading();
        }
    }
}
