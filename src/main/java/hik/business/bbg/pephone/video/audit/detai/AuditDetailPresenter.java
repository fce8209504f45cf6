/*
 * Carries out the two network steps of the audit detail screen: loading one problem and submitting
 * a pass or reject decision. Each call shows a wait dialog, asks HiServiceManager for the pes
 * Retrofit instance asynchronously, creates the matching API interface and enqueues the request.
 * Results go back through the contract view. On success the wait dialog is hidden before the data
 * is delivered; on failure the error is reported first and the dialog hidden after. A null
 * Retrofit skips the request and reports the init-failure string.
 */
package hik.business.bbg.pephone.video.audit.detai;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.AuditDetailBean;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.http.EmptyCall;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;

public class AuditDetailPresenter extends BasePresenterImpl<AuditDetailContract.View> implements AuditDetailContract.Presenter {
    @Override
    public AuditDetailContract.View setView() {
        return new DefaultAuditDetailContractView();
    }


    @Override
    public void requestAuditDetail(String problemUuid, String sourceType) {
        getView().showWait("加载中...");
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Detail loading uses PesApiV_1_1, while submission uses PesApi.
                PesApiV_1_1 pesApiV11 = retrofit.create(PesApiV_1_1.class);
                pesApiV11.requestAuditDetail(problemUuid, sourceType).enqueue(new BaseCall<AuditDetailBean>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<AuditDetailBean>> call, BaseHttpObj<AuditDetailBean> baseHttpObj, AuditDetailBean bean) {
                        getView().hideWait();
                        getView().showAuditDetail(bean);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<AuditDetailBean>> call, String errorMessage) {
                        getView().showAuditDetailError(errorMessage);
                        getView().hideWait();
                    }
                });
            } else {
                // Without a Retrofit instance no request is made, and the error message comes from
                // the view's context.
                getView().hideWait();
                getView().showAuditDetailError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }


    @Override
    public void startAudit(ReqCheckSubmit reqCheckSubmit, String problemUuid) {
        getView().showWait("加载中...");
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                // The id in the request path is taken from the request object. commitAudit sets it
                // from the same problemUuid that is passed here.
                pesApi.checkAudit(reqCheckSubmit, reqCheckSubmit.getProblemUuid()).enqueue(new EmptyCall<Object>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> baseHttpObj, Object obj) {
                        getView().hideWait();
                        getView().auditSuccess();
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<Object>> call, String errorMessage) {
                        getView().auditError(errorMessage);
                        getView().hideWait();
                    }
                });
            } else {
                getView().hideWait();
                getView().auditError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
