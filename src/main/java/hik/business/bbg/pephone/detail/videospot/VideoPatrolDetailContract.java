/*
 * The screen and presenter of a video or spot patrol's record (VideoSpotPatrolDetailActivity).
 */
package hik.business.bbg.pephone.detail.videospot;

import hik.business.bbg.pephone.bean.SpotPatrolDetailBean;
import hik.business.bbg.pephone.bean.VideoPatrolDetailBean;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface VideoPatrolDetailContract {

    interface View extends BaseView {
        void onGetVideoPatrolSuccess(VideoPatrolDetailBean bean);
        void onGetVideoPatrolFail(String errorMess);
        void onGetSpotPatrolSuccess(SpotPatrolDetailBean bean);
        void onGetSpotPatrolFail(String errorMess);
    }

    interface Presenter extends BasePresenter<View> {
        void getVideoPatrolDetail(String uuid);
        void getSpotPatrolDetail(String uuid);
    }
}
