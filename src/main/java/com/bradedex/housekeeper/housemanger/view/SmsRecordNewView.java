/*
 * Callbacks delivering an SmsRecordNewModel plus completion and error signals that carry no
 * payload.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;

import www.jinke.com.library.base.IBaseView;

public interface SmsRecordNewView extends IBaseView {
    void onSmsRecordBean(SmsRecordNewModel smsRecordModel);

    void onCompleted();

    void onError();
}
