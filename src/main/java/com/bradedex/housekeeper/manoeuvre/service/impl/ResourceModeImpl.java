/*
 * Model for the resource step. getResource uploads a local file as multipart form data through
 * OkGo and hands the server's data string to the presenter. execute and reportGps go through
 * HttpMethods as in the judge model. The upload does not use ProgressSubscriber, so it builds its
 * own error codes and messages.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.ResourceContract;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class ResourceModeImpl implements ResourceContract.Model{
    /**
     * Package-private; only the ProgressSubscriber calls use it, not the OkGo upload.
     */
    Context context;

    public ResourceModeImpl(Context content){
        this.context=content;

    }

    @Override
    public void getResource(String path, final ResourceContract.Persenter persenter) {
        // The upload endpoint is built from the Constant.emergency base.
        final String url = Constant.emergency+"file/upload";

        // The path is not checked here; OkGo sends the File as the form field named file.
        final File file = new File(path);
        // The request is tagged with this model, so OkGo can cancel it by the same tag.
        OkGo.post(url)
                .tag(this)
                .params("file", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("wjx",s + "成功");
                        // Parsed with the raw HttpResult class, and the data is passed on without
                        // checking the success flag.
                        HttpResult<String> result = GsonUtils.parseFromJson(s, HttpResult.class);
                        persenter.getResourceListonNext(result.getData());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call,response,e);
                        // With a response, the HTTP status code and the exception message become
                        // the error. Without one, a connection-error message with an empty code is
                        // sent.
                        if(response!=null){
                            Log.i("wjx",e.getLocalizedMessage()+response.code()+"失败") ;
                            Log.i("wjx",response.toString()) ;
                            persenter.getResourceListonError(""+response.code(),""+e.getLocalizedMessage());
                        }else{
                            persenter.getResourceListonError("","服务器链接错误，请重试");
                        }
                    }
                });

    }

    /**
     * Same flow as JudgeModeImpl.execute: the StepBean or the error goes to the presenter.
     */
    @Override
    public void execute(HttpResourceBean httpResourceBean, final ResourceContract.Persenter persenter) {
        SubscriberOnNextListener<StepBean> subscriberOnNextListener = new SubscriberOnNextListener<StepBean>() {
            @Override
            public void onNext(StepBean stepBean) {
                persenter.executeNext(stepBean);
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.executeError(Code,msg);
            }
        };
        HttpMethods.getInstance().execute(new ProgressSubscriber<StepBean>(subscriberOnNextListener,context),httpResourceBean);
    }

    /**
     * Only logs the reply under gps2; the presenter is never told.
     */
    @Override
    public void reportGps(GpsBean gpsBean) {
        SubscriberOnNextListener<String> subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                Log.d("gps2","reportGps info: "+string);
            }
            @Override
            public void onError(String Code, String msg) {
                Log.d("gps2","reportGps Code: "+Code+" Msg: "+msg);
            }
        };
        HttpMethods.getInstance().reportGps(new ProgressSubscriber<String>(subscriberOnNextListener, context), gpsBean);
    }
}
