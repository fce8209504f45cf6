/*
 * Sends a parameter map built by the caller to one of two endpoints, handleMsg or handle, and
 * shows a loading indicator on a PeopleMessageProcessView while the request runs. Both methods
 * follow the same order: showLoading, then on success onHandleSuccess and hideLoading, and on
 * failure hideLoading and a toast with the error text. The map goes to the service as given.
 */
package com.bradedex.housekeeper.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleMessageProcessView;

import java.util.Map;

public class PeopleMessageProcessPresenter extends BasePresenter<PeopleMessageProcessView> {
    /**
     * Posts the caller's map to handleMsg.
     */
    public void submitData(Map<String, String> map) {
        // A view must be attached when this is called, since getView() is used here without the
        // null check the callbacks make.
        getView().showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void s) {
                if (getView() != null) {
                    getView().onHandleSuccess();
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    // Hidden before the toast so the loading indicator does not stay up after a
                    // failure.
                    getView().hideLoading();
                    getView().onShowToast(error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).handleMsg(map), onNextListener);
    }

    /**
     * Same flow as submitData but posts to handle; it also needs an attached view when called.
     */
    public void handleData(Map<String, String> map) {
        getView().showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void s) {
                if (getView() != null) {
                    getView().onHandleSuccess();
                    getView().hideLoading();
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

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).handle(map), onNextListener);
    }

}
