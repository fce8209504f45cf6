/*
 * Covers listing grab orders and grabbing a single one. The presenter passes parameter maps to the
 * model, which calls back with a GrabOrderResultBean, a bare success or failure signal for the
 * grab, or a network error.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderResultBean;

import java.util.Map;

public interface GrabOrderContract {
    interface IModel {
        void getGrabOrderList(Map<String, String> parmas, GrabOrderContract.IPresenter iPresenter ) ;
        void getGrabAnOrder(Map<String, String> parmas, GrabOrderContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onGrabOrderData(  GrabOrderResultBean  grabOrderResultBean) ;
        void onGrabAnOrder() ;
        /**
         * A failed grab is signalled without an error code or message, separately from onFail.
         */
        void onGrabAnOrderFail() ;
    }

    interface IPresenter {
        void  getGrabOrderList( Map<String, String> parmas) ;
        void  onNetFail(String errorCode, String errorMessage) ;
        /**
         * Paired with the view's onGrabOrderData, since the names differ across the two layers.
         */
        void onGrabOrderList(  GrabOrderResultBean  grabOrderResultBean) ;
        void getGrabAnOrder( Map<String, String> parmas) ;
        void onGrabAnOrder() ;
        void onGrabAnOrderFail() ;
    }
}
