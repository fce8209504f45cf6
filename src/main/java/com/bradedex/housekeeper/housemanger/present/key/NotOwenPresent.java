/*
 * Uploads files for the ownerless-key flow as a POST with xUtils HttpUtils to the upfiles path
 * under UrlConfig.getAppUrl(). The caller builds the RequestParams. The raw JSON reply is parsed
 * with Gson into an UpLoadFileBean, which is passed to an INotOwenView only when errcode is "1".
 * This presenter never calls showLoading itself, but it calls hideLoading on every outcome.
 */
package com.bradedex.housekeeper.housemanger.present.key;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.bean.UpLoadFileBean;
import com.bradedex.housekeeper.housemanger.view.key.INotOwenView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;

public class NotOwenPresent extends BasePresenter<INotOwenView> {

    /**
     * 无主上传图片
     */
    public void getUpImage(RequestParams params) {
        // The constructor argument is the connection timeout in milliseconds, so 200000 gives 200
        // seconds.
        HttpUtils httpUtils = new HttpUtils(200000);
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlConfig.getAppUrl()
                        + "Appinterface/upfiles/",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        UpLoadFileBean upLoadFileBean;
                        try {
                            upLoadFileBean = new Gson().fromJson(responseInfo.result, UpLoadFileBean.class);
                            // Any errcode other than "1" reaches the view only as hideLoading.
                            // Exceptions thrown while parsing or reading fields are caught and
                            // printed, and hideLoading still runs after the try.
                            if (upLoadFileBean.getErrcode().equals("1")) {
                                mView.onUpFileBean(upLoadFileBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        mView.hideLoading();
                        // The toast shows the failure message string that xUtils supplies.
                        ToastUtils.showShort(s);

                    }
                });
    }
}
