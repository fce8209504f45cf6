/*
 * The contract of ReformingFragment and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.reforming;

import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface ReformingContract {

    interface View extends BaseView {

        void onGetProblemSuccess(List<Problem> reformingCheckingLists, boolean hasMore);

        void onGetProblemFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getProblemList(int page, int pageSize, int status);
    }
}
