/*
 * Fetches inspection history as one InspectionHistoryPackageBean. The presenter hands the
 * parameter map to the model, which answers through onInspectionHistory or onFail. These share
 * names and signatures with the view, so the presenter can pass them straight on.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryPackageBean;

import java.util.Map;

public interface InspectionHistoryContract {
    interface IModel {
        void   getInspectionHistory( Map<String, String> parmas, InspectionHistoryContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void onFail(String errorCode, String errorMessage)  ;
        void onInspectionHistory(InspectionHistoryPackageBean resultBean) ;
    }

    interface IPresenter {
        void  getInspectionHistory( Map<String, String> parmas) ;
        void onFail(String errorCode, String errorMessage)  ;
        void onInspectionHistory(InspectionHistoryPackageBean resultBean) ;
    }
}
