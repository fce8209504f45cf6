/*
 * Callbacks delivering a VerificationDetailsBean and a message string from the owner check.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.VerificationDetailsBean;

import www.jinke.com.library.base.IBaseView;

public interface IdentityAuditView extends IBaseView {
    void onVerificationDetailsBean(VerificationDetailsBean verificationDetailsBean);

    void onCheckOwner(String message);
}
