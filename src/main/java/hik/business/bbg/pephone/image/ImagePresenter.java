/*
 * Loads image-center data for the image screen through the PES Retrofit service: a page of
 * pictures, the scene list and an organization tree. Each method asks HiServiceManager for the
 * Retrofit instance registered as "pes", builds PesApi from it, enqueues one asynchronous call,
 * and reports back only through view callbacks. Unsuccessful HTTP responses go to the matching
 * fail callback with the status code and message. Transport failures go to the matching fail callback with a
 * localized connection-error prefix, and a null Retrofit means the client could not be
 * initialized. Nothing is returned or cached, so callers must wait for a callback before acting on
 * the data.
 */
package hik.business.bbg.pephone.image;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.BaseResp;
import hik.business.bbg.pephone.bean.ImageCenterInfo;
import hik.business.bbg.pephone.bean.PicturePageReq;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.bean.Scene;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ImagePresenter extends BasePresenterImpl<ImageContract.View> implements ImageContract.Presenter {
    @Override
    public ImageContract.View setView() {
        return new DefaultImageContractView();
    }

    @Override
    public void getPicturePage(PicturePageReq reqCheckHandleTask) {
        // The Retrofit instance arrives through a callback, so the request is only built once it
        // is available; a null value takes the initialization-failure path in the else branch.
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (retrofit != null) {

                PesApi serviceApi = retrofit.create(PesApi.class);
                // Every filter and paging field of the request is forwarded, followed by a fixed
                // true flag; the argument order must match the PesApi method signature.
                serviceApi.getImageCenterList(
                        reqCheckHandleTask.getMonitorName(),
                        reqCheckHandleTask.getOrganizationUuid(),
                        reqCheckHandleTask.getSceneUuid(),
                        reqCheckHandleTask.getStartTime(),
                        reqCheckHandleTask.getEndTime(),
                        reqCheckHandleTask.getPageNo(),
                        reqCheckHandleTask.getPageSize(),
                        true).enqueue(new Callback<BaseResp<ImageCenterInfo>>() {
                    @Override
                    public void onResponse(Call<BaseResp<ImageCenterInfo>> call, Response<BaseResp<ImageCenterInfo>> response) {
                        if (response.isSuccessful()) {
                            BaseResp<ImageCenterInfo> baseResp = response.body();
                            // Unlike the scene and tree calls, no error code is inspected here: a
                            // non-null result list counts as success, a null list sends the
                            // server's reason, and a null body reaches no view callback.
                            if (null != baseResp) {
                                if (baseResp.getResultLst() != null) {
                                    getView().onGetPageSuccess(baseResp.getResultLst().getList(), baseResp.getResultLst().isHasNextPage(), baseResp.getResultLst().getTotal());
                                } else {
                                    getView().onGetPageFail(baseResp.getReason());
                                }
                            }
                        } else {
                            getView().onGetPageFail(response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResp<ImageCenterInfo>> call, Throwable t) {
                        // The message is the localized connection-error text, a colon, then
                        // whatever getException extracts from the throwable.
                        String error = getContext().getString(R.string.bbg_pephone_data_connection_exception) + ":" + getException(t);
                        getView().onGetPageFail(error);
                    }
                });
            } else {
                getView().onGetPageFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getSceneList(String img) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (retrofit != null) {

                PesApi serviceApi = retrofit.create(PesApi.class);
                serviceApi.getSceneList().enqueue(new Callback<BaseResp<List<Scene>>>() {
                    @Override
                    public void onResponse(Call<BaseResp<List<Scene>>> call, Response<BaseResp<List<Scene>>> response) {
                        if (response.isSuccessful()) {
                            BaseResp<List<Scene>> baseResp = response.body();
                            // An error code of "0" marks success; any other code, or a "0"
                            // response with no list, reports the server's reason through
                            // onSceneFail.
                            if ("0".equals(baseResp.getErrorCode())) {
                                if (baseResp.getResultLst() != null) {
                                    getView().onGetSceneListSuccess(baseResp.getResultLst());
                                } else {
                                    getView().onGetSceneListFail(baseResp.getReason());
                                }
                            } else {
                                getView().onGetSceneListFail(baseResp.getReason());
                            }

                        } else {
                            getView().onGetSceneListFail(response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResp<List<Scene>>> call, Throwable t) {
                        String error = getContext().getString(R.string.bbg_pephone_data_connection_exception) + ":" + getException(t);
                        getView().onGetSceneListFail(error);
                    }
                });
            } else {
                getView().onGetSceneListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getEntity(int entityType, String orgUuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (retrofit != null) {
                PesApi serviceApi = retrofit.create(PesApi.class);
                // entityType and orgUuid are passed straight to getTree unchanged.
                serviceApi.getTree(entityType,
                        orgUuid).enqueue(new Callback<BaseResp<List<OrgTreeNode>>>() {
                    @Override
                    public void onResponse(Call<BaseResp<List<OrgTreeNode>>> call, Response<BaseResp<List<OrgTreeNode>>> response) {
                        if (response.isSuccessful()) {
                            BaseResp<List<OrgTreeNode>> baseResp = response.body();
                            if ("0".equals(baseResp.getErrorCode())) {
                                // Only the first root of the returned list goes to the view, and
                                // only when there is one, so an empty tree produces no callback.
                                if (baseResp.getResultLst() == null) {
                                    getView().onGetEntityFail(baseResp.getReason());
                                } else if (!baseResp.getResultLst().isEmpty()) {
                                    getView().onGetEntitySuccess(baseResp.getResultLst().get(0));
                                }
                            } else {
                                getView().onGetEntityFail(baseResp.getReason());
                            }
                        } else {
                            getView().onGetEntityFail(response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResp<List<OrgTreeNode>>> call, Throwable t) {
                        String error = getContext().getString(R.string.bbg_pephone_data_connection_exception) + ":" + getException(t);
                        getView().onGetEntityFail(error);
                    }
                });

            } else {
                getView().onGetEntityFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
