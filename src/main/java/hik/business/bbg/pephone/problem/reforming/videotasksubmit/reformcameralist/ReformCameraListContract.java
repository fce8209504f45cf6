/*
 * The contract of ReformCameraListFragment and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit.reformcameralist;

import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface ReformCameraListContract {

    interface View extends BaseView {

        void onGetCameraList(List<VideoTaskCameraInfo> videoTaskCameraInfos, boolean hasMore);

        void onGetCameraListFail(String error);
    }

    interface Presenter extends BasePresenter<View> {

        void getCameraList(String problemUuid, String sourceType);
    }
}
