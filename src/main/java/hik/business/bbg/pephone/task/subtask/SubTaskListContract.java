/*
 * The screen and presenter of a task's sub-tasks (SubTaskListActivity).
 */
package hik.business.bbg.pephone.task.subtask;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface SubTaskListContract {

    interface View extends BaseView {
        void onGetPercentSuccess(String taskId, int percent, int status);
        void onGetPercentFail(String s);
    }

    interface Presenter extends BasePresenter<View> {
        void getSubTaskPercent(String taskId);
    }
}
