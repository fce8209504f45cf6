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
import hik.business.bbg.pephone.bean.Resp;
import hik.business.bbg.pephone.bean.RespList;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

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
                Call<RespList<EntityWithPath>> call  =  retrofit.create(PesApiV_1_1.class)
                        .getVideoPatrolEntityList(true, keyword, parentId);
                call.enqueue(new Callback<RespList<EntityWithPath>>() {
                    @Override
                    public void onResponse(Call<RespList<EntityWithPath>> call, Response<RespList<EntityWithPath>> response) {
                        if (response.isSuccessful()) {
                            RespList<EntityWithPath> respList = response.body();
                            // The server's success flag is separate from HTTP success, so a
                            // successful HTTP response can still fail; in that case the server's
                            // description is reported.
                            if (respList.isSuccess()) {
                                getView().onGetEntitiesSuccess(respList.getDatas());
                            } else {
                                getView().onGetEititiesFail(respList.getDesc());
                            }
                        } else {
                            getView().onGetEititiesFail(getContext().getString(R.string.bbg_pephone_url_request_failed));
                        }
                    }
                    @Override
                    public void onFailure(Call<RespList<EntityWithPath>> call, Throwable t) {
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
                Call<Resp<RootNode>> call  =  retrofit.create(PesApiV_1_1.class).getRootNode("-1");

                call.enqueue(new Callback<Resp<RootNode>>() {
                    @Override
                    public void onResponse(Call<Resp<RootNode>> call, Response<Resp<RootNode>> response) {
                        if (response.isSuccessful()) {
                            // The raw Resp type is used here, so getData needs a cast to RootNode.
                            Resp resp = response.body();
                            if (resp.isSuccess()) {
                                getView().onGetRootNodeSuccess((RootNode) resp.getData());
                            } else {
                                getView().onGetRootNodeFail(resp.getDesc());
                            }
                        } else {
                            getView().onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_url_request_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<Resp<RootNode>> call, Throwable t) {
                        getView().onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_http_failure));
                    }
                });

            }else{
                getView().onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }

        });
    }
}
