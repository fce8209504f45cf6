package hik.business.bbg.pephone.videotask.tasklist;

import hik.business.bbg.pephone.bean.VideoTaskListBean;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface VideoTaskContract {

    interface View extends BaseView {

        void onGetTaskListSuccess(int pageNo, List<VideoTaskListBean> data, boolean hasMore);

        void onGetTaskListFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getTaskList(int pageNo, int pageSize, String startTime, String endTime, String taskName, Integer queryType);
    }
}
