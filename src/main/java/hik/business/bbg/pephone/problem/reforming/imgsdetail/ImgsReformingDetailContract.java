/*
 * The contract of ImgsReformingDetailActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.reforming.imgsdetail;

import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ImgsReformingDetailContract {

    interface View extends BaseView {

        void onGetDetailSuccess(ProblemDetail problemDetail);

        void onGetDetailFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(final String problemUuid, String type);
    }
}
