/*
 * Carries out the network half of the reform submission for the activity's view. uploadImage sends
 * one picture as multipart and returns its result string with the same index, which lets the view
 * chain uploads in order. reformSubmit sends the finished request under the problem uuid. Both
 * obtain a Retrofit client asynchronously under the "pes" key, and a null client is reported
 * through the matching failure callback.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit;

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

public class VideoTaskSubmitPresenter extends BasePresenterImpl<VideoTaskSubmitContract.View> implements VideoTaskSubmitContract.Presenter {

    @Override
    public VideoTaskSubmitContract.View setView() {
        // Returns a new DefaultVideoTaskSubmitContractView object on each call.
        return new DefaultVideoTaskSubmitContractView();
    }


    @Override
    public void uploadImage(int index, String path) {
        // The client arrives through a callback, so the upload begins only once it is available.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {

                File file = new File(path);
                // The whole file at path is sent as form field "picture" with file name "picture"
                // and type image/jpeg.
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("picture", "picture",
                                RequestBody.create(MediaType.parse("image/jpeg"), file));

                // The index is captured by the callback and passed back unchanged, so the view
                // knows which picture entry receives the returned URL.
                retrofit.create(PesApi.class).uploadPic(body).enqueue(new BaseCall<String>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<String>> call, BaseHttpObj<String> httpObj, String data) {
                        ((VideoTaskSubmitContract.View) getView()).onUploadImage(index, data);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<String>> call, String error) {
                        ((VideoTaskSubmitContract.View) getView()).onUploadImageFail(error);
                    }
                });
            } else {
                //没有retrofit，可能STP配置文件有问题，获取不到ip地址
                ((VideoTaskSubmitContract.View) getView()).onUploadImageFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void reformSubmit(ReqReformSubmit req) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The call is built on this second "pes" client, and its callbacks report to the
                // view.
                HiServiceManager.getInstance().getPesRetrofit("pes", retrofitPep -> {
                    if (retrofitPep != null) {
                        // The request object is sent as the body, with its problem uuid as the
                        // second argument.
                        retrofitPep.create(PesApi.class).reform(req, req.getProblemUuid())
                                .enqueue(new CallBackAdapter<Object>(VideoTaskSubmitPresenter.this) {
                            @Override
                            public void onSuccess(Object data) {
                                ((VideoTaskSubmitContract.View) getView()).onSubmit();
                            }

                            @Override
                            public void onFail(ExceptionEntity exceptionEntity) {
                                ((VideoTaskSubmitContract.View) getView()).onSubmitFail(exceptionEntity.getError());
                            }
                        });
                    }
                });
            } else {
                //没有retrofit，可能STP配置文件有问题，获取不到ip地址
                ((VideoTaskSubmitContract.View) getView()).onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
