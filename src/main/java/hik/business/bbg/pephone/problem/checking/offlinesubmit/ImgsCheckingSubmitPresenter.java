/*
 * Makes the two network calls of the check screen over the "pes" Retrofit service: uploading one
 * picture file and sending the final check request. Both follow the same pattern. Each gets
 * Retrofit asynchronously, enqueues the call and hides the wait indicator on every outcome except a
 * successful upload, which leaves it shown while the chain continues. It
 * then reports either a success callback or a failure message to the view. upload echoes its index
 * back through onUploadSuccess, which tells the activity which picture's URL arrived and whether
 * to start the next.
 */
package hik.business.bbg.pephone.problem.checking.offlinesubmit;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImgsCheckingSubmitPresenter extends BasePresenterImpl<ImgsCheckingSubmitContract.View>
        implements ImgsCheckingSubmitContract.Presenter {
    @Override public ImgsCheckingSubmitContract.View setView() {
        return new DefaultImgsCheckingSubmitContractView();
    }

    @Override public void upload(int index, String path) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The path must point to a readable file; the request body reads the file when the
                // call is sent.
                File file = new File(path);
                // Sent as form field "picture" with file name "picture" and type image/jpeg,
                // whatever the file's real name or format.
                MultipartBody.Part part = MultipartBody.Part.createFormData("picture", "picture", RequestBody.create(MediaType.parse("image/jpeg"), file));
                PesApi api = retrofit.create(PesApi.class);
                api.uploadPic(part).enqueue(new Callback<BaseHttpObj<String>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<String>> call, Response<BaseHttpObj<String>> response) {
                        // hideWait runs only on a failed upload reply, so with several pictures
                        // the wait indicator stays shown while the chain continues.
                        if (response == null || !response.isSuccessful() || response.body() == null
                                || !"0".equals(response.body().getCode())) {
                            getView().hideWait();
                        }
                        if (response == null) {
                            getView().onUploadFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                            return;
                        }
                        if (response.isSuccessful()) {
                            BaseHttpObj<String> baseResponse = response.body();
                            if (baseResponse == null) {
                                getView().onUploadFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                                return;
                            }

                            if ("0".equals(baseResponse.getCode())) {
                                // The returned data reaches the activity as the URL of the picture
                                // at this index.
                                getView().onUploadSuccess(index, baseResponse.getData());
                            } else {
                                getView().onUploadFail(baseResponse.getMsg());
                            }
                        } else {
                            // Failure mapping matches the other calls: a non-2xx status gives the
                            // network error, an empty body the unknown error, and a server failure
                            // flag the server's message.
                            getView().onUploadFail(getContext().getString(R.string.bbg_pephone_net_fail));
                        }
                    }

                    @Override public void onFailure(Call<BaseHttpObj<String>> call, Throwable t) {
                        getView().hideWait();
                        getView().onUploadFail(getContext().getString(R.string.bbg_pephone_net_fail));
                    }
                });
            } else {
                getView().hideWait();
                // A null Retrofit means the service could not be set up; it is reported as an init
                // failure and no request is made.
                getView().onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override public void submit(ReqCheckSubmit reqCheckSubmit) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi api = retrofit.create(PesApi.class);
                // The problem uuid is passed both inside the body and as a separate argument to
                // check.
                api.check(reqCheckSubmit, reqCheckSubmit.getProblemUuid()).enqueue(new Callback<PesResponse<Object>>() {
                    @Override
                    public void onResponse(Call<PesResponse<Object>> call, Response<PesResponse<Object>> response) {
                        getView().hideWait();
                        if (response == null) {
                            getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                            return;
                        }
                        if (response.isSuccessful()) {
                            PesResponse<Object> baseResponse = response.body();
                            if (baseResponse == null) {
                                getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                                return;
                            }

                            if (baseResponse.code == 0) {
                                // No data is read from a successful reply; the success flag alone
                                // counts.
                                getView().onSubmitSuccess();
                            } else {
                                getView().onSubmitFail(baseResponse.msg);
                            }
                        } else {
                            getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_net_fail));
                        }
                    }

                    @Override public void onFailure(Call<PesResponse<Object>> call, Throwable t) {
                        // Transport errors such as a lost connection arrive here and are reported
                        // as network errors.
                        getView().hideWait();
                        getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_net_fail));
                    }
                });
            } else {
                getView().hideWait();
                getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
