/*
 * The timing patrol statistics per organisation, a page at a time.
 */
package hik.business.bbg.pephone.statistics.timing.detail;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface TimingStatisticsDetailContract {

    interface View extends BaseView {

        void onTimingStatisticsListSuccess(List<PatrolStatisticsBean> patrolStatisticsBeans, boolean isLastPage);

        void onTimingStatisticsListError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestTimingStatisticsList(int page, int pageSize, String startTime, String endTime, String orgUuid);
    }
}
