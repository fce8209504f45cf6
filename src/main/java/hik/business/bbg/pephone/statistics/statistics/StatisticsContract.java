/*
 * The video, timing and scene statistics screen and its presenter: the organisation tree's root that the pages start from.
 */
package hik.business.bbg.pephone.statistics.statistics;

import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface StatisticsContract {

    interface View extends BaseView {

        void obtainRootNodeSuccess(RootNode curRootNode);

        void obtainRootNodeError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void requestRootNode();
    }
}
