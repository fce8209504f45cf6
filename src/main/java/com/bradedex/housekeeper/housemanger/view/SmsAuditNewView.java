/*
 * Callbacks delivering an SmsRecordItemNewModel detail, a boolean audit result and a completion
 * signal.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;

import www.jinke.com.library.base.IBaseView;

public interface SmsAuditNewView extends IBaseView {
    void onSmsDetailsBean(SmsRecordItemNewModel smsRecordItemModel);

    void onAuditSms(boolean result);

    void onCompleted();
}
