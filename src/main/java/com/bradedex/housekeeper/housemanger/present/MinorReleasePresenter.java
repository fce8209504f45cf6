/*
 * Drives the minor-release pass screen. pass submits a form map and pslPassDic loads list data.
 * Both post to the release service with a signature header that SignHousing computes from the same
 * sorted map that is sent as parameters. Both return early without a request when no view is
 * attached, show loading before the call, and hide it first in either callback. Responses are read
 * with org.json for their code field: 200 means success, and other codes or any exception become
 * toasts through the stored Context.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.bean.MinorReleaseData;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.view.MinorReleaseView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ToastUtils;

public class MinorReleasePresenter extends BasePresenter<MinorReleaseView> {
    /**
     * Used only to show toasts, and held for as long as the presenter lives.
     */
    private Context context;

    public MinorReleasePresenter(Context context) {
        this.context = context;
    }

    /**
     * The same map is both signed and sent as the parameters, so the signature header always
     * covers exactly the fields in the body.
     */
    public void pass(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        } else {
            return;
        }

        OkGo.<String>post(UrlConfig.getRELEASE() + "passManagement/pslPass")
                .headers("signature", SignHousing.createSign(map))
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // errors stays empty unless the body has a non-empty errors array; in
                            // that case the first entry's msg is used. getString throws if that
                            // entry has no msg, and the exception falls through to the
                            // network-error toast.
                            String errors = "";
                            JSONArray jsonArray = jsonObject.optJSONArray("errors");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                errors = jsonArray.optJSONObject(0).getString("msg");
                            }
                            int code = jsonObject.optInt("code");
                            // Success needs both code 200 and data.result true. For example,
                            // {"code":200,"data":{"result":false}} toasts failure, and a 200 body
                            // with no data object shows no toast at all.
                            if (code == 200) {
                                JSONObject jsonData = jsonObject.optJSONObject("data");
                                if (jsonData != null) {
                                    boolean result = jsonData.optBoolean("result", false);
                                    if (result) {
                                        if (mView != null) {
                                            mView.openSuccess(true);
                                        }
                                        ToastUtils.show(context, "生成报事成功");
                                    } else {
                                        ToastUtils.show(context, "生成报事失败");
                                    }
                                }
                            } else {
                                ToastUtils.show(context, errors);
                            }
                        } catch (Exception e) {
                            ToastUtils.show(context, "网络错误");
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ToastUtils.show(context, "网络错误");
                    }
                });

    }

    /**
     * Signs an empty sorted map, so the request sends no form fields, only the signature computed
     * for an empty map.
     */
    public void pslPassDic() {
        SortedMap<String, String> mapSign = new TreeMap<>();
        if (mView != null) {
            mView.showLoading();
        } else {
            return;
        }
        OkGo.<String>post(UrlConfig.getRELEASE() + "passManagement/pslPassDic")
                .headers("signature", SignHousing.createSign(mapSign))
                .params(mapSign)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Unlike pass, the error text here comes from the top-level msg field
                            // rather than from an errors array.
                            String errors = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                // On code 200 the whole body is parsed a second time with Gson
                                // into MinorReleaseData and passed to setListData.
                                MinorReleaseData result = gson.fromJson(s, MinorReleaseData.class);
                                if (mView != null) {
                                    mView.setListData(result);
                                }
                            } else {
                                ToastUtils.show(context, errors);
                            }
                        } catch (Exception e) {
                            ToastUtils.show(context, "网络错误");
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ToastUtils.show(context, "网络错误");
                    }
                });

    }

}
