/*
 * The scene patrol statistics per organisation, a page at a time.
 */
package hik.business.bbg.pephone.statistics.scene.detail;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface SceneStatisticsDetailContract {

    interface View extends BaseView {

        void onSceneStatisticsListSuccess(List<PatrolStatisticsBean> data, boolean canLoadMore);

        void onSceneStatisticsListError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void requestSceneStatisticsList(int page, int size, String startTime, String endTime, String orgUuid);
    }
}
