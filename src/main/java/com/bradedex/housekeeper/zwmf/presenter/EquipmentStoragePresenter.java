/*
 * Uploads selected photos and submits a new-equipment request. upImage posts every selected image
 * in one multipart request with xUtils to the ZWMF equipment/uploadAttachment endpoint. It parses
 * the JSON reply with Gson and passes the returned attachment data back to the view as a JSON
 * string. submit sends an AddEquipmentReq through ZWMFHttpMethods and reports the AddBean or the
 * error to the view. Both methods show loading before the request and hide it when the request
 * finishes.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.storage.net.HttpResult;
import com.bradedex.housekeeper.zwmf.bean.AddBean;
import com.bradedex.housekeeper.zwmf.bean.UplFileBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentStorageContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.AddEquipmentReq;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import www.bradedex.com.library.Config.UrlConfig;

public class EquipmentStoragePresenter extends BasePresenter<EquipmentStorageContract.DataView>
        implements EquipmentStorageContract.Persenter {

    private Context context;

    public EquipmentStoragePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void upImage(List<LocalMedia> medias) {
        if (mView != null) {
            mView.showLoading();
        }
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // Each file goes under its own part name built from its index, so three images are sent as
        // key0, key1 and key2. The compressed copy is preferred, then the real path, and getPath()
        // is used when both are empty.
        for (int i = 0; i < medias.size(); i++) {
            LocalMedia localMedia = medias.get(i);
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                params.addBodyParameter("key" + i, new File(localMedia.getCompressPath()));
            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                params.addBodyParameter("key" + i, new File(localMedia.getRealPath()));
            } else {
                params.addBodyParameter("key" + i, new File(localMedia.getPath()));
            }
        }

        // The constructor argument is the connection timeout in milliseconds, here 200 seconds.
        com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils(
                200000);

        // The upload URL is the base from UrlConfig followed directly by the endpoint path, with
        // no separator added between them.
        String ip = UrlConfig.getZwmf();
        httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
                ip + "equipment/uploadAttachment",
                params,
                new com.lidroid.xutils.http.callback.RequestCallBack<String>() {
                    @Override
                    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
                        Log.e("zq", responseInfo.result);
                        try {
                            Gson gson = new Gson();
                            UplFileBean bean = gson.fromJson(responseInfo.result, UplFileBean.class);
                            // Success needs both a code of 200 and isServiceSuccess(); in every
                            // other case the first entry of getErrors() supplies the toast text. A
                            // non-numeric code, an empty or null error list, or a null data field
                            // throws, and the catch below prints the stack trace and toasts a notice.
                            if (Integer.valueOf(bean.getCode()) == 200) {
                                if (bean.isServiceSuccess()) {
                                    // The nested data is serialized again, so the view receives
                                    // JSON text rather than a bean.
                                    mView.upImgNext(new Gson().toJson(bean.getData().getData()));
                                } else {
                                    HttpResult.ErrorsBean err = (HttpResult.ErrorsBean) bean.getErrors().get(0);
                                    ToastUtil.toast(context, err.getMsg());
                                }
                            } else {
                                HttpResult.ErrorsBean err = (HttpResult.ErrorsBean) bean.getErrors().get(0);
                                ToastUtil.toast(context, err.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toast(context, "图片上传失败");
                        }
                        // Runs after the try/catch, so the loading indicator is hidden whether
                        // parsing succeeded, reported an error or threw.
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
                        // On a transport failure the library's message string is shown unchanged.
                        ToastUtil.toast(context, s);
                        mView.hideLoading();
                    }


                });
    }

    /**
     * Follows the same pattern as the list presenters: loading is shown first, a non-null AddBean
     * goes to submitSuccess, and errors are toasted and forwarded with their code and message.
     */
    @Override
    public void submit(AddEquipmentReq addEquipmentReq) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<AddBean>() {
            @Override
            public void onNext(AddBean bean) {
                if (bean != null) {
                    if (mView != null) {
                        mView.submitSuccess(bean);
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String messgae) {
                ToastUtil.toast(context, messgae);
                if (mView != null) {
                    mView.onError(errorCode, messgae);
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().AddEquipment(new ZWMFProgressSubscriber(onNextListener, context), addEquipmentReq);
    }
}
