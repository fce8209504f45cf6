/*
 * Fetches the action list for a node, saves a node and loads replacement data for a report flow,
 * all through the shared ReportHttpMethods instance. Each method builds an anonymous listener
 * whose onNext and onError forward to a matching pair of presenter callbacks. It wraps that
 * listener with the stored Context in a new ReportProgressSubscriber and starts the HTTP call, so
 * results arrive later through the presenter, never as return values.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.NodeActionContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.NodeUploadBean;
import com.bradedex.housekeeper.report.model.ReplaceBean;
import com.bradedex.housekeeper.report.ui.widget.NodeInputTextView;

import java.util.List;

public class NodeActionModelImpl implements NodeActionContract.Model {
    /**
     * Handed to every ReportProgressSubscriber this model creates, so all its requests share one
     * Context.
     */
    private Context context;

    public NodeActionModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getNodeActionList(String nodeId, String type, String DepId, final NodeActionContract.Persenter listener) {
        // Declared as a raw type, so the compiler does not check the List<NodeActionBean> payload
        // against what getNodeActionId emits.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<NodeActionBean>>() {
            @Override
            public void onNext(List<NodeActionBean> nodeActionBeans) {
                listener.getNodeActionListNext(nodeActionBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.getNodeActionListError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().getNodeActionId(new ReportProgressSubscriber(onNextListener,context),nodeId,type,DepId);

    }

    @Override
    public void saveNode(NodeUploadBean bean, final NodeActionContract.Persenter listener) {
        SubscriberOnNextListener onNextListener=new SubscriberOnNextListener<ModifyReportBean>() {
            @Override
            public void onNext(ModifyReportBean modifyReportBean) {
                listener.saveNext(modifyReportBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.saveError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().saveNode(new ReportProgressSubscriber(onNextListener,context),bean);
    }

    public void getReplaceData(final NodeInputTextView nodeActionView, String reportFlowId, final NodeActionContract.Persenter listener) {
        SubscriberOnNextListener onNextListener=new SubscriberOnNextListener<ReplaceBean>() {
            @Override
            public void onNext(ReplaceBean replaceBean) {
                listener.getReplaceNext(replaceBean,nodeActionView);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.getReplaceError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().getReplaceData(new ReportProgressSubscriber(onNextListener,context),reportFlowId);
    }
}
