/*
 * Implements every audit detail view callback as a method that does nothing. getContext returns
 * null. AuditDetailPresenter.setView returns an instance of this class.
 */
package hik.business.bbg.pephone.video.audit.detai;

import android.content.Context;

import hik.business.bbg.pephone.bean.AuditDetailBean;

public class DefaultAuditDetailContractView implements AuditDetailContract.View {
    @Override
    public void showAuditDetail(AuditDetailBean bean) {

    }

    @Override
    public void showAuditDetailError(String errorMessage) {

    }

    @Override
    public void auditSuccess() {

    }

    @Override
    public void auditError(String errorMessage) {

    }

    @Override
    public void showWait(String message) {

    }

    @Override
    public void hideWait() {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
