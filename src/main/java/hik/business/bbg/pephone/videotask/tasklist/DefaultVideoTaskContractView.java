package hik.business.bbg.pephone.videotask.tasklist;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoTaskListBean;

import java.util.List;

public class DefaultVideoTaskContractView implements VideoTaskContract.View {

    @Override
    public void onGetTaskListSuccess(int pageNo, List<VideoTaskListBean> data, boolean hasMore) {
    }

    @Override
    public void onGetTaskListFail(String msg) {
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
