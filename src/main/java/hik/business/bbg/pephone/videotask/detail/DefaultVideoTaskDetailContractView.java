package hik.business.bbg.pephone.videotask.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoSubTaskDetail;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.bean.VideoTaskScene;

import java.util.List;

public class DefaultVideoTaskDetailContractView implements VideoTaskDetailContract.View {

    @Override
    public void onGetSceneListSuccess(List<VideoTaskScene> sceneList) {
    }

    @Override
    public void onGetSceneListFail(String errorMsg) {
    }

    @Override
    public void onGetPatrolItemListSuccess(List<VideoTaskPatrolGroup> groupList) {
    }

    @Override
    public void onGetPatrolItemListFail(String errorMsg) {
    }

    @Override
    public void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail itemDetail) {
    }

    @Override
    public void onGetPatrolItemDetailFail(String errorMsg) {
    }

    @Override
    public void onGetSubTaskDetailSuccess(VideoSubTaskDetail subTask) {
    }

    @Override
    public void onGetSubTaskDetailFail(String errorMsg) {
    }

    @Override
    public void showWait(String text) {
    }

    @Override
    public void hideWait() {
    }

    @Override
    public Context getContext() {
        return null;
    }
}
