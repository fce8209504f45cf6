/*
 * The video patrol statistics per organisation, a page at a time.
 */
package hik.business.bbg.pephone.statistics.video.detail;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface VideoStatisticsDetailContract {

    interface View extends BaseView {

        void onVideoStatisticsDetailListSuccess(List<PatrolStatisticsBean> patrolStatisticsBeans, boolean isLastPage);

        void onVideoStatisticsDetailListError(String failedMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void obtainVideoStatisticsDetailList(String startTime, String endTime, int pageNum, int pageSize, String orgUuid);
    }
}
