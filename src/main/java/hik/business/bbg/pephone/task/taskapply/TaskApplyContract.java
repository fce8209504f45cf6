/*
 * The screen and presenter of a task picture's review (TaskApplyActivity).
 */
package hik.business.bbg.pephone.task.taskapply;

import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqTaskSubmit;
import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskSwitchBean;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface TaskApplyContract {

    interface View extends BaseView {
        void onGetDetailSuccess(TaskDetail detail);
        void onGetDetailFail(String failMsg);
        void onGetPreOrNextDetailSuccess(TaskDetail detail, String type);
        void onGetPreOrNextDetailFail(String failMsg);
        void onApplySuccess(ReqTaskSubmit bean);
        void onApplyFail(String failMsg);
        void onUploadSuccess(String imageUrl, int imageType);
        void onUploadFail(String failMsg);
        void onGetDefaultReformerSuccess(People people);
        void onGetDefaultReformerFail(String msg);
        void onSwitchSuccess(TaskSwitchBean bean);
        void onSwitchFail(String failMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void getTaskDetail(String id);
        void getPreOrNextDetail(String id, String sub);
        void getDefaultReformer(String taskId);
        void applyPatrolTask(ReqTaskSubmit submit);
        void uploadImage(String path, int index);
        void switchTask(int type, String subTaskId, String imageId);
    }
}
