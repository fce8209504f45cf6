/*
 * The screen and presenter of the picture patrol tasks (TaskFragment).
 */
package hik.business.bbg.pephone.task;

import hik.business.bbg.pephone.bean.TaskListBean;

import java.util.List;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface TaskContract {

    interface View extends BaseView {
        void onGetTaskListSuccess(List<TaskListBean> list, boolean hasMore);
        void onGetTaskListFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getTaskList(int pageIndex, int pageSize, String startTime, String endTime, int status, String taskName);
    }
}
