/*
 * Loads a list of historical devices and the detail of an NFC task. The presenter forwards each
 * parameter map to the model and relays the model's callbacks to the view.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;

import java.util.List;
import java.util.Map;

public interface HistoryDeviceContract {
    interface IModel {
        void getHistoryDevice(Map<String, String> parmas, HistoryDeviceContract.IPresenter iPresenter ) ;

        void getTaskDetail(Map<String, String> parmas,IPresenter iPresenter) ;

    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onHistoryDevice(  List<HistoryDeviceBean>  historyDeviceList) ;
        /**
         * The presenter declares no matching callback for this case, so the model cannot signal an
         * empty list separately; it arrives through onHistoryDevice.
         */
        void onEmptyHistoryDevice() ;
        void onTaskDetailData(  NfcTaskDetailBean nfcTaskDetailBean) ;
    }

    interface IPresenter {
        /**
         * The presenter calls this getTaskDetailData, while the model method is getTaskDetail.
         * Results return as onTaskDetailData.
         */
        void  getTaskDetailData( Map<String, String> parmas) ;
        void  getHistoryDevice( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onHistoryDevice(  List<HistoryDeviceBean>  historyDeviceList) ;
        void onTaskDetailData( NfcTaskDetailBean nfcTaskDetailBean);

    }
}
