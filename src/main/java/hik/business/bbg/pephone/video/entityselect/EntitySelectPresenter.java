/*
 * Runs the two network requests behind the entity picker and reports each outcome to the view.
 * Both methods get the "pes" Retrofit instance through a callback, create the PesApiV_1_1 service
 * and enqueue the request. Each outcome maps to exactly one success or failure callback: the body
 * data when both HTTP and the response's own flag succeed, the body's description when only the
 * flag fails, and fixed string resources for an HTTP error, a transport failure or a null
 * Retrofit. getRootNode supplies the org uuid that getEntits needs, and the fragment calls them in
 * that order.
 */
package hik.business.bbg.pephone.video.entityselect;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntitySelectPresenter extends BasePresenterImpl<EntitySelectContract.View>
        implements EntitySelectContract.Presenter {

    @Override
    public EntitySelectContract.View setView() {
        return new DefaultEntitySelectContractView();
    }

    /**
     * parentId is the org uuid whose entities are listed; keyword is passed on unchanged together
     * with the fixed true argument.
     */
    @Override
    public void getEntits(String parentId, String keyword) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if(retrofit!=null){
                Call<BaseHttpObj<List<EntityWithPath>>> call  =  retrofit.create(PesApiV_1_1.class)
                        .getVideoPatrolEntityList(true, keyword, parentId);
                call.enqueue(new Callback<BaseHttpObj<List<EntityWithPath>>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<List<EntityWithPath>>> call, Response<BaseHttpObj<List<EntityWithPath>>> response) {
                        if (response.isSuccessful()) {
                            BaseHttpObj<List<EntityWithPath>> respList = response.body();
                            // The server's success flag is separate from HTTP success, so a
                            // successful HTTP response can still fail; in that case the server's
                            // description is reported.
                            if ("0".equals(respList.getCode())) {
                                getView().onGetEntitiesSuccess(respList.getData());
                            } else {
                                getView().onGetEititiesFail(respList.getMsg());
                            }
                        } else {
                            getView().onGetEititiesFail(getContext().getString(R.string.bbg_pephone_url_request_failed));
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseHttpObj<List<EntityWithPath>>> call, Throwable t) {
                        getView().onGetEititiesFail(getContext().getString(R.string.bbg_pephone_http_failure));
                    }
                });

            }else{
                // With no Retrofit instance, no request is made and the view gets the init-failure
                // message.
                getView().onGetEititiesFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }

        });
    }

    @Override
    public void getRootNode() {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if(retrofit!=null){
                Call<BaseHttpObj<List<RootNode>>> call  =  retrofit.create(PesApiV_1_1.class).getRootNode("-1");

                call.enqueue(new Callback<BaseHttpObj<List<RootNode>>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<List<RootNode>>> call, Response<BaseHttpObj<List<RootNode>>> response) {
                        if (response.isSuccessful()) {
                            // The server answers the root's level as a list; its first node is the root.
                            BaseHttpObj<List<RootNode>> resp = response.body();
                            if ("0".equals(resp.getCode()) && resp.getData() != null && !resp.getData().isEmpty()) {
                                getView().onGetRootNodeSuccess(resp.getData().get(0));
                            } else {
                                getView().onGetRootNodeFail(resp.getMsg());
                            }
                        } else {
                            getView().onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_url_request_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpObj<List<RootNode>>> call, Throwable t) {
                        getView().onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_http_failure));
                    }
                });

            }else{
                getView().onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }

        });
    }
}
