/*
 * Two callbacks for an implementer: one delivers an AuditedModel, the other signals completion.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.AuditedModel;

import www.jinke.com.library.base.IBaseView;

public interface AuditedView extends IBaseView {
    void onCompleted();

    void onSmsRecordBean(AuditedModel auditedModel);
}
