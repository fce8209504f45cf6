/*
 * Loads a lawsuit's details and its flow history as two separate requests through
 * LawsuitDetailModel, each driven by a caller-built multipart map. Each callback returns early if
 * getView() is null; otherwise it sends the bean, the flow list or the error message to the
 * matching LawsuitDetailContract.View method. The two requests share only the model, so the view
 * can start them in either order or together, and each result arrives on its own.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailFlowBean;
import com.bradedex.housekeeper.manager.constract.LawsuitDetailContract;
import com.bradedex.housekeeper.manager.model.LawsuitDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitDetailPresenter extends BasePresenter<LawsuitDetailContract.View> implements LawsuitDetailContract.Presenter {

    /**
     * Final, so both requests always use the same model instance created in the constructor.
     */
    private final LawsuitDetailModel detailModel;

    public LawsuitDetailPresenter(Context context) {
        detailModel = new LawsuitDetailModel(context);
    }

    @Override
    public void getLawsuitDetail(Map<String, RequestBody> map) {
        detailModel.getLawsuitDetail(map, new BaseModelCallBack<LawsuitDetailBean>() {
            @Override
            public void onSuccess(LawsuitDetailBean result) {
                // Returning early means a result that arrives with no view attached is thrown away
                // and never saved for later.
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDetail(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDetailError(errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLawsuitDetailFlow(Map<String, RequestBody> map) {
        // The flow list is passed on as received, so its order is whatever the model returns, and
        // an empty list still counts as success.
        detailModel.getLawsuitDetailFlow(map, new BaseModelCallBack<List<LawsuitDetailFlowBean>>() {
            @Override
            public void onSuccess(List<LawsuitDetailFlowBean> result) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDetailFlow(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDetailFlowError(errorMessage);
            }

            // onFinish is empty here, as it is for the detail request, so the view handles ending
            // any loading state itself.
            @Override
            public void onFinish() {

            }
        });
    }
}
