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
import hik.business.bbg.pephone.bean.ResponseRsBean;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.commonlib.network.RetrofitCallbackAdapter;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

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

                Call<ResponseRsBean<String>> callTwo = retrofit.create(PesApi.class).uploadPic(body);
                // The index is captured by the callback and passed back unchanged, so the view
                // knows which picture entry receives the returned URL.
                callTwo.enqueue(new RetrofitCallbackAdapter<ResponseRsBean<String>>(getContext()) {
                    @Override
                    public void onSuccess(Call<ResponseRsBean<String>> call, Response<ResponseRsBean<String>> response) {
                        ((VideoTaskSubmitContract.View) getView()).onUploadImage(index, response.body().result);
                    }

                    @Override
                    public void onFail(Call<ResponseRsBean<String>> call, Throwable t, boolean isCancel) {
                        ((VideoTaskSubmitContract.View) getView()).onUploadImageFail(isCancel ? "取消整改" : t.getMessage());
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
                        Call<ResponseRsBean<Object>> call = retrofitPep.create(PesApi.class).reform(req, req.getProblemUuid());
                        call.enqueue(new RetrofitCallbackAdapter<ResponseRsBean<Object>>(getContext()) {

                            @Override
                            public void onSuccess(Call<ResponseRsBean<Object>> call, Response<ResponseRsBean<Object>> response) {
                                ((VideoTaskSubmitContract.View) getView()).onSubmit();

                            }

                            @Override
                            public void onFail(Call<ResponseRsBean<Object>> call, Throwable t, boolean isCancel) {
                                ((VideoTaskSubmitContract.View) getView()).onSubmitFail(isCancel ? "取消提交" : t.getMessage());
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
