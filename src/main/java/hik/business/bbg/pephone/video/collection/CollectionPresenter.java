/*
 * Fetches one page of collected cameras for CollectionFragment. It first asks HiServiceManager for
 * the Retrofit instance of the "pes" service. It then queues an asynchronous PesApi.getCameraList
 * call and reports the outcome to the view, either as a list with a has-next flag or as a
 * localized failure message.
 */
package hik.business.bbg.pephone.video.collection;

import android.support.annotation.NonNull;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.GisCameraResponse;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionPresenter extends BasePresenterImpl<CollectionContract.View> implements CollectionContract.Presenter {


    @Override
    public CollectionContract.View setView() {
        return new DefaultCollectionContractView();
    }

    @Override
    public void getCollectedList(int page, int pageSize) {
        // The Retrofit instance is delivered to a callback; null means the HTTP client could not
        // be set up, and that case is reported with its own message.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                // Only page and pageSize vary between calls; the two true flags and the empty
                // strings are fixed.
                Call<GisCameraResponse> call  = pesApi.getCameraList(true,true,"","",page,pageSize);
                call.enqueue(new Callback<GisCameraResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GisCameraResponse> call, @NonNull Response<GisCameraResponse> response) {
                        // A non-2xx status, an empty body and a transport failure in onFailure all
                        // end in the same request-failed message.
                        if(response.isSuccessful()){
                            GisCameraResponse bean = response.body();
                            if(bean != null){
                                getView().onGetCollectedListSuccess(bean.getList(),bean.hasNext());
                            }else{
                                getView().onGetCollectedListFail(getContext().getString(R.string.bbg_pephone_request_fail));
                            }
                        }else{
                            getView().onGetCollectedListFail(getContext().getString(R.string.bbg_pephone_request_fail));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GisCameraResponse> call, @NonNull Throwable t) {
                        getView().onGetCollectedListFail(getContext().getString(R.string.bbg_pephone_request_fail));
                    }
                });
            } else {
                getView().onGetCollectedListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
