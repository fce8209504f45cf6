/*
 * Serves an urge report screen through UrgeReportModel. It can submit a report bean, load flow
 * content, list the people of a group, send a map-based report and upload a file. Each method
 * wraps one model call in a BaseModelCallBack that forwards success and failure to a pair of view
 * methods, guarded by a null check on mView. The methods share only the model instance and can be
 * called in any order.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpReportBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.UrgeReportConstract;
import com.bradedex.housekeeper.manager.model.UrgeReportModel;
import com.bradedex.housekeeper.report.model.FlowInfoBean;

import java.util.List;
import java.util.Map;

public class UrgeReportPresenter extends BasePresenter<UrgeReportConstract.View> implements UrgeReportConstract.Presenter {

    /**
     * Created from the constructor's Context and reused by all five requests.
     */
    private UrgeReportModel model;

    public UrgeReportPresenter(Context context) {
        model = new UrgeReportModel(context);
    }

    @Override
    public void submit(HttpReportBean httpReportBean) {
        // The reply is typed Object and ignored; submitNext receives no data, so the view learns
        // only that the call succeeded.
        model.submit(httpReportBean, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.submitError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getContentList(Map<String,String> map) {
        model.getContentList(map, new BaseModelCallBack<FlowInfoBean>() {
            @Override
            public void onSuccess(FlowInfoBean data) {
                if (mView != null) {
                    mView.getContentListNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getContentListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }

        });
    }

    @Override
    public void getPerson(String groupId) {
        // The PersonBean list for groupId goes to getPersonNext, and errors go to getPersonError.
        model.getPerson(groupId, new BaseModelCallBack<List<PersonBean>>() {
            @Override
            public void onSuccess(List<PersonBean> data) {
                if (mView != null) {
                    mView.getPersonNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getPersonError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitReport(Map<String,String> map) {
        // Kept separate from submit: it takes a String map, passes the String reply to
        // submitReportNext, and reports errors to submitReportError instead of submitError.
        model.submitReport(map, new BaseModelCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.submitReportNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.submitReportError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void uploadFile(String filePath) {
        // Sends the file at filePath through the model. The resulting PhotoBean goes to
        // uploadFileNext and any error text to uploadFileError.
        model.uploadFile(filePath, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean data) {
                if (mView != null) {
                    mView.uploadFileNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.uploadFileError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
