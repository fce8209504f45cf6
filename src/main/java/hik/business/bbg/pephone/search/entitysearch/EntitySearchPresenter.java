/*
 * Serves the entity search screen's two requests, the organisation root node and the entity list.
 * Each first obtains the "pes" Retrofit instance asynchronously from HiServiceManager and then
 * enqueues a PesApiV_1_1 call. Every path ends in exactly one view callback: success with a
 * non-null body, failure with the HTTP message or exception message, or failure with the init-fail
 * string when no Retrofit instance is returned.
 */
package hik.business.bbg.pephone.search.entitysearch;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntitySearchPresenter extends BasePresenterImpl<EntitySearchContract.View> implements EntitySearchContract.Presenter {
    @Override
    public EntitySearchContract.View setView() {
        return new DefaultEntitySearchContractView();
    }

    @Override
    public void getEntits(String orgUuid, String keyword, Double longitude, Double latitude) {
        // Null longitude and latitude are passed through unchanged when there is no fix; the API
        // call takes latitude before longitude, the reverse of this method's parameters.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class)
                        .getEntityList(true, latitude, longitude, keyword, orgUuid)
                        .enqueue(new Callback<BaseHttpObj<List<PephoneRegionBean>>>() {
                            @Override
                            public void onResponse(Call<BaseHttpObj<List<PephoneRegionBean>>> call, Response<BaseHttpObj<List<PephoneRegionBean>>> response) {
                                // A 2xx status with an empty body still counts as failure and
                                // reports the response's HTTP message.
                                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                                    ((EntitySearchContract.View) getView()).onGetEntitiesSuccess(response.body().getData());
                                } else {
                                    ((EntitySearchContract.View) getView()).onGetEititiesFail(response.message());
                                }
                            }

                            // Network or conversion errors land here; Throwable.getMessage can be
                            // null, so the view may receive a null message.
                            @Override
                            public void onFailure(Call<BaseHttpObj<List<PephoneRegionBean>>> call, Throwable t) {
                                ((EntitySearchContract.View) getView()).onGetEititiesFail(t.getMessage());
                            }
                        });
            } else {
                ((EntitySearchContract.View) getView()).onGetEititiesFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getRootNode() {
        // The root node request always sends the fixed argument "-1"; the result drives the
        // fragment's default org uuid.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class)
                        .getRootNode("-1")
                        .enqueue(new Callback<BaseHttpObj<List<RootNode>>>() {
                            @Override
                            public void onResponse(Call<BaseHttpObj<List<RootNode>>> call, Response<BaseHttpObj<List<RootNode>>> response) {
                                // the reply lists the user's top organisations: the first is the root
                                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                                        && !response.body().getData().isEmpty()) {
                                    ((EntitySearchContract.View) getView()).onGetRootNodeSuccess(response.body().getData().get(0));
                                } else {
                                    ((EntitySearchContract.View) getView()).onGetRootNodeFail(response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseHttpObj<List<RootNode>>> call, Throwable t) {
                                ((EntitySearchContract.View) getView()).onGetRootNodeFail(t.getMessage());
                            }
                        });
            } else {
                ((EntitySearchContract.View) getView()).onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
