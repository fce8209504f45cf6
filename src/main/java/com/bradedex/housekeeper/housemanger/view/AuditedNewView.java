/*
 * Callbacks delivering an SmsRecordNewModel, a completion signal and an error signal to an
 * implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;

import www.jinke.com.library.base.IBaseView;

public interface AuditedNewView extends IBaseView {
    void onCompleted();

    void onError();

    void onSmsRecordBean(SmsRecordNewModel smsRecordModel);
}
