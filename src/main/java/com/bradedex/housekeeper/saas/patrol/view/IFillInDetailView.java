/*
 * Receives fill-in details as a FillInDetailBean, or a failure code and message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.FillInDetailBean;

public interface IFillInDetailView {
    void getFillinInfo(FillInDetailBean planBean);
    void onFailed(String code, String msg);
}
