/*
 * The SubTaskList screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.task.subtask;

import android.content.Context;

public class DefaultSubTaskListContractView implements SubTaskListContract.View {

    @Override
    public void onGetPercentSuccess(String taskId, int percent, int status) {
    }

    @Override
    public void onGetPercentFail(String s) {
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
