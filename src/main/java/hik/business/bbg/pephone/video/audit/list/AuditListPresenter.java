/*
 * Fetches audit results for the list screen. It obtains the "pes" Retrofit instance through a
 * callback, sends the paged request and passes the outcome to the attached view. hasMore is
 * computed from the returned paging fields. Both a failed call and a missing Retrofit instance end
 * in showAuditListError.
 */
package hik.business.bbg.pephone.video.audit.list;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.Res.ResAuditResult;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;

public class AuditListPresenter extends BasePresenterImpl<AuditListContract.View> implements AuditListContract.Presenter {

    @Override
    public AuditListContract.View setView() {
        // Supplies a View whose methods all do nothing and whose context is null.
        return new DefaultAuditListContractView();
    }


    @Override
    public void requestAuditList(int pageNo, int pageSize, Integer state) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 baseApi = retrofit.create(PesApiV_1_1.class);
                Call<BaseHttpObj<ResAuditResult>> call = baseApi.requestAuditList(pageNo, pageSize, state);
                call.enqueue(new BaseCall<ResAuditResult>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<ResAuditResult>> call, BaseHttpObj<ResAuditResult> httpObj, ResAuditResult data) {
                        // More pages exist while the pages seen so far cover less than the total.
                        // For example, page 2 of size 14 with a total of 30 gives 28 < 30, which
                        // is true, while page 3 gives 42, which is false.
                        boolean hasMore = data.getPageNo() * data.getPageSize() < data.getTotal();
                        getView().showAuditList(data.getList(), hasMore);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<ResAuditResult>> call, String error) {
                        getView().showAuditListError(error);
                    }
                });
            } else {
                // Without a Retrofit instance no call is made, and the view gets a fixed
                // init-failure message.
                getView().showAuditListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
