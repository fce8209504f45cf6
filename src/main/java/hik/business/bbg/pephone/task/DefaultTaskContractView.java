/*
 * The Task screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.task;

import android.content.Context;

import hik.business.bbg.pephone.bean.TaskListBean;

import java.util.List;

public class DefaultTaskContractView implements TaskContract.View {

    @Override
    public void onGetTaskListSuccess(List<TaskListBean> list, boolean hasMore) {
    }

    @Override
    public void onGetTaskListFail(String message) {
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
