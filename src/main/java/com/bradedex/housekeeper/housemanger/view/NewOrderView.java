/*
 * Callbacks delivering arrears data, pay types, order results, a dialog flag, a share code and an
 * error code with its message.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ArrearageBean;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;

import www.jinke.com.library.base.IBaseView;

public interface NewOrderView extends IBaseView {

    void onError(String errorCode, String errorMsg);

    void onShowWxDialog(boolean isShow);

    void onShare520(String code);

    void onArrearageBean(ArrearageBean arrearageBean);

    /**
     * This callback, createOrderSuccess and createShareMini all take a NewOrderBean, so
     * implementers tell the cases apart by which callback fires.
     */
    void createBusinessOrderCodeResult(NewOrderBean newOrderBean);

    void createOrderSuccess(NewOrderBean body);

    void getPayType(PayTypeBean body);

    void createShareMini(NewOrderBean body);
}
