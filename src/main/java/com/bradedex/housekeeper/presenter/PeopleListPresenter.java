/*
 * Pages through the current user's personnel list and deletes entries by id, reporting every
 * result to a PeopleListView. refreshListData sets the shared page counter back to 1 and requests
 * the first page. loadmoreListData requests page+1 and moves the counter forward only when that
 * page arrives, so a refresh must come first to establish the starting page. Pages hold ten items.
 * Each callback checks getView() for null, because the response can arrive after the view has
 * detached.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PeopleListEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleListView;

import java.util.HashMap;
import java.util.Map;

public class PeopleListPresenter extends BasePresenter<PeopleListView> {
    /**
     * Number of the last page that loaded successfully; starts at 1 and moves forward only in the
     * load-more success callback.
     */
    private int page = 1;

    public PeopleListPresenter(Activity activity) {
    }

    /**
     * 刷新
     */
    public void refreshListData() {
        // Reset before the map is built so the request always asks for page 1, however far earlier
        // load-mores went.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageSize", "10");
        map.put("userId", MyApplication.getUserId_2());
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleListEntity>() {
            @Override
            public void onNext(PeopleListEntity peopleListEntity) {
                if (getView() != null) {
                    page = 1;
                    // The true flag tells the view the page replaces the list instead of extending
                    // it.
                    getView().getListData(true, peopleListEntity);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    // The first argument is true while only the first page is loaded, so a failed
                    // refresh and a failed first load-more both report true.
                    getView().getListDataError(page == 1, error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getPersonnelList(map), onNextListener);
    }


    /**
     * 加载更多
     */
    public void loadmoreListData() {
        Map<String, String> map = new HashMap<>();
        // The next page is requested without touching page: with page at 3 this sends "4", and
        // page becomes 4 only in onNext, so a failed request leaves 3 and a retry asks for 4
        // again.
        map.put("pageNumber", (page + 1) + "");
        map.put("pageSize", "10");
        map.put("userId", MyApplication.getUserId_2());
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleListEntity>() {
            @Override
            public void onNext(PeopleListEntity peopleListEntity) {
                if (getView() != null) {
                    // Advanced before the view is called, so a load-more the view triggers from
                    // getListData asks for the following page.
                    page++;
                    getView().getListData(false, peopleListEntity);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().getListDataError(page == 1, error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getPersonnelList(map), onNextListener);
    }

    /**
     * Sends only personnelId; the list is not reloaded here, so the view must react to
     * deleteSuccess itself.
     */
    public void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", id);
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void s) {
                if (getView() != null) {
                    getView().deleteSuccess();
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().onShowToast(error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).deletePersonnel(map), onNextListener);
    }
}
