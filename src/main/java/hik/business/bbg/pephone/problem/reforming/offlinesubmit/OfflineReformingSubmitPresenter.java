/*
 * Uploads one picture and submits a reform request. Both go through the "pes" Retrofit, which
 * HiServiceManager hands back asynchronously, and every result is reported to the contract view.
 * upload sends the file as a multipart image. On success it returns the server string together
 * with the caller's position, so the view can tie each reply to the right picture slot. submit
 * posts the request for the problem named in the request itself. Here only the failure paths call
 * hideWait.
 */
package hik.business.bbg.pephone.problem.reforming.offlinesubmit;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class OfflineReformingSubmitPresenter extends BasePresenterImpl<OfflineReformingSubmitContract.View>
        implements OfflineReformingSubmitContract.Presenter {

    @Override
    public OfflineReformingSubmitContract.View setView() {
        return new DefaultOfflineReformingSubmitContractView();
    }

    @Override
    public void upload(final int pos, String path) {
        // The Retrofit arrives in a callback, so all request work happens inside it. A null
        // Retrofit means the client could not be built.
        HiServiceManager.getInstance().getPesRetrofit("pes", new HiServiceManager.OnRetrofitCallBack() {
            @Override
            public void onRetrofit(Retrofit retrofit) {
                if (retrofit != null) {
                    File file = new File(path);
                    MultipartBody.Part filePart =
                            MultipartBody.Part.createFormData("picture", "picture", RequestBody.create(MediaType.parse("image/jpeg"), file));
                    retrofit.create(PesApi.class).uploadPic(filePart).enqueue(new BaseCall<String>() {
                        @Override
                        protected void onSuccess(Call<BaseHttpObj<String>> call, BaseHttpObj<String> httpObj, String s) {
                            // pos is passed back unchanged, so several uploads running at once can
                            // each be matched to the slot that started them.
                            getView().onUpload(pos, s);
                        }

                        @Override
                        protected void onError(Call<BaseHttpObj<String>> call, String msg) {
                            getView().onUploadFail(msg);
                            getView().hideWait();
                        }
                    });
                } else {
                    getView().hideWait();
                    // The wait indicator is hidden before the failure is reported, which is the
                    // reverse order of the network-failure branch.
                    getView().onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                }
            }
        });
    }

    @Override
    public void submit(final ReqReformSubmit reqReformSubmit) {
        HiServiceManager.getInstance().getPesRetrofit("pes", new HiServiceManager.OnRetrofitCallBack() {
            @Override
            public void onRetrofit(Retrofit retrofit) {
                if (retrofit != null) {
                    // The reform call runs inside a second lookup of the same "pes" Retrofit. If
                    // that inner lookup yields null, nothing is reported to the view.
                    HiServiceManager.getInstance().getPesRetrofit("pes",
                            new HiServiceManager.OnRetrofitCallBack() {
                                @Override
                                public void onRetrofit(Retrofit retrofit) {
                                    if (retrofit != null) {
                                        // The problem uuid is read from the request and passed
                                        // again as a separate argument. The request must have it
                                        // set before submit is called.
                                        retrofit.create(PesApi.class).reform(reqReformSubmit, reqReformSubmit.getProblemUuid())
                                                .enqueue(new CallBackAdapter<Object>(OfflineReformingSubmitPresenter.this) {
                                                    @Override
                                                    public void onSuccess(Object result) {
                                                        getView().onSubmit();
                                                    }

                                                    @Override
                                                    public void onFail(ExceptionEntity exceptionEntity) {
                                                        getView().onSubmitFail(exceptionEntity.getError());
                                                    }
                                                });
                                    }
                                }
                            });
                } else {
                    getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                }
            }
        });
    }
}
