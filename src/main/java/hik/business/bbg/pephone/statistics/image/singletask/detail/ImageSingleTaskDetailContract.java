/*
 * One picture task's statistics per organisation, a page at a time, and the root node.
 */
package hik.business.bbg.pephone.statistics.image.singletask.detail;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface ImageSingleTaskDetailContract {

    interface View extends BaseView {

        void onImageTaskDetailListSuccess(List<PatrolStatisticsBean> list, boolean hasMore);

        void onImageTaskDetailListError(String message);

        void obtainRootNodeSuccess(RootNode rootNode);

        void obtainRootNodeError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestImageDetailList(int pageNo, int pageSize, String startTime, String endTime, String orgUuid, String taskId);

        void requestRootNode();
    }
}
