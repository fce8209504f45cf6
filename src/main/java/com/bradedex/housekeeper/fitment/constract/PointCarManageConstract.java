/*
 * Defines the contract for fixed-point inspection. The Model fetches house and building
 * information, and each result reaches the Persenter as a success bean or an error message. The
 * View declares the same four callbacks.
 */
package com.bradedex.housekeeper.fitment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fitment.bean.BuildInfoBean;
import com.bradedex.housekeeper.fitment.bean.HouseInfoBean;

/**
 * 类描述:定点看车
 */

public interface PointCarManageConstract {

    interface View extends BaseView {
        /**
         * Despite its parameter name, this carries a HouseInfoBean. Building data arrives through
         * getBuildInfoSuccess instead.
         */
        void getChoiceHouseSuccess(HouseInfoBean buildInfoBean);//获取选房信息状态
        void getChoiceHouseError(String message);//获取选房信息失败

        void getBuildInfoSuccess(BuildInfoBean buildInfoBean);//获取楼栋信息成功
        void getBuildInfoError(String message);//获取楼栋信息失败
    }

    interface Model {
        /**
         * The token is passed in explicitly with each request, not read from state.
         */
        void getChoiceHouse(String token,String houseType,String houseId, Persenter persenter);//定点看车的小区信息
        void getBuildInfo(String projectId, Persenter persenter);//定点看车的房屋楼栋信息
    }

    interface Persenter {

        void getChoiceHouseSuccess(HouseInfoBean buildInfoBean);//获取选房信息状态
        void getChoiceHouseError(String message);//获取选房信息失败


        void getBuildInfoSuccess(BuildInfoBean buildInfoBean);//获取楼栋信息成功
        void getBuildInfoError(String message);//获取楼栋信息失败

        /**
         * Loading is controlled from the Persenter, so the Model can show or hide it around its
         * requests.
         */
        void showLoading();
        void hideLoading();
    }
}
