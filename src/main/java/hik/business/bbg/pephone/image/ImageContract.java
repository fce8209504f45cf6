/*
 * The image centre: the presenter fetches a page of pictures under the filters, the scenes and
 * the organisation tree; the view gets each of them or an error text.
 */
package hik.business.bbg.pephone.image;

import hik.business.bbg.pephone.bean.ImageCenterBean;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.bean.PicturePageReq;
import hik.business.bbg.pephone.bean.Scene;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface ImageContract {

    interface View extends BaseView {

        void onGetEntitySuccess(OrgTreeNode orgTreeNode);

        void onGetEntityFail(String errorDesc);

        void onGetPageSuccess(List<ImageCenterBean> data, boolean hasSrcImg, int total);

        void onGetPageFail(String errorDesc);

        void onGetSceneListSuccess(List<Scene> data);

        void onGetSceneListFail(String errorDesc);
    }

    interface Presenter extends BasePresenter<View> {

        void getPicturePage(PicturePageReq req);

        void getSceneList(String orgUuid);

        void getEntity(int entityType, String orgUuid);
    }
}
