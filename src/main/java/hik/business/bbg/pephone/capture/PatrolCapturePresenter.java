/*
 * Sends three kinds of requests to the "pes" service and turns each outcome into a view callback.
 * Every method first asks HiServiceManager for a Retrofit instance, which arrives through a
 * callback. A null instance counts as a failed setup and is reported with the http-init-fail
 * string. Otherwise a typed API proxy is created and the call is enqueued with a BaseCall, whose
 * onSuccess or onError is forwarded to getView(). No state is kept between calls, so requests can
 * overlap and may be issued in any order.
 */
package hik.business.bbg.pephone.capture;

import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqCheckCommit;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 巡防上报
 */
public class PatrolCapturePresenter extends BasePresenterImpl<PatrolCaptureContract.View>
        implements PatrolCaptureContract.Presenter {

    /**
     * A new DefaultPatrolCaptureContractView is created on every call.
     */
    @Override
    public PatrolCaptureContract.View setView() {
        return new DefaultPatrolCaptureContractView();
    }

    /**
     * Looks up the default reformer for one patrol record and hands the People payload straight to
     * the view. Any failure, including a null Retrofit instance, goes to onGetDefaultReformerFail,
     * and this path never calls hideWait.
     */
    @Override
    public void getDefaultReformer(String patrolRecordId) {
        HiServiceManager.getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (retrofit != null) {
                        PesApi pesApi = retrofit.create(PesApi.class);
                        retrofit2.Call<BaseHttpObj<People>> call =
                                pesApi.getDefaultReformer(patrolRecordId);
                        call.enqueue(new BaseCall<People>() {
                            @Override
                            protected void onSuccess(retrofit2.Call<BaseHttpObj<People>> call,
                                                     BaseHttpObj<People> response, People data) {
                                getView().onGetDefaultReformerSuccess(data);
                            }

                            @Override
                            protected void onError(retrofit2.Call<BaseHttpObj<People>> call,
                                                   String errorDesc) {
                                getView().onGetDefaultReformerFail(errorDesc);
                            }
                        });
                    } else {
                        getView().onGetDefaultReformerFail(
                                getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }

    /**
     * Submits the request object unchanged through the commitEvaluateResult endpoint of
     * PesApiV_1_1. The response payload is ignored, and only success or failure reaches the view.
     */
    @Override
    public void applyPatrolCapture(ReqCheckCommit reqCheckCommit) {
        HiServiceManager.getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (retrofit != null) {
                        PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                        Call<BaseHttpObj<Object>> call = pesApi.commitEvaluateResult(reqCheckCommit);
                        call.enqueue(new BaseCall<Object>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> response,
                                                     Object data) {
                                getView().onApplySuccess();
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<Object>> call, String errorDesc) {
                                getView().onApplyFail(errorDesc);
                            }
                        });
                    } else {
                        getView().hideWait();
                        getView()
                                .onApplyFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }

    /**
     * Uploads the file at path as one multipart image. On success the wait indicator is left to
     * the view, while both failure paths hide it here before reporting.
     */
    @Override
    public void uploadImage(String path, int position) {
        HiServiceManager.getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (retrofit != null) {
                        File imageFile = new File(path);
                        // File.length() returns 0 for a missing file, so a logged size of 0 points
                        // to a bad path.
                        GLog.i("uploadImage", "size= " + imageFile.length());
                        // The media type is always image/jpeg, whatever the file's real format is.
                        RequestBody imagePart = RequestBody.create(
                                MediaType.parse("image/jpeg"), imageFile);
                        // Every upload uses the form field "picture" and the file name "picture".
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("picture", "picture", imagePart);

                        PesApi pesApi = retrofit.create(PesApi.class);
                        Call<BaseHttpObj<String>> stringCall = pesApi.uploadPic(body);
                        stringCall.enqueue(new BaseCall<String>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<String>> call, BaseHttpObj<String> callBack,
                                                     String imageUrl) {
                                // imageUrl is the response's data field. position is captured from
                                // the method argument, so several uploads can run at once and each
                                // result still lands in its own slot.
                                getView().onUploadSuccess(imageUrl, position);
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<String>> call, String errorDesc) {
                                getView().hideWait();
                                getView().onUploadFail(errorDesc);
                            }
                        });
                    } else {
                        getView().hideWait();
                        getView()
                                .onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });

    }

}
