/*
 * Callbacks delivering an SmsRecordNewModel plus completion and error signals, the same shape as
 * SmsRecordNewView.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;

import www.jinke.com.library.base.IBaseView;

public interface TobeAuditedNewView extends IBaseView {
    void onSmsRecordBean(SmsRecordNewModel smsRecordModel);

    void onCompleted();

    void onError();
}
