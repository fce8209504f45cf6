package hik.business.bbg.pephone.videotask.realplay.cameralist;

import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface CameraListContract {

    interface View extends BaseView {

        void onGetCameraList(List<VideoTaskCameraInfo> list, boolean hasMore);

        void onGetCameraListFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getCameraList(int pageNo, int pageSize, String itemUuid, String sceneUuid, String orgUuid);
    }
}
