/*
 * The problem centre's list: the presenter fetches a page of problems of one state and patrol type
 * (with a search key from the search screen) and the counts of each state, and opens a problem's
 * detail; the view gets the page with a hasMore flag, the counts, or an error text.
 */
package hik.business.bbg.pephone.problem.problemlist;

import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.bean.ProblemNumbers;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface ProblemListContract {

    interface View extends BaseView {

        void onGetProblemList(List<Problem> problems, boolean hasMore);

        void onGetProblemListFail(String msg);

        void onGetProblemNumbers(ProblemNumbers problemNumbers);

        void onGetProblemNumbersFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void gotoDetail(int status, Problem problem);

        void getProblemList(int page, int pageSize, int problemStatus, String patrolType, String searchKey);

        void getProblemNumbers(String patrolType, String searchKey);
    }
}
