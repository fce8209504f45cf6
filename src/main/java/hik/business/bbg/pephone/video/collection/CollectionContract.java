/*
 * The contract between the 收藏点 screen and its presenter: the presenter asks the PES server for
 * the collected cameras, a page at a time; the view gets each answer as a success or a failure callback.
 */
package hik.business.bbg.pephone.video.collection;

import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public class CollectionContract {
    interface Presenter extends BasePresenter<CollectionContract.View> {
        void getCollectedList(int page, int pageSize);
    }

    interface View extends BaseView {
        void onGetCollectedListSuccess(List<VideoPatrolCameraInfo> data, boolean hasNext);

        void onGetCollectedListFail(String msg);
    }
}
