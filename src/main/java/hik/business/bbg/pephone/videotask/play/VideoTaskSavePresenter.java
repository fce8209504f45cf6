/*
 * Sends the video-task screen's requests to the "pes" service and turns each reply into exactly
 * one success or failure call on the attached view. Every method first gets a Retrofit instance
 * asynchronously from HiServiceManager, builds the needed API interface and enqueues a call whose
 * callbacks run later. A null Retrofit reports an initialisation-failure string through the
 * matching failure method. Failure messages come from ErrorDispatcher, built from either the
 * rejected body or the thrown exception. Identifiers passed in are echoed back so the view can tie
 * each reply to its request.
 */
package hik.business.bbg.pephone.videotask.play;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.BaseList;
import hik.business.bbg.pephone.bean.BaseResponse;
import hik.business.bbg.pephone.bean.NullBean;
import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.Scene;
import hik.business.bbg.pephone.bean.VideoCaptureBean;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemList;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.utils.ErrorDispatcher;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoTaskSavePresenter extends BasePresenterImpl<VideoTaskSaveContract.View> implements VideoTaskSaveContract.Presenter {

    @Override
    public VideoTaskSaveContract.View setView() {
        // Each call returns a new DefaultVideoTaskSaveContractView; nothing in this class keeps or
        // reuses it.
        return new DefaultVideoTaskSaveContractView();
    }

    @Override
    public void getSceneList(String subTaskUuid) {
        // Scenes come from PesApiV_1_1. On success, the list inside the result wrapper is passed
        // to the view as is.
        HiServiceManager
                .getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (null != retrofit) {
                        retrofit.create(PesApiV_1_1.class)
                                .getSceneList(subTaskUuid)
                                .enqueue(new Callback<BaseResponse<BaseList<Scene>>>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse<BaseList<Scene>>> call, Response<BaseResponse<BaseList<Scene>>> response) {
                                        // A reply that arrives after the view is gone is dropped
                                        // with no other effect.
                                        if (null != getView()) {
                                            BaseResponse<BaseList<Scene>> body = response.body();
                                            // Retrofit's body() is null for HTTP error statuses,
                                            // so BaseResponse.isSuccessful decides on the parsed
                                            // body alone. Anything it rejects goes to
                                            // ErrorDispatcher together with that body.
                                            if (BaseResponse.isSuccessful(body)) {
                                                getView().onGetSceneList(body.result.getList());
                                            } else {
                                                getView().onGetSceneListFail(ErrorDispatcher.dispatch(getContext(), body));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse<BaseList<Scene>>> call, Throwable throwable) {
                                        if (null != getView()) {
                                            getView().onGetSceneListFail(ErrorDispatcher.dispatch(getContext(), throwable));
                                        }
                                    }
                                });
                    } else {
                        // Sent on the thread that delivered the null Retrofit, using the shared
                        // init-failure string resource.
                        getView().onGetSceneListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }

    @Override
    public void getItemList(String subTaskUuid) {
        HiServiceManager
                .getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (null != retrofit) {
                        retrofit.create(PesApiV_1_1.class)
                                .getPatrolItemList(subTaskUuid, null)
                                .enqueue(new Callback<BaseResponse<VideoTaskPatrolItemList>>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse<VideoTaskPatrolItemList>> call, Response<BaseResponse<VideoTaskPatrolItemList>> response) {
                                        if (null != getView()) {
                                            BaseResponse<VideoTaskPatrolItemList> body = response.body();
                                            if (BaseResponse.isSuccessful(body)) {
                                                getView().onGetItemList(body.result.getList());
                                            } else {
                                                // Both failure paths end in onGetItemListFail, so
                                                // the activity hears about a failed load only
                                                // through that method.
                                                getView().onGetItemListFail(ErrorDispatcher.dispatch(getContext(), body));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse<VideoTaskPatrolItemList>> call, Throwable throwable) {
                                        if (null != getView()) {
                                            getView().onGetItemListFail(ErrorDispatcher.dispatch(getContext(), throwable));
                                        }
                                    }
                                });
                    } else {
                        getView().onGetItemListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }

    @Override
    public void uploadImage(int index, String path, int id) {
        HiServiceManager
                .getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (null != retrofit) {
                        // The file at path is sent with the image/jpeg type whatever its
                        // extension. It is wrapped in a multipart part named "picture" that
                        // carries the file's own name.
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
                        // Upload uses PesApi, not PesApiV_1_1 like the other requests here.
                        retrofit.create(PesApi.class)
                                .uploadPic(fileBody)
                                .enqueue(new Callback<BaseResponse<VideoCaptureBean>>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse<VideoCaptureBean>> call, Response<BaseResponse<VideoCaptureBean>> response) {
                                        if (null != getView()) {
                                            BaseResponse<VideoCaptureBean> data = response.body();
                                            if (BaseResponse.isSuccessful(data)) {
                                                // The server-side path from the result returns with
                                                // the caller's index and id unchanged, so the
                                                // activity's onUploadImage can go on saving the same
                                                // item.
                                                getView().onUploadImage(index, data.result.getPath(), id);
                                            } else {
                                                // An unsuccessful upload reports only a message, so
                                                // the caller cannot tell which index or id failed.
                                                getView().onUploadImageFail(ErrorDispatcher.dispatch(getContext(), data));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse<VideoCaptureBean>> call, Throwable t) {
                                        if (null != getView()) {
                                            getView().onUploadImageFail(ErrorDispatcher.dispatch(getContext(), t));
                                        }
                                    }
                                });
                    } else {
                        getView().onUploadImageFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }

    @Override
    public void save(ReqVideoTaskItem data, int id) {
        HiServiceManager
                .getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (null != retrofit) {
                        retrofit.create(PesApiV_1_1.class)
                                .saveVideoTaskPatrolItem(data)
                                .enqueue(new Callback<BaseResponse<VideoTaskPatrolItem>>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse<VideoTaskPatrolItem>> call, Response<BaseResponse<VideoTaskPatrolItem>> response) {
                                        if (null != getView()) {
                                            BaseResponse<VideoTaskPatrolItem> body = response.body();
                                            if (BaseResponse.isSuccessful(body)) {
                                                // The item returned by the server, not the request
                                                // data, goes to onSave together with the caller's
                                                // id.
                                                getView().onSave(body.result, id);
                                            } else {
                                                getView().onSaveFail(ErrorDispatcher.dispatch(getContext(), body));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse<VideoTaskPatrolItem>> call, Throwable throwable) {
                                        if (null != getView()) {
                                            // A transport failure of the save reaches onSaveFail,
                                            // the same method as a rejected body, with only a
                                            // message.
                                            getView().onSaveFail(ErrorDispatcher.dispatch(getContext(), throwable));
                                        }
                                    }
                                });
                    } else {
                        getView().onSaveFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }

    @Override
    public void submit(String subTaskUuid) {
        HiServiceManager
                .getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (null != retrofit) {
                        retrofit.create(PesApiV_1_1.class)
                                .submitVideoTaskPatrolItem(subTaskUuid)
                                .enqueue(new Callback<BaseResponse<NullBean>>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse<NullBean>> call, Response<BaseResponse<NullBean>> response) {
                                        if (null != getView()) {
                                            BaseResponse<NullBean> body = response.body();
                                            if (BaseResponse.isSuccessful(body)) {
                                                getView().onSubmit();
                                            } else {
                                                // The activity showed a wait indicator before
                                                // calling submit, and every branch here ends in
                                                // onSubmit or onSubmitFail.
                                                getView().onSubmitFail(ErrorDispatcher.dispatch(getContext(), body));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse<NullBean>> call, Throwable throwable) {
                                        if (null != getView()) {
                                            getView().onSubmitFail(ErrorDispatcher.dispatch(getContext(), throwable));
                                        }
                                    }
                                });
                    } else {
                        getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }
}
