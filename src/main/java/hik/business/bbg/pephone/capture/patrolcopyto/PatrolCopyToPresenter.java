/*
 * Loads the selectable people list from the "pes" service by keyword. The Retrofit instance
 * arrives asynchronously. A null instance is reported through onGetCopyToFail with the
 * http-init-fail text. Otherwise getAllPeopleList is enqueued, and its list or error text is
 * forwarded to the view; answers to any but the latest request are ignored.
 */
package hik.business.bbg.pephone.capture.patrolcopyto;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;

public class PatrolCopyToPresenter extends BasePresenterImpl<PatrolCopyToContract.View>
        implements PatrolCopyToContract.Presenter {
    private int latestRequest;

    @Override
    public PatrolCopyToContract.View setView() {
        return new DefaultPatrolCopyToContractView();
    }

    /**
     * Both the empty keyword from onCreate and every later search edit arrive here, each as a
     * separate request.
     */
    @Override
    public void getCopyToList(String keyword) {
        final int request = ++latestRequest;
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                // The reformer picker uses this same endpoint; only the view callbacks differ.
                Call<BaseHttpObj<List<People>>> call = pesApi.getAllPeopleList(keyword);
                call.enqueue(new BaseCall<List<People>>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<List<People>>> call, BaseHttpObj<List<People>>
                            response, List<People> list) {
                        if (request != latestRequest) {
                            return;
                        }
                        getView().onGetCopyToSuccess(list);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<List<People>>> call, String errorDesc) {
                        if (request != latestRequest) {
                            return;
                        }
                        getView().onGetCopyToFail(errorDesc);
                    }
                });
            } else {
                getView().onGetCopyToFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
