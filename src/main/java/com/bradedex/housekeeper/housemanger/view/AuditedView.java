/*
 * Three callbacks for an implementer: one delivers an AuditedModel, one signals completion and
 * one a failed request.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.AuditedModel;

import www.jinke.com.library.base.IBaseView;

public interface AuditedView extends IBaseView {
    void onCompleted();

    void onSmsRecordBean(AuditedModel auditedModel);

    void onError();
}
