/*
 * Loads the detail of an urge record and related data through UrgingDetailModel and updates the
 * view. getUrgeDetailBean is the only request that shows a loading indicator: it shows it before
 * calling the model and hides it in the callbacks. The person, detail-by-uuid and report-list
 * requests forward their results without one. The view is reached both through getView() and
 * through the mView field, and each callback checks the one it uses for null first.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.constract.UrgingDetailContract;
import com.bradedex.housekeeper.manager.model.UrgingDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgingDetailPresenter extends BasePresenter<UrgingDetailContract.View> implements UrgingDetailContract.Presenter {

    /**
     * Final and set once in the constructor; all four requests share it.
     */
    private final UrgingDetailModel detailModel;

    public UrgingDetailPresenter(Context context) {
        detailModel = new UrgingDetailModel(context);
    }

    @Override
    public void getUrgeDetailBean(Map<String, RequestBody> map) {
        // Called before the request starts and with no null check, so a view must be present
        // whenever getUrgeDetailBean is invoked.
        getView().showLoading();
        detailModel.getUrgeDetailBean(map, new BaseModelCallBack<UrgeDetailBean>() {
            @Override
            public void onSuccess(UrgeDetailBean data) {
                // Returns early when no view is present, which also skips hideLoading.
                if (getView() == null) return;
                getView().hideLoading();
                // A success with null data is reported as a failure with a fixed no-data message,
                // so onUrgingDetail only ever receives a non-null bean.
                if (data != null) {
                    getView().onUrgingDetail(data);
                } else {
                    getView().onUrgingDetailFail("暂无数据");

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() == null) return;
                // The failure is reported before the loading indicator is hidden, the reverse of
                // the order used on success.
                getView().onUrgingDetailFail(errorMsg);
                getView().hideLoading();

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void getPerson(String groupId) {
        detailModel.getPerson(groupId, new BaseModelCallBack<List<PersonBean>>() {
            @Override
            public void onSuccess(List<PersonBean> data) {
                if (mView != null) {
                    mView.onPersonNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onPersonError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUrgeDetail(String uuid) {

        // Looks up a single record by uuid; the result is typed UrgeBean rather than the
        // UrgeDetailBean returned by getUrgeDetailBean.
        detailModel.getUrgeDetail(uuid, new BaseModelCallBack<UrgeBean>() {
            @Override
            public void onSuccess(UrgeBean data) {
                if (mView != null) {
                    mView.getUrgeDetailNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getUrgeDetailError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getListenReport(Map<String, RequestBody> map) {
        // The UrgeReportBean list is forwarded without checks, so an empty list still goes to
        // getListenReportNext.
        detailModel.getListenReport(map, new BaseModelCallBack<List<UrgeReportBean>>() {
            @Override
            public void onSuccess(List<UrgeReportBean> data) {
                if (mView != null) {
                    mView.getListenReportNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getListenReportError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
