package hik.business.bbg.pephone.videotask.realplay.videotasksubmit;

import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface VideoTaskSubmitContract {

    interface View extends BaseView {

        void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail itemDetail);

        void onGetPatrolItemDetailFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getPatrolItemDetail(String subTaskUuid, String itemUuid, String sceneUuid);
    }
}
