/*
 * Fetches one page of a lawsuit's history tasks through LawsuitHistoryListModel, using a multipart
 * map supplied by the caller. The callback returns early if getView() is null; otherwise it sends
 * the paged result or the error message to LawsuitHistoryListContract.View. The model is the only
 * state, so every call is a separate request, and paging is driven entirely by the values in the
 * map.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitHistoryTaskBean;
import com.bradedex.housekeeper.manager.constract.LawsuitHistoryListContract;
import com.bradedex.housekeeper.manager.model.LawsuitHistoryListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitHistoryListPresenter extends BasePresenter<LawsuitHistoryListContract.View> implements LawsuitHistoryListContract.Presenter {

    /**
     * Final and created once in the constructor; the field name is kept as written.
     */
    private final LawsuitHistoryListModel detailModel;

    public LawsuitHistoryListPresenter(Context context) {
        detailModel = new LawsuitHistoryListModel(context);
    }

    @Override
    public void getLawsuitHistoryList(Map<String, RequestBody> map) {
        // The map's page and filter entries go to the model untouched, and the presenter keeps no
        // page counter of its own.
        detailModel.getLawsuitHistoryList(map, new BaseModelCallBack<HttpResultPageBean<LawsuitHistoryTaskBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<LawsuitHistoryTaskBean> result) {
                // A page that arrives when no view is attached is dropped, so the next request has
                // to ask for it again.
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitHistoryList(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitHistoryListError(errorMessage);
            }

            // No finish handling, so the view must stop refresh or load-more indicators in its own
            // success and error handlers.
            @Override
            public void onFinish() {

            }
        });
    }
}
