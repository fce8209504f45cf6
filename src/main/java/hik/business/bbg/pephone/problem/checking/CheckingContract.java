/*
 * The contract of CheckingFragment and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.checking;

import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface CheckingContract {

    interface View extends BaseView {

        void onGetProblemSuccess(List<Problem> problems, boolean hasMore);

        void onGetProblemFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getProblemList(int page, int pageSize, int sourceType);
    }
}
