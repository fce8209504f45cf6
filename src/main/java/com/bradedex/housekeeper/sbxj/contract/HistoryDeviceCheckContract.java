/*
 * Fetches a device's check history. The presenter sends the parameter map to the model, which
 * calls back with a HistoryDeviceCheckBean or an error.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceCheckBean;

import java.util.Map;

public interface HistoryDeviceCheckContract {
    interface IModel {
        void getHistoryDeviceCheck(Map<String, String> parmas, HistoryDeviceCheckContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onHistoryDeviceItem(  HistoryDeviceCheckBean historyDeviceCheckBean) ;
        /**
         * The presenter declares no matching callback for an empty result, so the model cannot
         * report emptiness on its own; that case comes through onHistoryDeviceCheck.
         */
        void onEmptyHistoryDeviceItem() ;
    }

    interface IPresenter {
        /**
         * Named getHistoryDeviceItem here but getHistoryDeviceCheck on the model. The result
         * likewise comes in as onHistoryDeviceCheck and goes out as onHistoryDeviceItem.
         */
        void  getHistoryDeviceItem( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onHistoryDeviceCheck(  HistoryDeviceCheckBean historyDeviceCheckBean) ;
    }
}
