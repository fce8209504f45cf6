/*
 * Presenter for the offline submit flow that talks to the pes service and reports results to the
 * contract view. Each network call first asks HiServiceManager for the pes Retrofit instance
 * through a callback, then enqueues a request and maps the outcome onto view callbacks. Photo
 * uploads run in an AsyncTask that prepares a JPEG body off the main thread and, in onPostExecute,
 * posts it as a multipart part. The latest task is kept so that detachView can cancel it.
 */
package hik.business.bbg.pephone.offline.submit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PatrolCallback;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.api.ResCode;
import hik.business.bbg.pephone.bean.DefaultPeople;
import hik.business.bbg.pephone.bean.Req.ReqOfflineSubmit;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SubmitPresenter extends BasePresenterImpl<SubmitContract.View>
        implements SubmitContract.Presenter {

    /**
     * Holds only the most recent upload task; each upload call replaces it, so detachView cancels
     * that one alone.
     */
    private CompressAndUploadTask task;

    @Override
    public void detachView() {
        super.detachView();

        if (task != null) {
            // Cancelling a task whose onPostExecute has not yet run makes AsyncTask skip it, so no
            // upload request is enqueued for a detached view.
            task.cancel(true);
        }
    }

    @Override
    public SubmitContract.View setView() {
        return new DefaultApplyContractView();
    }

    @Override
    public void getDefaultReformerAndCopyTo(String orgIndexCode) {
        HiServiceManager.getInstance().getPesRetrofit("pes",
                retrofit -> {
                    if (retrofit != null) {
                        retrofit.create(PesApiV_1_1.class)
                                .getDefaultReformerAndCopyTo(orgIndexCode)
                                .enqueue(new PatrolCallback<BaseHttpObj<DefaultPeople>>() {
                                    @Override
                                    public void onFailure(Call<BaseHttpObj<DefaultPeople>> call, Throwable t) {

                                    }

                                    @Override
                                    public void onSuccess(Response<BaseHttpObj<DefaultPeople>> response, BaseHttpObj<DefaultPeople> body) {
                                        // the defaults only fill what the user hasn't chosen; none leaves the choice to them
                                        if (body != null && ResCode.SUCCESS.equals(body.getCode()) && body.getData() != null) {
                                            getView().onGetDefault(body.getData());
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void upload(int index, String path) {
        // Starts a fresh task per call; index travels with it so that onUploadSuccess can tell the
        // view which slot the returned data belongs to.
        task = new CompressAndUploadTask(index, path);
        task.execute();
    }

    @Override
    public void submit(ReqOfflineSubmit requst) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class)
                        .spotSubmit(requst)
                        .enqueue(new PatrolCallback<BaseHttpObj<Object>>() {
                            @Override
                            public void onSuccess(Response<BaseHttpObj<Object>> response, BaseHttpObj<Object> body) {
                                // Only a success code reaches onSubmitSuccess; otherwise the wait
                                // indicator is hidden and the server's description is shown,
                                // falling back to a generic failure string when the body is null.
                                if (body != null && ResCode.SUCCESS.equals(body.getCode())) {
                                    getView().onSubmitSuccess();

                                    return;
                                }

                                getView().hideWait();
                                getView().onSubmitFail(body == null ? getContext()
                                        .getString(R.string.bbg_pephone_old_submit_fail) : body.getMsg());
                            }

                            @Override
                            public void onFailure(Call<BaseHttpObj<Object>> call, Throwable t) {
                                getView().hideWait();
                                getView().onSubmitFail(getContext()
                                        .getString(R.string.bbg_pephone_old_submit_fail));
                            }
                        });

                return;
            }

            // Reached when no Retrofit instance could be obtained, so the request was never sent.
            getView().hideWait();
            getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
        });
    }

    /**
     * Builds the request body on a background thread, then returns to the main thread to send it.
     */
    class CompressAndUploadTask extends AsyncTask<Void, Void, RequestBody> {
        int index;
        private String path;

        CompressAndUploadTask(int index, String path) {
            this.index = index;
            this.path = path;
        }

        @Override
        protected RequestBody doInBackground(Void... aVoid) {
            File file = new File(path);

            GLog.i("CompressAndUploadTask", "file.length(): " + file.length());

            RequestBody fileBody;

            // Files over 1,048,576 bytes are decoded and re-encoded as JPEG to shrink them;
            // smaller files are streamed from disk unchanged and labelled image/jpeg.
            if (file.length() > 1024 * 1024) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                byte[] data = compress(bitmap);

                GLog.i("CompressAndUploadTask", "dataLength: " + data.length);

                fileBody = RequestBody.create(MediaType.parse("image/jpeg"), data);
                return fileBody;
            }

            GLog.i("CompressAndUploadTask", "dataLength: " + file.length());

            fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return fileBody;
        }

        /**
         * Encodes at quality 100 and, while the output stays above 1,048,576 bytes, halves the
         * quality and re-encodes into the cleared stream. Integer halving gives 50, 25, then 12,
         * and the loop stops after the 12 pass because 12 < 25. At most four encodes run, and the
         * result may still exceed the limit.
         */
        private byte[] compress(Bitmap bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int quality = 100;

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            while ((baos.size() > 1024 * 1024)) {
                // The reset is needed because compress appends to the stream; without it the new
                // encoding would follow the old one.
                baos.reset();

                quality /= 2;

                GLog.i("CompressAndUploadTask", "compress quality: " + quality);

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                if (quality < 25) {
                    break;
                }
            }

            return baos.toByteArray();
        }

        @Override
        protected void onPostExecute(RequestBody requestBody) {
            super.onPostExecute(requestBody);

            HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
                if (retrofit != null) {
                    // The body is sent as form field "picture" with file name "picture".
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", "picture", requestBody);

                    retrofit.create(PesApi.class)
                            .uploadPic(filePart).enqueue(new PatrolCallback<BaseHttpObj<String>>() {
                        @Override
                        public void onSuccess(Response<BaseHttpObj<String>> response, BaseHttpObj<String> body) {
                            // Success passes the task's index and the returned data to the view; a
                            // non-success code, a null body or a transport failure hides the wait
                            // indicator and reports the generic upload failure string.
                            if (body != null && ResCode.SUCCESS.equals(body.getCode())) {
                                getView().onUploadSuccess(index, body.getData());

                                return;
                            }

                            getView().hideWait();
                            getView().onUploadFail(getContext().getString(R.string.bbg_pephone_old_upload_pic_fail));
                        }

                        @Override
                        public void onFailure(Call<BaseHttpObj<String>> call, Throwable t) {
                            getView().hideWait();
                            getView().onUploadFail(getContext().getString(R.string.bbg_pephone_old_upload_pic_fail));
                        }
                    });

                    return;
                }

                getView().hideWait();
                getView().onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            });
        }
    }
}
