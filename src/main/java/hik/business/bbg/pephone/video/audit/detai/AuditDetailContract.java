/*
 * Defines how the audit detail screen and its presenter talk to each other: the view receives the
 * loaded detail and the audit outcome, while the presenter loads a problem and submits the
 * decision.
 */
package hik.business.bbg.pephone.video.audit.detai;

import hik.business.bbg.pephone.bean.AuditDetailBean;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface AuditDetailContract {

  interface View extends BaseView {
    void showAuditDetail(AuditDetailBean bean);

    void showAuditDetailError(String errorMessage);

    void auditSuccess();

    void auditError(String errorMessage);
  }

  interface Presenter extends BasePresenter<View> {
    void requestAuditDetail(String problemUuid, String sourceType);
    void startAudit(ReqCheckSubmit reqCheckSubmit, String problemUuid);
  }
}
