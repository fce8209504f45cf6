/*
 * Pages through the message list of one person given by personnelId, with handle fixed at "2" and
 * twenty items per page, reporting to a PeopleMessageHistoryView. refreshListData resets the
 * shared page counter and loads page 1. loadmoreListData requests page+1 and moves the counter
 * forward only on success. The id is not stored, so the caller must pass the same personnelId to
 * both methods, or later pages come from a different person's list.
 */
package com.bradedex.housekeeper.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleMessageHistoryView;

import java.util.HashMap;
import java.util.Map;

public class PeopleMessageHistoryPresenter extends BasePresenter<PeopleMessageHistoryView> {

    /**
     * Last page loaded successfully; only refresh resets it and only a successful load-more raises
     * it.
     */
    private int page = 1;

    /**
     * 刷新
     *
     * @param personnelId
     */
    public void refreshListData(String personnelId) {
        // Reset first so the request asks for page 1 whatever earlier load-mores reached.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        map.put("pageNumber", page + "");
        map.put("pageSize", "20");
        map.put("handle", "2");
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
     * @param personnelId
     */
    public void loadmoreListData(String personnelId) {
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        // With page at 2 this sends "3"; page changes only in onNext, so a failure can be retried
        // for the same page.
        map.put("pageNumber", (page+1) + "");
        map.put("pageSize", "20");
        map.put("handle", "2");
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {

            @Override
            public void onNext(PeopleMsgListEntity peopleListEntity) {
                if (getView() != null) {
                    // Incremented before the view is called, so a load-more started from
                    // getListData asks for the following page.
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
