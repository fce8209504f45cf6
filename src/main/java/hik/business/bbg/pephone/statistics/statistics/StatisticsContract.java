/*
 * The video, timing and scene statistics screen: the root organisation, whose uuid the pages
 * under it are filtered by first.
 */
package hik.business.bbg.pephone.statistics.statistics;

import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface StatisticsContract {

    interface View extends BaseView {

        void obtainRootNodeSuccess(RootNode rootNode);

        void obtainRootNodeError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void requestRootNode();
    }
}
