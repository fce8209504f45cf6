/*
 * The contract between the 实时预览-关联摄像头 screen and its presenter: the presenter asks the PES server for
 * the related cameras of an organisation, a page at a time; the view gets each answer as a success or a failure callback.
 */
package hik.business.bbg.pephone.video.related;

import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public class RelatedContract {
    interface Presenter extends BasePresenter<RelatedContract.View> {
        void getCameraList(int page, int pageSize, String orgUuid, String searchKey);
    }

    interface View extends BaseView {
        void onGetCameraListSuccess(List<VideoPatrolCameraInfo> cameraInfoList, boolean haveNextPage);

        void onGetCameraListFail(String errorMsg);
    }
}
