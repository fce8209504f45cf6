/*
 * The contract of ImgsFinishDetailActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.finish.imgsdetail;

import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ImgsFinishDetailContract {

    interface View extends BaseView {

        void onGetDetailSuccess(ProblemDetail problemDetail);

        void onGetDetailFail(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(String problemUuid, String sourceType);
    }
}
