/*
 * Fetches one page of LED release history for LedHistoryView. The caller builds the sorted
 * parameter map, and the request is signed from that map and sent as a GET. The callback then
 * passes the parsed list to the refresh or the load-more view method, chosen by isFirst, and hides
 * the loading indicator whenever a view is attached.
 */
package com.bradedex.housekeeper.led.presenter;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.led.bean.LedHistoryBean;
import com.bradedex.housekeeper.led.net.GlobalAppCallBack;
import com.bradedex.housekeeper.led.view.LedHistoryView;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.SortedMap;

import www.bradedex.com.library.Config.UrlConfig;

public class LedHistoryPresenter extends BasePresenter<LedHistoryView> {

    private BaseActivity context;

    public LedHistoryPresenter(BaseActivity context) {
        this.context = context;
    }

    /**
     * needLoad only controls whether the loading indicator is shown first, and isFirst decides
     * whether the result replaces or extends the list. The anonymous callback captures both flags
     * and reads them when the response arrives.
     */
    public void getHistoryList(boolean needLoad,boolean isFirst,SortedMap<String,String> param){
        if(needLoad){
            if(mView!=null){
                mView.showLoading();
            }
        }

        // The signature header is computed from param once, at this point, so the map must already
        // hold every parameter it should cover.
        OkGo.get(UrlConfig.getBuilding() + "ledController/getHistoryLedMessagesByProjectId")
                .headers("signature", UiUtils.getAppSign(param))
                .params(param)
                .execute(new GlobalAppCallBack(context,LedHistoryBean.class,true) {

                    @Override
                    public void onSuccess(Object o) {
                       // The callback was built with LedHistoryBean.class and true, and its result
                       // is cast to a list here; the release presenter pairs false with a single
                       // object instead.
                       List<LedHistoryBean> data = (List<LedHistoryBean>) o;
                       if(isFirst){
                           if(mView!=null){
                               mView.onRefreshNext(data);
                               mView.hideLoading();
                           }

                       }else {
                           if(mView!=null){
                               mView.onLoadMoreNext(data);
                               mView.hideLoading();
                           }
                       }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // mView is checked again because it can be null by the time the response
                        // arrives.
                        if(mView!=null){
                            mView.onError();
                            mView.hideLoading();
                        }
                    }
                });
    }
}
