/*
 * The screen and presenter of a picture patrol's pictures (PicturePatrolListActivity).
 */
package hik.business.bbg.pephone.detail.picture.list;

import hik.business.bbg.pephone.bean.PicturePatrolListBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureList;

import java.util.List;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface PicturePatrolListContract {

    interface View extends BaseView {
        void onGetListSuccess(List<PicturePatrolListBean> list, boolean hasNext);
        void onGetListFail(String errorTip);
    }

    interface Presenter extends BasePresenter<View> {
        void getPictureList(ReqPatrolDetailPictureList bean);
    }
}
