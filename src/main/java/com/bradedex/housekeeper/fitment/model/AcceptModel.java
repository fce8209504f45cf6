/*
 * Model for the acceptance screen. It loads an acceptance detail, uploads photos and submits the
 * audit, reporting every outcome back to the presenter passed in. The two HttpMethods calls go
 * through ProgressSubscriber, which unwraps the HttpResult and supplies a code and message on
 * failure. The photo upload uses OkGo directly and parses the JSON response itself. Context is
 * kept only to build those subscribers, which use it for toasts.
 */
package com.bradedex.housekeeper.fitment.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;
import com.bradedex.housekeeper.fitment.constract.AcceptAginConstract;
import com.bradedex.housekeeper.fitment.http.HttpMethods;
import com.bradedex.housekeeper.fitment.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptModel implements AcceptAginConstract.Model {

    /**
     * Handed to each ProgressSubscriber so that network errors can show a toast.
     */
    private Context context;

    public AcceptModel(Context context) {
        this.context = context;
    }

    /**
     * 提交资源
     *
     * @param files
     * @param persenter
     */
    @Override
    public void submitResource(List<File> files, final AcceptAginConstract.Persenter persenter) {

        // Sends every file under the same form field ImgeData in one multipart POST; OkGo calls
        // back once the request finishes.
        OkGo.post(Constant.decoration+"imageController/addImageArray")
                .addFileParams("ImgeData",files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // Only errcode 200 counts as success; any other code is passed on with
                            // a fixed upload-failed message.
                            if (jsonObject.getInt("errcode")==200){
                                JSONObject jsonObject1=new JSONObject(jsonObject.getString("data"));
                                String path=jsonObject1.getString("imageUrl");
                                // If imageUrl is empty or a single character, the upload is
                                // reported as failed.
                                if (!StringUtils.isEmpty(path)&&path.length()>1){
                                    // Drops the first character and splits the rest on commas, so
                                    // ",a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"].
                                    String imagePath=path.substring(1);
                                    LogUtil.showLog(imagePath+"返回图片");
                                    persenter.submitResourceNext(Arrays.asList(imagePath.split(",")));
                                }else {
                                    persenter.submitResourceError("400","上传失败");
                                }
                            }else {
                                persenter.submitResourceError(jsonObject.getInt("errcode")+"","上传失败");
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key lands here and is reported as code
                            // "400".
                            persenter.submitResourceError("400","上传失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport and HTTP failures are also mapped to "400", so the presenter
                        // cannot tell them apart from parse errors.
                        persenter.submitResourceError("400","上传失败");
                    }
                });
    }

    /**
     * 获取数据
     *
     * @param map
     * @param persenter
     */
    @Override
    public void getData(Map<String, String> map, final AcceptAginConstract.Persenter persenter) {
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener<AcceptBean>() {
            @Override
            public void onNext(AcceptBean bean) {
                // A null payload is dropped, so the presenter then gets neither callback.
                if (bean != null) {
                    persenter.getDataResultNext(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                persenter.getDataResultError(code, message);
            }
        };
        HttpMethods.getInstance().getFitmentAcceptDetail(new ProgressSubscriber(getTopMovieOnNext, context), map);
    }

    /**
     * 提交数据
     *
     * @param httpAcceptBean
     * @param persenter
     */
    @Override
    public void submitData(HttpAcceptBean httpAcceptBean, final AcceptAginConstract.Persenter persenter) {
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                // Reports true whatever Boolean the server returned, including null; failure
                // arrives only through onError.
                persenter.submitDataResultNext(true);
            }

            @Override
            public void onError(String code, String message) {
                persenter.submitDataResultError(code, message);
            }
        };
        HttpMethods.getInstance().AcceptAudit(new ProgressSubscriber(getTopMovieOnNext, context), httpAcceptBean);


    }
}
