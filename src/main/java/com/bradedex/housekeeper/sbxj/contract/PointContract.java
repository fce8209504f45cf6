/*
 * Loads the list of inspection points. The presenter sends the parameter map to the model, which
 * calls back onPointList or onNetFail, and the presenter relays these to the view as
 * onPointListData or onFail.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.PointBean;

import java.util.List;
import java.util.Map;

public interface PointContract {
    interface IModel {
        void getPointList(Map<String, String> parmas, PointContract.IPresenter iPresenter) ;
    }

    interface IIView extends BaseIView {
        void onFail(String errorCode, String errorMessage)  ;
        void onPointListData(List<PointBean> pointList) ;
    }

    interface IPresenter {
        void  getPointList(Map<String, String> parmas) ;
        void onNetFail(String errorCode, String errorMessage)  ;
        void onPointList(List<PointBean> pointList) ;
    }
}
