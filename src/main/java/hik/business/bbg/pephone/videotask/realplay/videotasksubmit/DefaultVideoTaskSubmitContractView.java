package hik.business.bbg.pephone.videotask.realplay.videotasksubmit;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;

import java.util.List;

public class DefaultVideoTaskSubmitContractView implements VideoTaskSubmitContract.View {

    @Override
    public void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail itemDetail) {
    }

    @Override
    public void onGetPatrolItemDetailFail(String msg) {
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
