/*
 * Callbacks delivering a ToBeAuditedModel through onSmsRecordBean, and a completion signal.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ToBeAuditedModel;

import www.jinke.com.library.base.IBaseView;

public interface TobeAuditedView extends IBaseView {
    void onSmsRecordBean(ToBeAuditedModel toBeAuditedModel);

    void onCompleted();
}
