/*
 * Pages through the current user's messages, with handle fixed at "1" and twenty items per page,
 * reporting to a PeopleMessageListView. refreshListData resets the shared page counter and
 * requests page 1. loadmoreListData requests page+1 and raises the counter only when that page
 * arrives. Each callback checks getView() for null, since the response can outlive the view.
 */
package com.bradedex.housekeeper.presenter;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleMessageListView;

import java.util.HashMap;
import java.util.Map;

public class PeopleMessageListPresenter extends BasePresenter<PeopleMessageListView> {
    /**
     * Last page loaded successfully; starts at 1 and only a successful load-more raises it.
     */
    private int page = 1;

    /**
     * 刷新
     *
     */
    public void refreshListData() {
        // Reset before the map is built so refresh always sends pageNumber "1".
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("pageNumber", page + "");
        map.put("pageSize", "20");
        map.put("handle", "1");
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {
            @Override
            public void onNext(PeopleMsgListEntity peopleListEntity) {
                if (getView() != null) {
                    page = 1;
                    getView().getListData(true,peopleListEntity);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    // True while only the first page is loaded, so a failed refresh and a failed
                    // first load-more are both reported as first-page failures.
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
        // With page at 1 this sends "2"; page stays 1 until onNext, so a failed request can be
        // retried for the same page.
        map.put("pageNumber", (page+1) + "");
        map.put("pageSize", "20");
        map.put("handle", "1");
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {

            @Override
            public void onNext(PeopleMsgListEntity peopleListEntity) {
                if (getView() != null) {
                    // Raised before getListData so a load-more the view starts from there requests
                    // the page after this one.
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
