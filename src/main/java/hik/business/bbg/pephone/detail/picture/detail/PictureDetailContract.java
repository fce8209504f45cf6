/*
 * The screen and presenter of a picture patrol's picture (PictureDetailActivity).
 */
package hik.business.bbg.pephone.detail.picture.detail;

import hik.business.bbg.pephone.bean.PicturePatrolDetailBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPicture;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface PictureDetailContract {

    interface View extends BaseView {
        void onGetDetailSuccess(PicturePatrolDetailBean bean);
        void onGetDetailFail(String errorTip);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(ReqPatrolDetailPicture bean);
    }
}
