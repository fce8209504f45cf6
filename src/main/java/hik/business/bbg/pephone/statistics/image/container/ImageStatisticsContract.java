/*
 * The image statistics screen: the root organisation node and the picture tasks of a period.
 */
package hik.business.bbg.pephone.statistics.image.container;

import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface ImageStatisticsContract {

    interface View extends BaseView {

        void obtainRootNodeSuccess(RootNode rootNode);

        void obtainRootNodeError(String errorMessage);

        void onTaskListSuccess(List<StatisticsTaskBean> tasks);

        void onTaskListError(String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {

        void requestRootNode();

        void requestTaskList(String startTime, String endTime);
    }
}
