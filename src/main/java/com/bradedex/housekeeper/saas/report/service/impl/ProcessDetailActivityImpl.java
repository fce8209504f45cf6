/*
 * Fetches work details and process node details over the shared HttpMethods singleton and forwards
 * the outcomes to a ProcessDetailActivityListener. Both methods build a SubscriberOnNextListener
 * that relays to the listener, then wrap it in a ProgressSubscriber with the stored Context and
 * flag true. They send the parameter map with a ReportConfig signature derived from the same map.
 * The two calls are independent, and no order between them is required.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.NodeElseBean;
import com.bradedex.housekeeper.saas.report.bean.WorkBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.ProcessDetailActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.ProcessDetailActivityListener;

import java.util.SortedMap;

public class ProcessDetailActivityImpl implements ProcessDetailActivityBiz {

    /**
     * Context shared by the ProgressSubscribers of both requests.
     */
    private Context context;
    public ProcessDetailActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getWorkDetail(SortedMap<String, String> paramsMap, ProcessDetailActivityListener listener) {


        SubscriberOnNextListener<WorkBean> getWorkOnNext = new SubscriberOnNextListener<WorkBean>() {
            @Override
            public void onNext(WorkBean data) {

                // Only the inner ObjBean is passed on. When the reply's obj is null,
                // getWorkDetailonNext is not called and no error callback fires either, so the
                // listener hears nothing.
                WorkBean.ObjBean obj = data.getObj();
                if (obj!=null){
                    listener.getWorkDetailonNext(obj);
                }
            }
            @Override
            public void onError(String code, String msg) {
                listener.getWorkDetailonError(code,msg);
            }
        };

        HttpMethods.getInstance().getWorkBean(
                new ProgressSubscriber<WorkBean>(getWorkOnNext, context,true)
                ,paramsMap
                , ReportConfig.createSign(paramsMap));
    }
    @Override
    public void getProcessDetail(SortedMap<String, String> paramsMap, ProcessDetailActivityListener listener) {

        SubscriberOnNextListener<NodeElseBean> getProcessDetailOnNext = new SubscriberOnNextListener<NodeElseBean>() {
            @Override
            public void onNext(NodeElseBean data) {
                // A null NodeElseBean is dropped rather than forwarded. The work-detail path
                // instead checks the nested obj, not the reply itself.
                if (data!=null){
                    listener.getProcessDetailonNext(data);
                }
            }
            @Override
            public void onError(String code, String msg) {
                listener.getProcessDetailonError(code,msg);
            }
        };

        HttpMethods.getInstance().getNodeElse(
                new ProgressSubscriber<NodeElseBean>(getProcessDetailOnNext, context,true)
                ,paramsMap
                , ReportConfig.createSign(paramsMap));
    }

}
