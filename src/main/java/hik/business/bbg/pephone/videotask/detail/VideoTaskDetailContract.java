package hik.business.bbg.pephone.videotask.detail;

import hik.business.bbg.pephone.bean.VideoSubTaskDetail;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.bean.VideoTaskScene;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface VideoTaskDetailContract {

    interface View extends BaseView {

        void onGetSceneListSuccess(List<VideoTaskScene> sceneList);

        void onGetSceneListFail(String errorMsg);

        void onGetPatrolItemListSuccess(List<VideoTaskPatrolGroup> groupList);

        void onGetPatrolItemListFail(String errorMsg);

        void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail itemDetail);

        void onGetPatrolItemDetailFail(String errorMsg);

        void onGetSubTaskDetailSuccess(VideoSubTaskDetail subTask);

        void onGetSubTaskDetailFail(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void getSceneList(String subTaskId);

        void getPatrolItemList(String subTaskId);

        void getPatrolItemDetail(String taskId, String sceneId, String code);

        void getSubTaskDetail(String subTaskId);
    }
}
