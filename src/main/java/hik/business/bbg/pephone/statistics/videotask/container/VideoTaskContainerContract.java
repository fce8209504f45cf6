/*
 * The video task statistics screen and its presenter: the tasks of a time range to pick from.
 */
package hik.business.bbg.pephone.statistics.videotask.container;

import java.util.List;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface VideoTaskContainerContract {

    interface View extends BaseView {

        void onTaskListSuccess(List<StatisticsTaskBean> taskBeanList);

        void onTaskListError(String error);
    }

    interface Presenter extends BasePresenter<View> {

        void requestTaskList(String startTime, String endTime);
    }
}
