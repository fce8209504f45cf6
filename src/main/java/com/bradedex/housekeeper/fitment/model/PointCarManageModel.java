/*
 * Loads building info, and the house choices for a building unit, for the presenter. Each request
 * is wrapped in showLoading and hideLoading.
 */
package com.bradedex.housekeeper.fitment.model;

import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.fitment.bean.BuildInfoBean;
import com.bradedex.housekeeper.fitment.bean.HouseInfoBean;
import com.bradedex.housekeeper.fitment.constract.PointCarManageConstract;

import rx.Subscriber;

public class PointCarManageModel implements PointCarManageConstract.Model {
    @Override
    public void getBuildInfo(String id, final PointCarManageConstract.Persenter persenter) {
        // hideLoading is called from onCompleted or onError. Rx delivers only one of these, so the
        // indicator is hidden once.
        persenter.showLoading();
        DHttpMethods.getInstance().getBuildInfoNew(new Subscriber<BuildInfoBean>() {
            @Override
            public void onCompleted() {
                persenter.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                persenter.hideLoading();
                // Only the throwable's message is forwarded, and that message may be null.
                persenter.getBuildInfoError(e.getMessage());
            }

            @Override
            public void onNext(BuildInfoBean buildInfoBean1) {
               // A null bean produces no success callback, though loading is still hidden on
               // completion.
               if (buildInfoBean1!=null){
                   persenter.getBuildInfoSuccess(buildInfoBean1);
               }
            }
        },id);
    }

    @Override
    public void getChoiceHouse(String aid, String buildingId,String unit, final PointCarManageConstract.Persenter persenter) {
        persenter.showLoading();
        // aid, buildingId and unit go to choiceHouse in that order.
        DHttpMethods.getInstance().choiceHouse(new Subscriber<HouseInfoBean>() {
            @Override
            public void onCompleted() {
                persenter.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                persenter.hideLoading();
                persenter.getChoiceHouseError(e.getMessage());
            }

            @Override
            public void onNext(HouseInfoBean houseInfoBean) {
                // Null house info is dropped, as with building info.
                if (houseInfoBean!=null){
                    persenter.getChoiceHouseSuccess(houseInfoBean);
                }
            }
        },aid,buildingId,unit);
    }
}
