/*
 * Callbacks for a charge record result or a failure with a numeric code.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ChargeRecodeBean;

public interface ChargeRecodeView {
    void getChargeRecode(ChargeRecodeBean body);

    void onFailure(int code,String errorMsg);
}
