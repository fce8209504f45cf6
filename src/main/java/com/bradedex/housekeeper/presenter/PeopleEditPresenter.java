/*
 * Serves the people record form (PeopleEditActivity): the record's details by id, the dictionary
 * lists by name (categories, relation to the householder) and the save of a new or edited record,
 * all on the people-care server through ApiManager.
 */
package com.bradedex.housekeeper.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.bean.QueryByNameBean;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeopleEditPresenter extends BasePresenter<PeopleEditView> {

    public void getInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", id);
        SubscriberOnNextListener<Void> listener = new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void v) {
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().onShowToast(error);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getPeopleInfo(map), listener);
    }

    public void queryByName(final String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        SubscriberOnNextListener<QueryByNameBean> listener = new SubscriberOnNextListener<QueryByNameBean>() {
            @Override
            public void onNext(QueryByNameBean bean) {
                if (getView() != null) {
                    getView().queryByNameNext(bean == null || bean.result == null ? new ArrayList<>() : bean.result, name);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().onShowToast(error);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).queryByName(map), listener);
    }

    public void save(Map<String, String> map) {
        getView().showLoading();
        SubscriberOnNextListener<Void> listener = new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void v) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().saveSuccess();
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onShowToast(error);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).savePersonnel(map), listener);
    }
}
