/*
 * The patrol page of the video task detail and its presenter: each entity's patrol figures, scored or not, a page at a time.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.patrol;

import java.util.List;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface PatrolConditionContract {

    interface View extends BaseView {

        void onPatrolConditionListSuccess(List<PatrolStatisticsBean> list, boolean canLoadMore);

        void onPatrolConditionListError(String errorMsg);

        void obtainRootNodeSuccess(RootNode rootNode);

        void obtainRootNodeError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void requestPatrolMarkModeConditionList(int page, int size, String startTime, String endTime, String orgUuid, String aptUuids, String taskId);

        void requestPatrolNoMarkModelConditionList(int pageNum, int pageSize, String startTime, String endTime, String orgUuid, String aptId, String taskId);

        void requestRootNode();
    }
}
