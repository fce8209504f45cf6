/*
 * The screen and presenter of a sub-task's pictures (TaskImagesActivity).
 */
package hik.business.bbg.pephone.task.taskimages;

import hik.business.bbg.pephone.bean.TaskImageBean;

import java.util.List;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface TaskImagesContract {

    interface View extends BaseView {
        void onGetTaskSuccess(List<TaskImageBean> data, boolean hasMoreData, int totalCount);
        void onGetTaskFail(String error);
        void onViewSuccess(int position, String uuid);
        void onViewFail(String error);
    }

    interface Presenter extends BasePresenter<View> {
        void getTaskPage(int pageIndex, int pageSize, String subtaskuuid, int status);
    }
}
