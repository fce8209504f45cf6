/*
 * Callbacks delivering one SmsManagementModel, a numeric limit and a completion signal.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsManagementModel;

import www.jinke.com.library.base.IBaseView;

public interface SmsManagementView extends IBaseView {
    void onSmsManagementBean(SmsManagementModel smsManagementModel);

    void onLimit(int limit);

    void onCompleted();
}
