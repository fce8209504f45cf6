/*
 * The scene (on-site) patrol summary of a period and organisation.
 */
package hik.business.bbg.pephone.statistics.scene.pandect;

import hik.business.bbg.pephone.bean.SceneStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface SceneStatisticsPandectContract {

    interface View extends BaseView {

        void onSceneStatisticsInfoSuccess(SceneStatisticsBean bean);

        void onSceneStatisticsInfoError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestSceneStatisticsInfo(String startTime, String endTime, String orgUuid);
    }
}
