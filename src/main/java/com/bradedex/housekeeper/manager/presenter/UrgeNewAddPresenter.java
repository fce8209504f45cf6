/*
 * Relays the requests of the screen that adds a new urge record to UrgeNewAddModel and hands each
 * asynchronous result back to the view. Every public method builds one BaseModelCallBack. Its
 * onSuccess forwards the typed data to a matching view method, its onFailure forwards the error
 * text, and its onFinish is empty. The view is read from the inherited mView field when the
 * callback runs, and a result that arrives while it is null is dropped. No call order between
 * these methods is required, and they share nothing except the model instance.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportReasonBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeOldBean;
import com.bradedex.housekeeper.manager.constract.UrgeNewAddConstract;
import com.bradedex.housekeeper.manager.model.UrgeNewAddModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNewAddPresenter extends BasePresenter<UrgeNewAddConstract.View> implements UrgeNewAddConstract.Presenter {

    /**
     * Created once from the constructor's Context and shared by all six requests; the presenter
     * keeps no other state.
     */
    private UrgeNewAddModel model;

    public UrgeNewAddPresenter(Context context) {
        this.model = new UrgeNewAddModel(context);
    }

    @Override
    public void submit(HttpAddUrgeBean httpAddUrgeBean) {
        // The server reply, typed as UrgeDetailBean, goes to submitNext, and any error text goes
        // to submitError.
        model.submit(httpAddUrgeBean, new BaseModelCallBack<UrgeDetailBean>() {
            @Override
            public void onSuccess(UrgeDetailBean data) {
                if (mView != null) {
                    mView.submitNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.submitError(errorMsg);
                }
            }

            // Left empty because success and failure each update the view already, so nothing else
            // runs when the request ends.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitOld(HttpAddUrgeOldBean httpAddUrgeOldBean) {

        // Same flow as submit, but for the HttpAddUrgeOldBean form; its reply is a plain String
        // and goes to submitOldNext.
        model.submitOld(httpAddUrgeOldBean, new BaseModelCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.submitOldNext(data);
                }
            }

            // Uses the same submitError as submit, so the callback alone does not tell the view
            // which of the two submissions failed.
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
    public void getActionList(Map<String, RequestBody> map, boolean isPermissions) {
        // Unlike the other model calls, this one takes the callback first, followed by map and
        // isPermissions; both are passed through unchanged.
        model.getActionList(new BaseModelCallBack<List<UrgeActionBean>>() {
            @Override
            public void onSuccess(List<UrgeActionBean> data) {
                if (mView != null) {
                    mView.getActionListNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getActionListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        },map,isPermissions);
    }

    @Override
    public void getPerson(String groupId) {
        // Asks the model for the people of groupId; the list goes to getPersonNext and errors go
        // to getPersonError.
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
    public void getRelationShip(Map<String, RequestBody> map) {
        // Passes the request parts in map to the model. The returned ConditionBean list goes to
        // getRelationShiplNext, and errors go to getRelationShipError.
        model.getRelationShip(map, new BaseModelCallBack<List<ConditionBean>>() {
            @Override
            public void onSuccess(List<ConditionBean> data) {
                if (mView != null) {
                    mView.getRelationShiplNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getRelationShipError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getContent(Map<String, RequestBody> map) {
        // The UrgeReportReasonBean list goes to getContentListNext as it is; an empty list is not
        // treated specially here.
        model.getContent(map, new BaseModelCallBack<List<UrgeReportReasonBean>>() {
            @Override
            public void onSuccess(List<UrgeReportReasonBean> data) {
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
}
