/*
 * Fetches one message's detail record by id and passes it to a PeopleMessageDetailView, or shows
 * the error text as a toast. Both callbacks check getView() for null first, because the response
 * can arrive after the view has detached.
 */
package com.bradedex.housekeeper.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PeopleInfoEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.PeopleMessageDetailView;

import java.util.HashMap;
import java.util.Map;

public class PeopleMessageDetailPresenter extends BasePresenter<PeopleMessageDetailView> {

    /**
     * 获取详情数据
     */
    public void getDetailData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PeopleInfoEntity>() {

            @Override
            public void onNext(PeopleInfoEntity info) {
                if (getView() != null) {
                    // Only the inner data field reaches the view, not the wrapping entity.
                    getView().onDetailData(info.data);
                }
            }

            @Override
            public void onError(String errorId, String error) {
                if (getView() != null) {
                    getView().onShowToast(error);
                }
            }
        };

        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getMsgInfo(map), onNextListener);
    }
}
