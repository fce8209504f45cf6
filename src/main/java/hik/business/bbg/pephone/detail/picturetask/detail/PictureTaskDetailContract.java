/*
 * The screen and presenter of a picture task patrol's picture (PictureTaskDetailActivity).
 */
package hik.business.bbg.pephone.detail.picturetask.detail;

import hik.business.bbg.pephone.bean.PictureTaskPatrolDetailBean;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface PictureTaskDetailContract {

    interface View extends BaseView {
        void onGetDetailSuccess(PictureTaskPatrolDetailBean bean);
        void onGetDetailFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(String subTaskUuid, int status, int rowNum, String subTaskDetailUuid);
    }
}
