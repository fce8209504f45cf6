/*
 * The screen and presenter of a reviewed task picture's detail (TaskDetailActivity).
 */
package hik.business.bbg.pephone.task.taskdetail;

import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskSwitchBean;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface TaskDetailContract {

    interface View extends BaseView {
        void onGetDetailSuccess(TaskDetail taskDetail);
        void onGetDetailFail(String message);
        void onGetPreOrNextDetailSuccess(TaskDetail taskDetail, String switchType);
        void onPreOrNextGetDetailFail(String message);
        void onSwitchSuccess(TaskSwitchBean taskSwitchBean);
        void onSwitchFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void switchTask(int appType, String subTaskPicUuid, String subTaskUuid);
        void getTaskDetail(String uuid);
        void getPreOrNextTaskDetail(String uuid, String switchType);
    }
}
