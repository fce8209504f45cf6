/*
 * The contract between the 最近播放 screen and its presenter: the presenter asks the PES server for
 * the recently played cameras; the view gets each answer as a success or a failure callback.
 */
package hik.business.bbg.pephone.video.recent;

import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public class RecentContract {
    interface Presenter extends BasePresenter<RecentContract.View> {
        void getRecentList();
    }

    interface View extends BaseView {
        void onGetRecentListSuccess(List<VideoPatrolCameraInfo> collectionList);

        void onGetRecentListFail(String error);
    }
}
