/*
 * Drives the photo check-in screen: it uploads a photo and fetches a work's presence file through
 * ConfirmationOfPresenceBiz, with the presenter itself as listener, so replies reach onSuccess,
 * onUploadSuccess or onError, which hide loading and forward to the view. Monitoring setup is a
 * chain: getMapPoint posts signed parameters to the platformOauth endpoint and reads an openId,
 * then initMonitoring hands it to PatrolSDKManager. setUserInfo must run before getMapPoint, since
 * the signature and uid header read userInfo.
 */
package com.bradedex.housekeeper.pzxj.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.OpenIdBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.iview.ConfirmationOfPresenceView;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.ConfirmationOfPresenceBiz;
import com.bradedex.housekeeper.pzxj.service.impl.ConfirmationOfPresenceBizImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import hik.business.bbg.pephone.PatrolSDKManager;

import java.io.File;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.bradedex.com.library.Config.URLUtil;

/**
 * 拍照签到
 */
public class ConfirmationOfPresencePresenter extends BasePresenter<ConfirmationOfPresenceView> implements OnRequestListener<UploadImgEntity>, OnFileRequestListener {

    /**
     * Performs the network calls; created once in the constructor with the given context.
     */
    private ConfirmationOfPresenceBiz requestBiz;

    /**
     * Account data for the uid header, the signature and the SDK init; null until setUserInfo is
     * called.
     */
    private UserInfo userInfo;

    public ConfirmationOfPresencePresenter(Context context) {
        this.requestBiz = new ConfirmationOfPresenceBizImpl(context);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 解析图片
     *
     * @param mFile
     * @return RequestBody
     */
    private RequestBody parseRequestBody(File mFile) {
        // Wraps the raw file bytes as a request body typed multipart/form-data.
        return RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
    }

    public void uploadImg(File image) {
        // With no attached view, nothing is sent and no loading indicator is shown.
        if (null != mView) {
            mView.showLoading();
            RequestBody requestBody = parseRequestBody(image);
            // Builds a one-part form whose field is named file and carries the file's own name,
            // then takes that single part at index 0.
            MultipartBody.Part part = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", image.getName(), requestBody).build().part(0);
            requestBiz.uploadImg(part, this);
        }
    }

    public void getWorkPresentFile(int workType, String workId) {
        if (null != mView) {
            mView.showLoading();
            requestBiz.getWorkPresentFile(workType, workId, this);
        }
    }

    @Override
    public void onSuccess(UploadImgEntity entity) {
        if (null != mView) {
            mView.hideLoading();
            mView.getSuccess(entity);
        }
    }

    @Override
    public void onUploadSuccess(Object data) {
        if (null != mView) {
            mView.hideLoading();
            mView.getFileSuccess(data);
        }
    }

    /**
     * Serves both OnRequestListener and OnFileRequestListener, which declare the same signature,
     * so upload and file-fetch failures land here alike.
     */
    @Override
    public void onError(String errorCode, String errorMsg) {
        if (null != mView) {
            mView.hideLoading();
            mView.onError(errorCode, errorMsg);
        }
    }

    public void getMapPoint(SortedMap<String, String> params) {
        // The signature is computed from the same params that are sent as the form body; a
        // NullPointerException follows if setUserInfo was never called.
        OkGo.post(UrlConfig.getAppUrl() + "Appinterface/platformOauth")
                .headers("signature", createSign(params))
                .headers("uid", userInfo.getUserId())
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            Log.e("getMapPoint", body);
                            OpenIdBean openIdBean = GsonUtils.parseFromJson(body, OpenIdBean.class);
                            if (openIdBean != null) {
                                if (openIdBean.getData() != null) {
                                    String openId = openIdBean.getData().getOpenId();
                                    // An empty openId and an errcode of "7" both get the
                                    // logged-in-elsewhere message; any other openId moves on to
                                    // SDK setup.
                                    if (TextUtils.isEmpty(openId) || TextUtils.equals("7", openIdBean.getErrcode())) {
                                        mView.initMonitoringFailed("您的账号已在其它地方登陆，若不是本人操作，请注意账号安全！");
                                    } else {
                                        initMonitoring(openId);
                                    }
                                } else {
                                    mView.initMonitoringFailed("未获得授权");
                                }


                            } else {
                                mView.initMonitoringFailed("未获得授权");
                            }

                        } catch (Exception e) {
                            // Parse failures and exceptions thrown by the view calls above end up
                            // here, reporting the same not-authorized message as a missing reply.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            if (null != mView) {
                                mView.initMonitoringFailed("未获得授权");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure the SDK is never started.
                        super.onError(call, response, e);
                        if (null != mView) {
                            mView.initMonitoringFailed("云监控初始化失败");
                        }
                    }
                });
    }

    /**
     * 初始化实时监控
     **/
    private void initMonitoring(String openId) {
        // Without user data the SDK cannot be given an id and name, so the view is told and setup
        // stops.
        if (null == userInfo) {
            mView.initMonitoringFailed("用户数据为空");
            return;
        }
        String userId = userInfo.getUserId();
        String userName = userInfo.getUserName();
        //初始化实时监控
        PatrolSDKManager.getInstance().sdkInit(MyApplication.getInstance(),
                URLUtil.getServerHost(), URLUtil.getServerPort(), userId, userName, openId, new PatrolSDKManager.InitCallback() {
                    @Override
                    public void initSuccess() {
                        // PatrolSDKManager reports the init outcome only through these two
                        // callbacks, which pass it straight to the view.
                        mView.initMonitoringSuccess();
                    }

                    @Override
                    public void initFail(String msg) {
                        mView.initMonitoringFailed("云监控初始化失败");
                    }
                });
    }

    /**
     * 制作签名
     */
    private String createSign(SortedMap<String, String> params) {
        // Copied into a TreeMap so keys follow natural String order whatever comparator the
        // caller's map used; for example {b=2, a=1} is signed as a then b.
        SortedMap<String, String> signMap = new TreeMap();
        //参数根据Key从a~z排序
        for (Map.Entry<String, String> entry : params.entrySet()) {
            signMap.put(entry.getKey(), entry.getValue());
        }
        // The signing key is md5 of user name + md5(password) + a fixed salt; user u with password
        // p gives md5("u" + md5("p") + salt).
        String md5Pwd = Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "SIGN_SALT_PLACEHOLDER");
        // MD5Util builds the signature from that key and the ordered parameters, using UTF-8.
        return MD5Util.createSign(md5Pwd, "UTF-8", signMap);
    }

}
