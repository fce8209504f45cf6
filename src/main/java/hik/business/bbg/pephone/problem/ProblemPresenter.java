/* The old tabbed problem screen asks its presenter for nothing: each tab's page loads its own list. */
package hik.business.bbg.pephone.problem;

import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class ProblemPresenter extends BasePresenterImpl<ProblemContract.View> implements ProblemContract.Presenter {

    @Override
    public ProblemContract.View setView() {
        return new DefaultProblemContractView();
    }
}
