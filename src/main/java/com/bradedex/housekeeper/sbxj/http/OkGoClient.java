/*
 * Uploads image files over HTTP multipart POST, either asynchronously through a listener or
 * synchronously with the data returned. The single-file and multi-file calls both go into
 * startUploadFile, which sends the list under the "ImgeData" part and parses the JSON reply with
 * Gson into UploadFileBean; only errcode 200 counts as success. syncUploadFile posts to a
 * different endpoint with a userId header, blocks the calling thread and returns null on failure.
 * One shared instance holds a main-looper Handler, which delivers the asynchronous success
 * callback.
 */
package com.bradedex.housekeeper.sbxj.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.Config.UrlConfig;
import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 网络请求 OKgo
 */
public class OkGoClient {

    private static OkGoClient okGoClient;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread the
     * HTTP callback arrives on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static OkGoClient Instance() {
        if (okGoClient == null) {
            synchronized (OkGoClient.class) {
                if (okGoClient == null) {
                    okGoClient = new OkGoClient();
                }
            }
        }
        return okGoClient;
    }


    /**
     * Each asynchronous upload ends in exactly one of these calls: success only after errcode 200
     * is parsed, error for every other outcome.
     */
    public interface IOnUploadFileListener {
        void onSuccess(UploadFileBean.DataBean dataBean);

        void onError(String msg);
    }

    /**
     * 上传文件(单)
     *
     * @param file               file
     * @param onUploadFileListener 回调
     */
    public void uploadFile(File file, IOnUploadFileListener onUploadFileListener) {
        // Wraps the single file in a one-element list so both public entry points share the same
        // request code.
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        startUploadFile(fileList, onUploadFileListener);
    }

    /**
     * 上传文件(多)
     *
     * @param fileList             文件列表
     * @param onUploadFileListener 回调
     */
    public void uploadFiles(List<File> fileList, IOnUploadFileListener onUploadFileListener) {
        startUploadFile(fileList, onUploadFileListener);
    }


    /**
     * 上传文件
     */
    private void startUploadFile(List<File> fileList, final IOnUploadFileListener onUploadFileListener) {
        ((PostRequest) OkGo.post(Constant.decoration+"imageController/addImageArray")    // 请求方式和请求url
                .addFileParams("ImgeData", fileList))
                .execute(new StringCallback()
                {
                    // Reached on HTTP success only; the body still has to pass the JSON and
                    // errcode checks before the listener hears of success.
                    @Override
                    public void onSuccess(String content, Call call, Response response)
                    {
                        try {
                            // Malformed JSON makes Gson throw; the catch below turns that into the
                            // same error callback as a non-200 errcode.
                            final UploadFileBean uploadFileBean = new Gson().fromJson(content, UploadFileBean.class);
                            // For example, a reply with errcode 500 parses but fails this test and
                            // falls through to onError.
                            if (uploadFileBean != null && uploadFileBean.getErrcode() == 200) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onUploadFileListener.onSuccess(uploadFileBean.getData());
                                    }
                                });
                                // Returning here stops the code from also reaching the error
                                // callback after success has been posted.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached for a null bean, an errcode other than 200 or a parse exception;
                        // it is called directly, not through the handler.
                        onUploadFileListener.onError("上传图片后台返回错误");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The super call keeps OkGo's default error handling before the listener
                        // is told.
                        super.onError(call, response, e);
                        onUploadFileListener.onError("上传图片网络错误");
                    }
                });
    }


    /**
     * 同步上传文件(多)
     *
     * @param fileList 文件列表
     */
    public UploadFileBean.DataBean syncUploadFile(List<File> fileList) {
        // execute() blocks until the response arrives, so call this method from a background
        // thread.
        try {
            // Appending "" turns the ticket into a String header value; a null ticket would become
            // the text "null".
            Response response = ((PostRequest) OkGo.post(UrlConfig.getHousefix() + "file/uploadImages")    // 请求方式和请求url
                    .headers("userId", CommonlyUtils.getTicket(MyApplication.getInstance().getApplicationContext()) + ""))
                    .addFileParams("file", fileList)
                    .execute();
            // A non-2xx status skips parsing entirely and ends in the null return.
            if (response.isSuccessful()) {
                // string() reads the whole body into memory, and the body can be read only once.
                UploadFileBean uploadFileBean = new Gson().fromJson(response.body().string(), UploadFileBean.class);
                if (uploadFileBean != null && uploadFileBean.getErrcode() == 200) {
                    return uploadFileBean.getData();
                }
            } else {
                response.body().close();
            }
            // Logged for both a failed HTTP status and an errcode other than 200.
            Log.i("===>", "上传图片后台返回错误");
        } catch (IOException e) {
            // Only IOException is caught here; an exception thrown by Gson for malformed JSON
            // reaches the caller.
            Log.d("===>", "syncUploadFile: error:" + e.getMessage());
            e.printStackTrace();
        }
        // Null is the only failure signal, so callers must check for it before using the data.
        return null;
    }
}
