/*
 * The follow-up page of the video task detail and its presenter: each patroller's progress, a page at a time.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.process;

import java.util.List;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ProcessConditionContract {

    interface View extends BaseView {

        void onProcessConditionListSuccess(List<PatrolStatisticsBean> list, boolean canLoadMore);

        void onProcessConditionListError(String errorMsg);

        void requestRootNodeSuccess(RootNode rootNode);

        void requestRootNodeError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void requestProcessConditionList(int page, int size, String startTime, String endTime, String orgUuid, String aptId, String taskId);

        void requestRootNode();
    }
}
