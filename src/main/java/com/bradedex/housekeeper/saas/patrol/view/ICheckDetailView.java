/*
 * Callback pair that delivers a loaded CheckDetailBean to the screen, or a failure code and
 * message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.CheckDetailBean;

public interface ICheckDetailView {
    void getAuditList(CheckDetailBean checkDetailBean);
    void onFailed(String code, String msg);
}
