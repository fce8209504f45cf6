/*
 * The video task overview page and its presenter: a task's statistics and the root organisation.
 */
package hik.business.bbg.pephone.statistics.videotask.pandect;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface VideoTaskStatisticsPandectContract {

    interface View extends BaseView {

        void onVideoTaskStatisticsSuccess(PatrolStatisticsBean bean);

        void onVideoTaskStatisticsError(String message);

        void obtainRootNodeSuccess(RootNode rootNode);

        void obtainRootNodeError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestVideoTaskStatistics(String rootOrgUuid, String taskId, boolean showWait);

        void requestRootNode();
    }
}
