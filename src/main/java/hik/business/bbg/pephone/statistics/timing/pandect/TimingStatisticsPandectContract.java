/*
 * The timing (scheduled picture) patrol summary of a period and organisation.
 */
package hik.business.bbg.pephone.statistics.timing.pandect;

import hik.business.bbg.pephone.bean.TimingPatrolStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface TimingStatisticsPandectContract {

    interface View extends BaseView {

        void onTimingStatisticsPandectSuccess(TimingPatrolStatisticsBean bean);

        void onTimingStatisticsPandectError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestTimingStatisticsPandect(String startTime, String endTime, String orgUuid);
    }
}
