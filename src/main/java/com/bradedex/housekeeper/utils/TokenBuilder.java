/*
 * Gets a session token for another platform in two network steps. First it posts the signed user
 * id, login session and app key to obtain an openId. Then it posts that openId with the user's
 * project id to tokenUrl to obtain a sessionId. The Builder collects the inputs, and getAppOauth
 * starts the chain. On success the sessionId is saved in shared preferences under putKey and
 * passed to the listener's onToken. Failures mostly just show toasts; the listener only hears
 * about failures in the second step.
 */
package com.bradedex.housekeeper.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;

/*获取token访问工具类*/
public class TokenBuilder {

    private Context mContext;
    /**
     * Preference key under which the final sessionId is stored.
     */
    private String putKey;
    private String key;
    private String login_session;
    /**
     * Used as a plain prefix to "appController/getToken", so it must end with its own path
     * separator.
     */
    private String tokenUrl;
    private OnTokenListener listener;

    /**
     * Copies every Builder field without checks. A missing listener, context or url only shows up
     * once the flow reaches the code that uses it.
     */
    private TokenBuilder(Builder builder) {
        this.mContext = builder.mContext;
        this.putKey = builder.putKey;
        this.tokenUrl = builder.tokenUrl;
        this.listener = builder.listener;
        this.key = builder.key;
        this.login_session = builder.login_session;
    }

    public static class Builder {
        private Context mContext;
        private String putKey;
        private String key;
        private String login_session;
        private String tokenUrl;
        private OnTokenListener listener;

        public Builder mContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder putKey(String putKey) {
            this.putKey = putKey;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder loginSession(String login_session) {
            this.login_session = login_session;
            return this;
        }

        public Builder tokenUrl(String tokenUrl) {
            this.tokenUrl = tokenUrl;
            return this;
        }

        public Builder listener(OnTokenListener listener) {
            this.listener = listener;
            return this;
        }

        public TokenBuilder build() {
            return new TokenBuilder(this);
        }

    }

    /**
     * onToken receives the sessionId from the second request. error is called only for a bad
     * errcode or a parse exception in that second request.
     */
    public interface OnTokenListener {
        void onToken(String token);
        void error();
    }

    /**
     * 获取token的整个流程
     */
    public void getAppOauth() {
        // With no connection nothing is sent and the listener is not called. Only a dialog is
        // shown, which needs a Context that can host a window.
        if (NetWorksUtils.isConnected(mContext)) {
            // The TreeMap keeps the keys sorted (appKey, sessionId, userId), so createSign always
            // sees them in the same order.
            SortedMap<String, String> params = new TreeMap<>();
            params.put("userId", MyApplication.getUserId_2());
            params.put("sessionId", login_session);
            params.put("appKey", key);
            getMapPoint(params);
        } else {
            new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络请求失败，请检查网络再试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    public void getMapPoint(SortedMap<String, String> params) {
        // The signature travels as a header together with uid, and the same params go in the
        // request body.
        String sign = MyApplication.createSign(params);
        String url = UrlConfig.getAppUrl() + "Appinterface/platformOauth";
        OkGo.post(url).headers("signature", sign).headers("uid", MyApplication.getUserId_2()).params(params).execute(new StringCallback() {
             @Override
             public void onSuccess(String s, Call call, Response response) {
                 try {
                     Log.e("getMapPoint", s);
                     // Any errcode other than "1" stops here with a toast and no listener call.
                     // This includes a body that isn't JSON, for which getErrorCode returns "".
                     if (com.blankj.utilcode.util.StringUtils.isEmpty(getErrorCode(s)) || !getErrorCode(s).equals("1")) {
                         ToastUtils.showShort(R.string.authorization_error);
                         return;
                     }
                     Gson gson = new Gson();
                     HttpResult<OpenIdBean> result = gson.fromJson(s, new TypeToken<HttpResult<OpenIdBean>>() {
                     }.getType());
                     if (result == null || result.getData() == null) {
                         ToastUtils.showShort(R.string.authorization_error);
                         return;
                     }
                     String openId = result.getData().getOpenId();
                     getTokenData(openId);
                 } catch (Exception e) {
                     Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                     ToastUtils.showShort(R.string.analysis_error);
                 }
             }

             // A network failure in the first step only shows a toast; the listener is not
             // notified.
             @Override
             public void onError(Call call, Response response, Exception e) {
                 super.onError(call, response, e);
                 ToastUtils.showShort(R.string.net_error);
             }
         });
    }

    private void getTokenData(String openId) {
        UserInfo userInfo = www.jinke.com.library.utils.CommonlyUtils.getUserInfo(mContext);
        // Unlike getMapPoint, this request carries no signature header. projectId is the left org
        // id from the stored user info.
        OkGo.post(tokenUrl + "appController/getToken")
                .params("openId", openId)
                .params("projectId", userInfo.getLeftOrgId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // 响应中含有sessionId，只记录错误码
                            Log.e("getTokenData", "errcode: " + getErrorCode(s));

                            if (com.blankj.utilcode.util.StringUtils.isEmpty(getErrorCode(s)) || !getErrorCode(s).equals("1")) {
                                listener.error();
                                ToastUtils.showShort(R.string.authorization_error);
                                return;
                            }
                            Gson gson = new Gson();
                            HttpResult<SessionBean> result = gson.fromJson(s, new TypeToken<HttpResult<SessionBean>>() {}.getType());
                            // A success errcode with missing data returns silently, calling
                            // neither onToken nor error.
                            if (result == null || result.getData() == null) { return; }
                            // The sessionId is saved before onToken runs, so the listener can read
                            // it back from preferences under putKey.
                            com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils.init(mContext).put(putKey, result.getData().getSessionId());
                            listener.onToken(result.getData().getSessionId());
                        } catch (Exception e) {
                            listener.error();
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                            ToastUtils.showShort(R.string.analysis_error);
                        }
                    }

                    // As in the first step, a network failure here only shows a toast and does not
                    // call listener.error().
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(R.string.net_error);
                    }
                });
    }

    /**
     * Returns "" when the text isn't a JSON object or has no errcode field; callers treat that as
     * a failure.
     */
    public String getErrorCode(String obj) {
        String errorCode = "";
        try {
            JSONObject jsonObj = new JSONObject(obj);
            errorCode = jsonObj.getString("errcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorCode;
    }
}
