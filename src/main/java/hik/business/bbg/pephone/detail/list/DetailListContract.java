/*
 * The screen and presenter of the patrol records (DetailRecordListFragment, DetailSearchResultFragment).
 */
package hik.business.bbg.pephone.detail.list;

import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.RootNode;

import java.util.List;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface DetailListContract {

    interface View extends BaseView {
        void onGetRootNodeSuccess(RootNode rootNode);
        void onGetRootNodeFail(String error);
        void onGetDetailRecordListSuccess(List<DetailRecordListBean> list, boolean nextPage);
        void onGetDetailRecordListFail(String error);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetailRecordList(int pageNo, int pageSize, String orgUuid, String patrolType, String orgName);
        void getRootNode();
        void gotoDetail(DetailRecordListBean bean);
    }
}
