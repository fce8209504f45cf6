/*
 * The video patrol summary of a period and organisation; none when the organisation has no data.
 */
package hik.business.bbg.pephone.statistics.video.pandect;

import hik.business.bbg.pephone.bean.VideoPatrolInfoBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface VideoStatisticsPandectContract {

    interface View extends BaseView {

        void onVideoStatisticsInfoSuccess(VideoPatrolInfoBean bean);

        void onVideoStatisticsInfoNoneSon();

        void onVideoStatisticsInfoError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void obtainVideoStatisticsInfo(String startTime, String endTime, String orgUuid);
    }
}
