/*
 * Pages through the current user's messages with handle fixed at "2" and twenty items per page,
 * reporting to a PeopleMessageUnReadListView. refreshListData resets the shared page counter and
 * loads page 1. loadmoreListData requests page+1 and raises the counter only on success. The two
 * methods differ only in the page number they send, the list flag they give the view and how they
 * update page.
 */
package com.bradedex.housekeeper.presenter;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleMessageUnReadListView;

import java.util.HashMap;
import java.util.Map;

public class PeopleMessageUnReadListPresenter extends BasePresenter<PeopleMessageUnReadListView> {
    /**
     * Last page loaded successfully; only refresh resets it and only a successful load-more raises
     * it.
     */
    private int page = 1;
    /**
     * 刷新
     *
     */
    public void refreshListData() {
        // Reset first so the request always sends pageNumber "1".
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("pageNumber", page + "");
        map.put("pageSize", "20");
        map.put("handle", "2");
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {
            @Override
            public void onNext(PeopleMsgListEntity peopleListEntity) {
                if (getView() != null) {
                    page = 1;
                    // The true flag tells the view this page replaces the list.
                    getView().getListData(true,peopleListEntity);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    // True while only the first page is loaded, so the view can tell a failed
                    // initial load from a failed later page.
                    getView().getListDataError(page == 1, error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getMsgList(map), onNextListener);
    }


    /**
     * 加载更多
     *
     */
    public void loadmoreListData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        // With page at 4 this sends "5"; page becomes 5 only in onNext, so a failed request is
        // retried for page 5.
        map.put("pageNumber", (page+1) + "");
        map.put("pageSize", "20");
        map.put("handle", "2");
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {

            @Override
            public void onNext(PeopleMsgListEntity peopleListEntity) {
                if (getView() != null) {
                    // Raised before the view is called, so a load-more triggered from getListData
                    // asks for the next page.
                    page++;
                    getView().getListData(false,peopleListEntity);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().getListDataError(page == 1, error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getMsgList(map), onNextListener);
    }
}
