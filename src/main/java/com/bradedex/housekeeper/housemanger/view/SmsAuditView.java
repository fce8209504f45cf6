/*
 * Same three callbacks as SmsAuditNewView, but carrying an SmsModel detail.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsModel;

import www.jinke.com.library.base.IBaseView;

public interface SmsAuditView extends IBaseView {
    void onSmsDetailsBean(SmsModel smsModel);

    void onAuditSms(boolean result);

    void onCompleted();
}
