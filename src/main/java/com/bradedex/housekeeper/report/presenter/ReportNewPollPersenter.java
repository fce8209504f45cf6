/*
 * Requests one page of poll orders through ReportHttpMethods and hands the rows to the view as
 * either a refresh or a load-more. Before sending, the caller's map gets user, project and
 * page-size entries added in place, and is then logged as JSON. A ReportProgressSubscriber built
 * with the stored context wraps the listener.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PollBean;
import com.bradedex.housekeeper.report.contract.ReporNewPollListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.utils.MLog;

import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Presenter
 */

public class ReportNewPollPersenter extends BasePresenter<ReporNewPollListContract.DataView>{
    private Context context;

    public ReportNewPollPersenter(Context context) {
        this.context=context;
    }


    public void getOrderList(Map<String,String> params,boolean showLoading,boolean isFirst,String state) {

        if (mView != null){

            // The same user id goes under both the userId and userid keys; the caller's map is
            // changed, so reusing it carries these entries along.
            params.put("userId", MyApplication.getUserId_2());
            params.put("userid", MyApplication.getUserId_2());
            params.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
            // The page size is fixed at 20 rows.
            params.put("pageSizeapp","20");
            MLog.e(new Gson().toJson(params));
            SubscriberOnNextListener listener=new SubscriberOnNextListener<List<PollBean>>() {
                @Override
                public void onNext(List<PollBean> s) {
                    // isFirst and state are captured at call time: true sends the rows to
                    // onRefreshNext and false to onLoadMoreNext, each with the same state tag.
                    if (isFirst){
                        // The view is checked again here because the response can arrive after it
                        // has been detached.
                        if (mView!=null){
                            ((ReporNewPollListContract.DataView)mView).onRefreshNext(s,state);
                        }
                    }else {
                        if (mView!=null){
                            ((ReporNewPollListContract.DataView)mView).onLoadMoreNext(s,state);
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String msg) {
                    if (mView != null){

                        mView.getOrderListErroe(errorCode,msg);

                    }
                }
            };

            ReportProgressSubscriber progressSubscriber=new ReportProgressSubscriber(listener,context);
            ReportHttpMethods.getInstance().getPollOrderList(progressSubscriber,params);
        }

    }

}
