/*
 * One callback that receives a SuccessBean; read isResultData() for the outcome.
 */
package com.bradedex.housekeeper.storage.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.storage.bean.SuccessBean;

public interface ReceivingQRCodeView extends BaseView {
    void getDataNext(SuccessBean successBean);
}
