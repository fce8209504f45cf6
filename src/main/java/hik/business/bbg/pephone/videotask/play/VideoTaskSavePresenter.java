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
import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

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
                                .enqueue(new BaseCall<List<VideoTaskScene>>() {
                                    @Override
                                    protected void onSuccess(Call<BaseHttpObj<List<VideoTaskScene>>> call, BaseHttpObj<List<VideoTaskScene>> body, List<VideoTaskScene> data) {
                                        if (null != getView()) {
                                            getView().onGetSceneList(data);
                                        }
                                    }

                                    @Override
                                    protected void onError(Call<BaseHttpObj<List<VideoTaskScene>>> call, String msg) {
                                        if (null != getView()) {
                                            getView().onGetSceneListFail(msg);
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
                                .enqueue(new BaseCall<List<VideoTaskPatrolGroup>>() {
                                    @Override
                                    protected void onSuccess(Call<BaseHttpObj<List<VideoTaskPatrolGroup>>> call, BaseHttpObj<List<VideoTaskPatrolGroup>> body, List<VideoTaskPatrolGroup> data) {
                                        if (null != getView()) {
                                            getView().onGetItemList(data);
                                        }
                                    }

                                    @Override
                                    protected void onError(Call<BaseHttpObj<List<VideoTaskPatrolGroup>>> call, String msg) {
                                        if (null != getView()) {
                                            getView().onGetItemListFail(msg);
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
                                .enqueue(new BaseCall<String>() {
                                    @Override
                                    protected void onSuccess(Call<BaseHttpObj<String>> call, BaseHttpObj<String> body, String data) {
                                        if (null != getView()) {
                                            getView().onUploadImage(index, data, id);
                                        }
                                    }

                                    @Override
                                    protected void onError(Call<BaseHttpObj<String>> call, String msg) {
                                        if (null != getView()) {
                                            getView().onUploadImageFail(msg);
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
                                .enqueue(new BaseCall<Object>() {
                                    @Override
                                    protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> body, Object data) {
                                        if (null != getView()) {
                                            getView().onSave(id);
                                        }
                                    }

                                    @Override
                                    protected void onError(Call<BaseHttpObj<Object>> call, String msg) {
                                        if (null != getView()) {
                                            getView().onSaveFail(msg);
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
                                .enqueue(new BaseCall<Object>() {
                                    @Override
                                    protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> body, Object data) {
                                        if (null != getView()) {
                                            getView().onSubmit();
                                        }
                                    }

                                    @Override
                                    protected void onError(Call<BaseHttpObj<Object>> call, String msg) {
                                        if (null != getView()) {
                                            getView().onSubmitFail(msg);
                                        }
                                    }
                                });
                    } else {
                        getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }
}
