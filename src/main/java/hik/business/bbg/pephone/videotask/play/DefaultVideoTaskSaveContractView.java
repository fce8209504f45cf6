package hik.business.bbg.pephone.videotask.play;

import android.content.Context;

import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskScene;

import java.util.List;

public class DefaultVideoTaskSaveContractView implements VideoTaskSaveContract.View {

    @Override
    public void onGetItemList(List<VideoTaskPatrolGroup> list) {
    }

    @Override
    public void onGetItemListFail(String msg) {
    }

    @Override
    public void onGetSceneList(List<VideoTaskScene> list) {
    }

    @Override
    public void onGetSceneListFail(String msg) {
    }

    @Override
    public void onUploadImage(int position, String url, int nextIndex) {
    }

    @Override
    public void onUploadImageFail(String msg) {
    }

    @Override
    public void onSave(int nextIndex) {
    }

    @Override
    public void onSaveFail(String msg) {
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void onSubmitFail(String msg) {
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
