/*
 * Defines the audit list MVP pair. The presenter fetches one page of date-grouped results,
 * filtered by an optional state, and the view receives either that page with a hasMore flag or an
 * error text.
 */
package hik.business.bbg.pephone.video.audit.list;

import hik.business.bbg.pephone.bean.Res.ResAuditResult;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface AuditListContract {

    interface View extends BaseView {
        /**
         * 展示稽查列表结果
         */
        void showAuditList(List<ResAuditResult.AuditTimeList> result, boolean hasMore);

        void showAuditListError(String error);
    }

    interface Presenter extends BasePresenter<View> {

        void requestAuditList(int pageNo, int pageSize, Integer state);
    }


}
