/*
 * Callbacks delivering a ToBeAuditedModel through onSmsRecordBean, a completion signal and a
 * failed request's signal.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ToBeAuditedModel;

import www.jinke.com.library.base.IBaseView;

public interface TobeAuditedView extends IBaseView {
    void onSmsRecordBean(ToBeAuditedModel toBeAuditedModel);

    void onCompleted();

    void onError();
}
