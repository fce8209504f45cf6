/*
 * Submits reports in two ways, loads report types and people by username, uploads a photo by file
 * path, and looks up flow information. Most methods go through ManagerHttpMethods with the manager
 * SubscriberOnNextListener and ProgressSubscriber. submitReport and getContentList instead use
 * ReportHttpMethods with the report package's own listener and ReportProgressSubscriber. All
 * results end in the caller's BaseModelCallBack, only the error message reaches onFailure, and the
 * stored context is the only shared state.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpReportBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportClassifyBean;
import com.bradedex.housekeeper.manager.constract.UrgeReportConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.model.FlowInfoBean;

import java.util.List;
import java.util.Map;

public class UrgeReportModel implements UrgeReportConstract.Model {
    private Context context;

    public UrgeReportModel(Context context) {
        this.context = context;
    }

    @Override
    public void submit(HttpReportBean regionName, BaseModelCallBack baseModelCallBack) {
        // Typed as Object, so the reply of report is forwarded without a fixed shape.
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // The parameter named regionName holds the full HttpReportBean sent to report.
        ManagerHttpMethods.getInstance().report(new ProgressSubscriber<>(onNextListener, context), regionName);
    }

    @Override
    public void submitReport(Map<String, String> map, BaseModelCallBack baseModelCallBack) {
        // The fully qualified name picks the listener type from the report package, which is what
        // ReportProgressSubscriber is given here instead of the manager one.
        com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<String> onNextListener = new com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String bean) {
                // There is no null check here, unlike the manager calls, so onSuccess can receive
                // null.
                baseModelCallBack.onSuccess(bean);
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Sends the String-valued map through ReportHttpMethods.submitOrder rather than
        // ManagerHttpMethods.
        ReportHttpMethods.getInstance().submitOrder(new ReportProgressSubscriber(onNextListener, context), map);
    }

    @Override
    public void getReportTypeList(BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<UrgeReportClassifyBean>> onNextListener = new SubscriberOnNextListener<List<UrgeReportClassifyBean>>() {
            @Override
            public void onNext(List<UrgeReportClassifyBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }

            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // getReportType takes no parameters, so the type list does not depend on any caller input.
        ManagerHttpMethods.getInstance().getReportType(new ProgressSubscriber<>(onNextListener, context));
    }

    @Override
    public void getPerson(String username, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<PersonBean>> onNextListener = new SubscriberOnNextListener<List<PersonBean>>() {
            @Override
            public void onNext(List<PersonBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }

            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Same getPersonList request as UrgeNewAddModel.getPerson, with the username sent
        // unchanged.
        ManagerHttpMethods.getInstance().getPersonList(new ProgressSubscriber<>(onNextListener, context), username);
    }

    @Override
    public void uploadFile(String path, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<PhotoBean> onNextListener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }

            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Passes the file path string to submitPhoto; a non-null PhotoBean is handed to onSuccess.
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber<>(onNextListener, context), path);
    }


    @Override
    public void getContentList(Map<String, String> map, BaseModelCallBack baseModelCallBack) {
        com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<FlowInfoBean> onNextListener = new com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<FlowInfoBean>() {
            @Override
            public void onNext(FlowInfoBean bean) {
                // Forwards the FlowInfoBean even when it is null, since this listener has no null
                // check.
                baseModelCallBack.onSuccess(bean);
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // getSrcIsMust on ReportHttpMethods supplies the FlowInfoBean for the given map.
        ReportHttpMethods.getInstance().getSrcIsMust(new ReportProgressSubscriber<>(onNextListener, context), map);
    }
}
