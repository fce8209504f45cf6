/*
 * Fetches the matter status types and the filter options from the model and forwards each result
 * or error to the attached view. The two requests are independent. Only the filter request shows a
 * loading indicator, which its success and error callbacks both hide. Neither request is sent
 * without a view.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.TicketPollContract;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.MatterTypeBean;
import com.bradedex.housekeeper.report.service.impl.TicketPollModelImpl;

import java.util.List;

public class TicketPollPersenter extends BasePresenter<TicketPollContract.DataView> implements TicketPollContract.Persenter {
    TicketPollModelImpl ticketPollModel;
    public TicketPollPersenter(Context context) {
        ticketPollModel=new TicketPollModelImpl(context);
    }

    public void startUpData(){
        // Without a view no request is sent.
        if(mView==null){
            return;
        }
        ticketPollModel.getMatterStatusList(this);
    }

    @Override
    public void onMatterStatusListNext(List<MatterTypeBean> data) {
        // Statuses are forwarded without touching the loading indicator, since startUpData never
        // shows it.
        if(mView!=null){
            mView.onMatterStatusListNext(data);
        }
    }

    @Override
    public void onMatterStatusListError(String msg, String code) {
        if(mView!=null){
            mView.onMatterStatusListError(msg,code);
        }
    }

    public void getFilterData(){
        if(mView!=null){
            // This showLoading is paired with hideLoading in both onFilterListNext and
            // onFilterListError.
            mView.showLoading();
            ticketPollModel.getFilterList(this);
        }
    }

    @Override
    public void onFilterListNext(List<FilterBean.RowsBean> data) {
        if(mView!=null){
            mView.hideLoading();
            mView.onFilterListNext(data);
        }
    }

    @Override
    public void onFilterListError(String msg, String code) {
        if(mView!=null){
            mView.hideLoading();
            mView.onFilterListError(msg,code);
        }
    }
}
