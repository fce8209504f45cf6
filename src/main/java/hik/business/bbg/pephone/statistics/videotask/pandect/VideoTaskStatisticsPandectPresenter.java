/*
 * Fetches video task statistics and the organisation root node for the pandect fragment over the
 * "pes" Retrofit service. Each request first asks HiServiceManager for the Retrofit instance
 * through a callback, then enqueues the call with a HikCallback. Each of the callback's
 * onResponse, onError and onFailure reports to the view and then calls hideWait. A successful
 * statistics response is passed on only when TaskCountProvider enables video tasks for it;
 * otherwise the view receives null. setView returns a
 * DefaultVideoTaskStatisticsPandectContractView for the base class.
 */
package hik.business.bbg.pephone.statistics.videotask.pandect;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.HikCallback;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.PesBaseResponse;
import hik.business.bbg.pephone.bean.PesStatisticsResponse;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.statistics.TaskCountProvider;

import java.util.List;

public class VideoTaskStatisticsPandectPresenter extends BasePresenterImpl<VideoTaskStatisticsPandectContract.View>
        implements VideoTaskStatisticsPandectContract.Presenter {
    @Override
    public VideoTaskStatisticsPandectContract.View setView() {
        return new DefaultVideoTaskStatisticsPandectContractView();
    }

    @Override
    public void requestVideoTaskStatistics(String rootOrgUuid, String taskId, boolean showWait) {
        // When showWait is false, no dialog is opened, but hideWait is still called on every path
        // below.
        if (showWait) {
            getView().showWait(getContext().getString(R.string.loading_default_messsage));
        }
        // A null Retrofit instance is reported as bbg_pephone_http_init_fail through the
        // statistics error callback.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestVideoTaskPatrol(rootOrgUuid, taskId).enqueue(new HikCallback<PesStatisticsResponse>() {
                    @Override
                    protected void onResponse(PesStatisticsResponse response) {
                        PesStatisticsResponse.UnifiedParams unifiedParams = response.getUnifiedParams();
                        // A missing unifiedParams counts as failure with an empty message, the
                        // same as an explicit unsuccessful flag.
                        if (unifiedParams == null || !unifiedParams.isSuccess()) {
                            String errorMessage = unifiedParams == null ? "" : unifiedParams.getMessage();
                            getView().onVideoTaskStatisticsError(errorMessage);
                        } else {
                            // TaskCountProvider decides from the result set whether video tasks
                            // apply. When they do not, success is still reported, but with null,
                            // which the fragment shows as its empty state.
                            boolean enable = TaskCountProvider.getInstance().enableVideoTask(response.getResultSet());
                            if (enable) {
                                getView().onVideoTaskStatisticsSuccess(response.getResultSet());
                            } else {
                                getView().onVideoTaskStatisticsSuccess(null);
                            }
                        }
                        // hideWait comes after the view callback in every branch, so the dialog
                        // stays up until the cards have been bound or the error has been shown.
                        getView().hideWait();
                    }

                    @Override
                    protected void onError(PesStatisticsResponse response) {
                        // onError can receive a null response or one without unifiedParams. Both
                        // give an empty message rather than an exception.
                        String errorMessage = (response == null || response.getUnifiedParams() == null) ? "" :
                                response.getUnifiedParams().getMessage();
                        getView().onVideoTaskStatisticsError(errorMessage);
                        getView().hideWait();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // onFailure covers transport failures. The throwable's message can be
                        // null, and it is passed on as it is.
                        getView().onVideoTaskStatisticsError(t.getMessage());
                        getView().hideWait();
                    }
                });
            } else {
                getView().onVideoTaskStatisticsError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }

    @Override
    public void requestRootNode() {
        // This uses the same Retrofit lookup but the PesApiV_1_1 interface. It calls hideWait on
        // every path even though this method never opens a dialog itself.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                pesApi.getRootNode("-1").enqueue(new HikCallback<BaseHttpObj<List<RootNode>>>() {
                    @Override
                    protected void onResponse(BaseHttpObj<List<RootNode>> response) {
                        if (!"0".equals(response.getCode())) {
                            getView().obtainRootNodeError(response.getMsg());
                        } else {
                            RootNode rootNode = null == response.getData() || response.getData().isEmpty() ? null : response.getData().get(0);
                            // rootNode can be null here. The fragment handles that by keeping its
                            // uuids and still requesting statistics.
                            getView().obtainRootNodeSuccess(rootNode);
                        }
                        getView().hideWait();
                    }

                    @Override
                    protected void onError(BaseHttpObj<List<RootNode>> response) {
                        String tipMsg = "";
                        if (null != response) {
                            tipMsg = response.getMsg();
                        }
                        getView().obtainRootNodeError(tipMsg);
                        getView().hideWait();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        getView().obtainRootNodeError(t.getMessage());
                        getView().hideWait();
                    }
                });
            } else {
                getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }
}
