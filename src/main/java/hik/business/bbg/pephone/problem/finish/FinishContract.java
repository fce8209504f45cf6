/*
 * The finished problems' list: the presenter fetches one page of problems of a state captured
 * between two dates, the view gets the page with a hasMore flag or an error text.
 */
package hik.business.bbg.pephone.problem.finish;

import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface FinishContract {

    interface View extends BaseView {

        void onGetProblemSuccess(List<Problem> problemList, boolean hasMore);

        void onGetProblemFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getProblemList(String startTime, String endTime, int page, int pageSize, int tag);
    }
}
