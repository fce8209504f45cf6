/*
 * Fetches payment records through the HousingManagerBuild client and forwards either the
 * ChargeRecodeBean or the server's error code and message to the ChargeRecodeView.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.bean.ChargeRecodeBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.ChargeRecodeView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ChargeRecodePresenter extends BasePresenter<ChargeRecodeView> {

    private Context mContext;

    public ChargeRecodePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Unlike most presenters here, this method shows no loading indicator and sends the request
     * without first checking for an attached view. The view is checked only when the response
     * arrives, so a result that comes back after detach is dropped.
     */
    public void getPayRecord(SortedMap<String, String> param) {
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getPayRecord(param, ""), new ApiCallback<HousingResult<ChargeRecodeBean>>() {
            @Override
            public void onSuccess(HousingResult<ChargeRecodeBean> data) {
                if (mView != null) {
                    mView.getChargeRecode(data.getData());
                }
            }

            @Override
            public void onFailure(HousingResult data) {
                if (mView != null) {
                    mView.onFailure(data.getErrcode(), data.getErrmsg());
                }
            }
        });
    }

}
