/*
 * A finished problem's detail: the presenter fetches it by uuid and source type, the view gets
 * the detail or an error text.
 */
package hik.business.bbg.pephone.problem.finish.detail;

import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface FinishDetailContract {

    interface View extends BaseView {

        void onGetDetailSuccess(ProblemDetail detail);

        void onGetDetailFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(String problemUuid, String sourceType);
    }
}
