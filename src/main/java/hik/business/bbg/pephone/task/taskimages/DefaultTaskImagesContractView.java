/*
 * The TaskImages screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.task.taskimages;

import android.content.Context;

import hik.business.bbg.pephone.bean.TaskImageBean;

import java.util.List;

public class DefaultTaskImagesContractView implements TaskImagesContract.View {

    @Override
    public void onGetTaskSuccess(List<TaskImageBean> data, boolean hasMoreData, int totalCount) {
    }

    @Override
    public void onGetTaskFail(String error) {
    }

    @Override
    public void onViewSuccess(int position, String uuid) {
    }

    @Override
    public void onViewFail(String error) {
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
