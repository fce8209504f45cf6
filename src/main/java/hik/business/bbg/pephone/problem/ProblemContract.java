/*
 * The old tabbed problem screen (ProblemFragment): its three pages fetch their own lists, so the
 * screen asks its presenter for nothing.
 */
package hik.business.bbg.pephone.problem;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ProblemContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
