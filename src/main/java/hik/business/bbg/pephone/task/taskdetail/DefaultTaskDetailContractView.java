/*
 * The TaskDetail screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.task.taskdetail;

import android.content.Context;

import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskSwitchBean;

public class DefaultTaskDetailContractView implements TaskDetailContract.View {

    @Override
    public void onGetDetailSuccess(TaskDetail taskDetail) {
    }

    @Override
    public void onGetDetailFail(String message) {
    }

    @Override
    public void onGetPreOrNextDetailSuccess(TaskDetail taskDetail, String switchType) {
    }

    @Override
    public void onPreOrNextGetDetailFail(String message) {
    }

    @Override
    public void onSwitchSuccess(TaskSwitchBean taskSwitchBean) {
    }

    @Override
    public void onSwitchFail(String message) {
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
