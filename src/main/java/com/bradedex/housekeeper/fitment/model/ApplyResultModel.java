/*
 * Model for the application-result screen. It loads the fitment detail, uploads result photos,
 * submits the result and marks the fitment finished. The detail, result and finish requests go
 * through HttpMethods with ProgressSubscriber, so failures arrive as a server code plus message.
 * The photo upload talks to OkGo directly and reads errcode, data and imageUrl from the JSON
 * itself.
 */
package com.bradedex.housekeeper.fitment.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;
import com.bradedex.housekeeper.fitment.constract.ApplyResultConstract;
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
import java.util.SortedMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyResultModel implements ApplyResultConstract.Model {

    /**
     * Passed to every ProgressSubscriber for its network-error toasts.
     */
    private Context context;

    public ApplyResultModel( Context context) {
        this.context = context;
    }

    /**
     * 获取数据
     *
     * @param fitmentId
     * @param persenter
     */
    @Override
    public void getData(String fitmentId,final ApplyResultConstract.Persenter persenter) {
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener< ApplyBean>() {
            @Override
            public void onNext(ApplyBean bean) {
                // A null detail is silently dropped.
                if (bean!=null){
                    persenter.getDataResultNext(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                persenter.getDataResultError(code,message);
            }
        };
        HttpMethods.getInstance().getFitmentDetail(new ProgressSubscriber(getTopMovieOnNext, context), fitmentId);


    }

    /**
     * 提交图片
     *
     * @param files
     * @param persenter
     */
    @Override
    public void submitResource(List<File> files, final ApplyResultConstract.Persenter persenter) {
        // Multipart POST with all files under the field ImgeData; the response body arrives as a
        // String in onSuccess.
        OkGo.post(Constant.decoration+"imageController/addImageArray")
                .addFileParams("ImgeData",files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // errcode 200 is the only success. Other codes are forwarded as text,
                            // so 500 becomes "500" with the upload-failed message.
                            if (jsonObject.getInt("errcode")==200){
                                JSONObject jsonObject1=new JSONObject(jsonObject.getString("data"));
                                String path=jsonObject1.getString("imageUrl");
                                // An empty or one-character imageUrl is reported as an upload
                                // failure.
                                if (!StringUtils.isEmpty(path)&&path.length()>1){
                                    // Removes the leading character, then splits on commas, so
                                    // ",x.jpg,y.jpg" yields ["x.jpg", "y.jpg"]. Arrays.asList
                                    // gives a fixed-size list.
                                    String imagePath=path.substring(1);
                                    LogUtil.showLog(imagePath+"返回图片");
                                    persenter.submitResourceNext(Arrays.asList(imagePath.split(",")));
                                }else {
                                    persenter.submitResourceError("400","上传失败");
                                }
                            }else {
                                persenter.submitResourceError("" + jsonObject.getInt("errcode"),"上传失败");
                            }
                        } catch (JSONException e) {
                            // JSON parse errors and missing keys are reported as "400".
                            persenter.submitResourceError("400","上传失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calls the base StringCallback handler first, then reports "400". Network
                        // and HTTP errors therefore share the code used for parse errors.
                        super.onError(call, response, e);
                        persenter.submitResourceError("400","上传失败");
                    }
                });


    }

    /**
     * 提交数据
     *
     * @param httpApplyResultBean
     * @param persenter
     */
    @Override
    public void submitData(HttpApplyResultBean httpApplyResultBean, final ApplyResultConstract.Persenter persenter) {
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                persenter.submitDataResultNext(true);
            }

            @Override
            public void onError(String code, String message) {
                persenter.submitDataResultError(code, message);
            }
        };
        // The result payload goes to applyResult; the outcome surfaces through
        // submitDataResultNext or submitDataResultError.
        HttpMethods.getInstance().applyResult(new ProgressSubscriber(getTopMovieOnNext, context), httpApplyResultBean);


    }

    /**
     * 提交数据
     *
     * @param
     * @param persenter
     */
    @Override
    public void submitFinish(SortedMap<String, String> httpApplyResultBean, final ApplyResultConstract.Persenter persenter) {
        // A separate listener, so finish outcomes go to submitFinishResultNext and
        // submitFinishResultError rather than the submit callbacks.
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                persenter.submitFinishResultNext(true);
            }

            @Override
            public void onError(String code, String message) {
                persenter.submitFinishResultError(code, message);
            }
        };
        // The SortedMap is handed to applyFinish unchanged.
        HttpMethods.getInstance().applyFinish(new ProgressSubscriber(getTopMovieOnNext, context), httpApplyResultBean);


    }
}
