/*
 * Runs the review screen's three network calls: loading a problem detail, uploading an edited
 * photo and submitting the review. Each obtains the Retrofit client through HiServiceManager's
 * callback, enqueues one PesApi call and forwards the outcome to the matching view callback. On
 * failure, the detail and upload calls hide the wait dialog before reporting, while submit
 * failures rely on the view's onSubmitFail to hide it. A null client is reported through the same
 * failure callback with the init-fail string.
 */
package hik.business.bbg.pephone.problem.checking.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DetailPresenter extends BasePresenterImpl<DetailContract.View> implements DetailContract.Presenter {

    @Override
    public DetailContract.View setView() {
        return new DefaultDetailContractView();
    }

    @Override
    public void getDetail(String problemUuid, String sourceType) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class)
                        .getProblemDetail(problemUuid, sourceType)
                        .enqueue(new CallBackAdapter<ProblemDetail>(this) {
                            // The payload is cast straight to ProblemDetail; the view decides
                            // between redirecting and filling the page.
                            @Override
                            public void onSuccess(ProblemDetail data) {
                                ((DetailContract.View) getView()).onGetDetailSuccess(data);
                            }

                            @Override
                            public void onFail(ExceptionEntity exceptionEntity) {
                                // The base adapter's failure handling runs first, then the view is
                                // told.
                                super.onFail(exceptionEntity);
                                ((DetailContract.View) getView()).hideWait();
                                ((DetailContract.View) getView()).onGetDetailFail(exceptionEntity.getError());
                            }
                        });
            } else {
                ((DetailContract.View) getView()).hideWait();
                ((DetailContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void checkSubmit(ReqCheckSubmit reqCheckSubmit) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                // The problem UUID is passed as its own argument, alongside the request body.
                retrofit.create(PesApi.class)
                        .check(reqCheckSubmit, reqCheckSubmit.getProblemUuid())
                        .enqueue(new CallBackAdapter<Object>(this) {
                            @Override
                            public void onSuccess(Object data) {
                                ((DetailContract.View) getView()).onSubmitSuccess();
                            }

                            @Override
                            public void onFail(ExceptionEntity exceptionEntity) {
                                super.onFail(exceptionEntity);
                                ((DetailContract.View) getView()).onSubmitFail(exceptionEntity.getError());
                            }
                        });
            } else {
                ((DetailContract.View) getView()).onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void uploadImage(String cachePath, int position) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                // Reads the file the view saved at cachePath and sends it as a single multipart
                // part named picture, with file name picture.
                File file = new File(cachePath);

                RequestBody requestFileA = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("picture", "picture", requestFileA);
                retrofit.create(PesApi.class).uploadPic(body).enqueue(new BaseCall<String>() {
                    // The reply's data is the picture URL, returned together with the caller's
                    // position unchanged.
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<String>> call, BaseHttpObj<String> httpObj, String data) {
                        ((DetailContract.View) getView()).onUploadSuccess(data, position);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<String>> call, String error) {
                        ((DetailContract.View) getView()).hideWait();
                        ((DetailContract.View) getView()).onUploadFail(error);
                    }
                });
            } else {
                ((DetailContract.View) getView()).hideWait();
                ((DetailContract.View) getView()).onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
