/*
 * Callbacks delivering an SmsRecordItemNewModel detail, a FailReasonNew, a numeric limit, and
 * completion and error signals that carry no payload.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.FailReasonNew;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;

import www.jinke.com.library.base.IBaseView;

public interface SmsDetailsNewView extends IBaseView {
    void onSmsDetailsBean(SmsRecordItemNewModel smsRecordItemModel);

    void onFailReason(FailReasonNew failReason);

    void onLimit(int limit);

    void onCompleted();

    void onError();
}
