/*
 * All picture tasks: the whole statistics of a period and organisation, and the task distribution chart by one measure.
 */
package hik.business.bbg.pephone.statistics.image.alltask;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.ImageTaskStatisticsChartBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ImageAllTaskContract {

    interface View extends BaseView {

        void onImageAllTaskSuccess(PatrolStatisticsBean patrolStatisticsBean);

        void onImageAllTaskError(String message);

        void onTaskChartSuccess(ImageTaskStatisticsChartBean bean);

        void onTaskChartError(String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {

        void requestImageAllTask(String taskName, String startTime, String endTime, String orgUuid);

        void requestTaskChart(String startTime, String endTime, String orgUuid, String taskName);
    }
}
