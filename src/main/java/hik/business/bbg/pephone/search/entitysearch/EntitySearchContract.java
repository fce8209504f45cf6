package hik.business.bbg.pephone.search.entitysearch;

import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface EntitySearchContract {

    interface View extends BaseView {

        void onGetRootNodeSuccess(RootNode rootNode);

        void onGetRootNodeFail(String msg);

        void onGetEntitiesSuccess(List<PephoneRegionBean> pephoneRegionBeans);

        void onGetEititiesFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getEntits(String orgUuid, String keyword, Double longitude, Double latitude);

        void getRootNode();
    }
}
