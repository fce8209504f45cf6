/*
 * The screen and presenter of a picture task patrol's pictures (PictureTaskListActivity).
 */
package hik.business.bbg.pephone.detail.picturetask.list;

import hik.business.bbg.pephone.bean.PictureTaskPatrolListBean;

import java.util.List;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface PictureTaskListContract {

    interface View extends BaseView {
        void onGetListSuccess(List<PictureTaskPatrolListBean> list, boolean hasMore);
        void onGetListFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getPictureList(String subTaskUuid, int pageNo, int pageSize, int statusInt);
    }
}
