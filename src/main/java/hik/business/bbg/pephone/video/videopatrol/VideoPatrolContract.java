/*
 * Declares the contract between the real-time preview screen and its presenter. The presenter
 * loads the root organisation and a community, collects or uncollects a camera, records a recent
 * play and uploads a picture. The view receives each outcome as a success or error callback.
 */
package hik.business.bbg.pephone.video.videopatrol;

import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.Req.ReqCollect;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

/**
 * description：实时预览-一级页面-VideoPatrolContract
 */
public class VideoPatrolContract {
    interface Presenter extends BasePresenter<VideoPatrolContract.View> {
        void requestRootNode();

        /**
         * The fragment passes an empty keyword here, with the root org's uuid as communityId.
         */
        void requestCommunity(String keyword, String communityId);

        void collect(ReqCollect reqCollect);

        void signRecentPlay(String cameraIndexCode);

        void uploadPic(String cameraIndexCode, String path);
    }

    interface View extends BaseView {
        void collectFail(String msg);

        void collectSuccess();

        void onSignRecentPlaySuccess();

        void obtainRootSuccess(RootNode rootNode);

        void obtainRootError(String msg);

        void obtainCommunitySuccess(EntityWithPath entityWithPath);

        void obtainCommunityError(String msg);
    }
}
