/*
 * The contract of ImgsCheckingDetailActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.checking.imgsdetail;

import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ImgsCheckingDetailContract {

    interface View extends BaseView {

        void onGetDetailSuccess(ProblemDetail detail);

        void onGetDetailFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(String problemUuid, String sourceType);
    }
}
