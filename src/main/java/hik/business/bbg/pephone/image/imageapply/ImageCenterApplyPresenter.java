/*
 * Presenter for the image-center application form that turns view requests into asynchronous calls
 * to the "pes" service and reports each outcome back through the view contract. Every method first
 * asks HiServiceManager for a Retrofit client for "pes". When none is supplied, it reports an
 * initialisation failure. Otherwise it enqueues one request whose BaseCall success or error
 * callback forwards the result to getView(). No state is kept between calls, so the methods can be
 * called in any order. The view must still be attached when a response arrives for it to be the
 * one notified; otherwise getView() falls back to the object from setView().
 */
package hik.business.bbg.pephone.image.imageapply;

import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.ImageCenterDetail;
import hik.business.bbg.pephone.bean.ImageSwitchBean;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqPatrolCommit;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 图片中心申请单
 */
public class ImageCenterApplyPresenter extends BasePresenterImpl<ImageCenterApplyContract.View> implements ImageCenterApplyContract.Presenter {
    /**
     * Fallback view returned by getView() whenever no real view is attached, so late network
     * callbacks still have a target instead of a null reference; a new instance is built on each
     * such call.
     */
    @Override
    public ImageCenterApplyContract.View setView() {
        return new DefaultImageCenterApplyContractView();
    }

    @Override
    public void getDetail(final String taskid, final int formid) {
        // Fetches the image detail for taskid. formid is never sent to the server; it is carried
        // through the closure and handed back with the data, so the view receives both together.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class).getImageDetail(taskid).enqueue(new BaseCall<ImageCenterDetail>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<ImageCenterDetail>> call, BaseHttpObj<ImageCenterDetail> response, ImageCenterDetail data) {
                        getView().onGetDetailSuccess(data, formid);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<ImageCenterDetail>> call, String message) {
                        getView().onGetDetailFail(message);
                    }
                });
            } else {
                // With no client, the wait indicator is hidden and the failure is reported through
                // the switch-failure callback with the shared init-fail string.
                getView().hideWait();
                getView().onSwitchFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getDefaultReformer(final String reformerPosition) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Asks the server for the default reformer of the given organisation. The returned
                // person goes to the view unchanged, and both a failed request and a missing
                // client end in onGetDefaultReformerFail.
                retrofit.create(PesApi.class).getDefaultReformer(reformerPosition).enqueue(new BaseCall<People>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<People>> call, BaseHttpObj<People> response, People data) {
                        getView().onGetDefaultReformerSuccess(data);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<People>> call, String message) {
                        getView().onGetDefaultReformerFail(message);
                    }
                });
            } else {
                getView().onGetDefaultReformerFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void applyPatrolTask(final String taskId, final ReqPatrolCommit patrolcommit) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Submits the patrol commit body for taskId through the v1.1 API interface rather
                // than PesApi.
                retrofit.create(PesApiV_1_1.class).commitPatril(taskId, patrolcommit)
                        .enqueue(new BaseCall<Object>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> response, Object data) {
                                // The response payload is ignored: the event is filed.
                                getView().onApplySuccess();
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<Object>> call, String message) {
                                getView().hideWait();
                                getView().onApplyFail(message);
                            }
                        });
            } else {
                getView().hideWait();
                getView().onApplyFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void uploadImage(final String filepath, final int upindex) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // OkHttp reads the file only when the request body is written. File.length()
                // returns 0 for a missing path, so the logged size is the first sign that the path
                // is wrong.
                File file = new File(filepath);
                GLog.i("uploadImage", "size= " + file.length());
                // Wraps the file as a single multipart part named "picture" with filename
                // "picture", always labelled image/jpeg whatever the file's real format.
                MultipartBody.Part body = MultipartBody.Part.createFormData("picture", "picture", RequestBody.create(MediaType.parse("image/jpeg"), file));
                retrofit.create(PesApi.class).uploadPic(body).enqueue(new BaseCall<String>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<String>> call, BaseHttpObj<String> response, String data) {
                        // data is the server's string reply to the upload, passed straight to the
                        // view.
                        getView().onUploadSuccess(data);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<String>> call, String message) {
                        getView().hideWait();
                        getView().onUploadFail(message);
                    }
                });
            } else {
                getView().hideWait();
                getView().onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void switchTask(final String taskId,
                           final String longitude, final String latitude, String settledObjId, final String backgroundPicUrl) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Sends the task, the coordinates as unparsed strings, the settled object and the
                // background picture URL, with an empty string in the fourth slot and true as the
                // last argument.
                retrofit.create(PesApi.class).getSwitchInfo(taskId, longitude, latitude, "", settledObjId, backgroundPicUrl, true)
                        .enqueue(new BaseCall<ImageSwitchBean>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<ImageSwitchBean>> call, BaseHttpObj<ImageSwitchBean> response, ImageSwitchBean data) {
                                // this method and switchTaskNonSign differ only in the
                                // endpoint they call.
                                getView().onSwitchSuccess(data);
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<ImageSwitchBean>> call, String message) {
                                getView().hideWait();
                                getView().onSwitchFail(message);
                            }
                        });
            } else {
                getView().hideWait();
                getView().onSwitchFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void switchTaskNonSign(final String taskId,
                                  final String longitude, final String latitude, String settledObjId, final String backgroundPicUrl) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Same arguments as switchTask, but sent to the not-sign endpoint.
                retrofit.create(PesApi.class).getSwitchInfoNotSign(taskId, longitude, latitude, "", settledObjId, backgroundPicUrl, true)
                        .enqueue(new BaseCall<ImageSwitchBean>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<ImageSwitchBean>> call, BaseHttpObj<ImageSwitchBean> response, ImageSwitchBean data) {
                                getView().onSwitchSuccess(data);
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<ImageSwitchBean>> call, String message) {
                                getView().hideWait();
                                getView().onSwitchFail(message);
                            }
                        });
            } else {
                getView().hideWait();
                getView().onSwitchFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

}
