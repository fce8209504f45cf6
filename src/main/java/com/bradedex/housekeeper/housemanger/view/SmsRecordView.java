/*
 * Callbacks delivering an SmsRecordModel and a completion signal.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsRecordModel;

import www.jinke.com.library.base.IBaseView;

public interface SmsRecordView extends IBaseView {
    void onSmsRecordBean(SmsRecordModel smsRecordModel);

    void onCompleted();
}
