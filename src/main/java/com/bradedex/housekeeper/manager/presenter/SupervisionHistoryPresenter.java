/*
 * Loads supervision history pages through SupervisionHistoryModel and passes itself as the
 * callback, so the model replies through onSupervisionHistory or onFail. A page with items goes to
 * the view whole, and a null or empty list goes to onEmptyData. Both reply methods drop the reply
 * if the view is gone, and no loading state is touched.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.SupervisionHistoryContract;
import com.bradedex.housekeeper.manager.model.SupervisionHistoryModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionHistoryPresenter extends BasePresenter<SupervisionHistoryContract.IView>
        implements SupervisionHistoryContract.IPresenter {

    private final SupervisionHistoryModel supervisionTaskModel;

    public SupervisionHistoryPresenter(Context context) {
        supervisionTaskModel = new SupervisionHistoryModel(context);
    }

    @Override
    public void getSupervisionHistory(Map<String, RequestBody> params) {
        // this is passed as the callback, so the reply comes back through the two methods below.
        supervisionTaskModel.getSupervisionHistory(params, this);
    }

    @Override
    public void onSupervisionHistory(HttpResultPageBean<SupervisionHistoryBean> response) {
        if (getView() == null) {
            return;
        }

        // The response and its page bean must be non-null here. For example, a list of size 0
        // leads to onEmptyData.
        List<SupervisionHistoryBean> datas = response.getPageBean().getList();
        if (datas != null && datas.size() > 0) {
            getView().onSupervisionHistory(response);
        } else {
            getView().onEmptyData();
        }

    }

    @Override
    public void onFail(String message) {
        if (getView() == null) {
            return;
        }
        getView().onFail(message);
    }

}
