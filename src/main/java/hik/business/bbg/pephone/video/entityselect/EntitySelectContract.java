/*
 * The contract between the 视频巡查-选择实体 screen and its presenter: the presenter asks the PES server for
 * the user's root organisation and the entities below an organisation; the view gets each answer as a success or a failure callback.
 */
package hik.business.bbg.pephone.video.entityselect;

import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public class EntitySelectContract {
    interface Presenter extends BasePresenter<EntitySelectContract.View> {
        void getEntits(String parentId, String keyword);

        void getRootNode();
    }

    interface View extends BaseView {
        void onGetEntitiesSuccess(List<EntityWithPath> entityList);

        void onGetEititiesFail(String errorMsg);

        void onGetRootNodeSuccess(RootNode rootNode);

        void onGetRootNodeFail(String errorMsg);
    }
}
