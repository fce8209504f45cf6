/*
 * Submits a scanned pass code to the passManagement/scanCode endpoint and reports the outcome to
 * InputCodeView. The request is a signed OkGo POST with caching disabled. The raw JSON response is
 * parsed by hand into three outcomes: success with data, a code-9999 message shown in a one-button
 * dialog, or a toast with the first entry of the errors array. Parse exceptions and network errors
 * become failure messages.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.view.InputCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.SortedMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ToastUtils;

public class InputCodePresenter extends BasePresenter<InputCodeView> {

    /**
     * Used to build the dialog, resolve the button text and show the toasts.
     */
    private Context context;
    public InputCodePresenter(Context context) {
        this.context = context;
    }

    public void pass(SortedMap<String, String> param) {
        // Nothing is sent when no view is attached.
        if(mView !=null){
            mView.showLoading();
            // The signature header is computed from the same param map that is sent as form
            // parameters, so the map must stay unchanged between these two calls.
            PostRequest request = OkGo.post(UrlConfig.getRELEASE()+ "passManagement/scanCode")
                    .headers("signature", SignHousing.createSign(param))
                    .params(param);
            // NO_CACHE sends every scan to the server instead of reusing a stored response.
            request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Loading is hidden before parsing, so it is dismissed whichever branch
                    // follows, the catch included.
                    mView.hideLoading();
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        // Success needs code 200 and non-empty data that is a JSON object. For
                        // example, {"code":200,"data":{"result":1}} passes, while data given as a
                        // string or array fails optJSONObject and falls to the later branches.
                        if (jsonObject.optInt("code")==200 &&
                                        jsonObject.optJSONObject("data") != null &&
                                        !jsonObject.optString("data").isEmpty() &&
                                        jsonObject.optJSONObject("data").optString("result") != null){

                            // The view receives data as its raw JSON text, not as a parsed object.
                            mView.codeResult(true,jsonObject.getString("data"),"验证成功");
                        }else if (jsonObject.optInt("code")==9999){

                            // For code 9999 the message comes from msg and is shown in a dialog
                            // instead of being sent to the view, so codeResult is not called on
                            // this path.
                            String msgerror = jsonObject.optString("msg");

                            CustomsDialog customsDialog = new CustomsDialog(context);
                            customsDialog.setMessage(msgerror);
                            // The only button closes the dialog; setNoGone is called after MyShow.
                            customsDialog.setYesOnclickListener(context.getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    customsDialog.dismiss();
                                }
                            });
                            customsDialog.MyShow();
                            customsDialog.setNoGone();
                        }else{
                            // Any other code is read from an errors array, and only the msg of its
                            // first entry is shown.
                            JSONArray jsonArray = jsonObject.optJSONArray("errors");
                            JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                            ToastUtils.show(context, jsonObject1.optString("msg"));
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing field reports failure to the view with null
                        // data.
                        mView.codeResult(false,null,"验证失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Transport failures never reach codeResult; only loading is hidden and a
                    // network-error toast is shown.
                    super.onError(call, response, e);
                    mView.hideLoading();
                    ToastUtils.show(context,"网络错误");
                }
            });
        }
    }
}
