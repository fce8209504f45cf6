/*
 * Uploads face image data to the face door service with xUtils HttpUtils, and maps the reply to
 * one of three view outcomes. The outcomes are uploadSuccess, uploadError with a code and a
 * message, or hideLoading followed by retry. There is no model class here: sending the request,
 * parsing the JSON with GsonUtil and mapping HTTP failure codes all happen in updatePicture. The
 * caller builds the RequestParams, and the presenter adds only the endpoint path under
 * FaceDoorHttpMethods.BASE_URL.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.UploadFaceBean;
import com.bradedex.housekeeper.manager.constract.ShowFaceImageView;
import com.bradedex.housekeeper.manager.facedoorhttp.FaceDoorHttpMethods;
import com.bradedex.housekeeper.report.utils.GsonUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class ShowFaceImagePresenter extends BasePresenter<ShowFaceImageView> {
    private Context context;

    public ShowFaceImagePresenter(Context context) {
        this.context = context;
    }

    public void updatePicture(RequestParams params) {
        // 300 * 1000 is 300000 ms, a five-minute timeout given to a new HttpUtils that is created
        // for each call.
        HttpUtils httpUtils = new HttpUtils(300 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST,
                FaceDoorHttpMethods.BASE_URL + "api/userface/saveUserFaceAndSyn",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtils.i("result-----" + responseInfo.result);
                        // Starts as null; a parse exception reports code 1000 and returns before
                        // the checks below.
                        UploadFaceBean uploadFaceBean = null;
                        // If parsing throws, the view gets code 1000.
                        try {
                            uploadFaceBean = GsonUtil.GsonToBean(responseInfo.result, UploadFaceBean.class);
                        } catch (Exception e) {
                            // 数据解析异常
                            if (mView != null) {
                                mView.uploadError("1000", "数据转化错误");
                            }
                            return;
                        }
                        // Success needs both errcode 200 and data.result true. For example,
                        // errcode 200 with result false becomes uploadError("200", errmsg).
                        if (uploadFaceBean != null && uploadFaceBean.getErrcode() == 200) {
                            if (uploadFaceBean.getData().isResult()) {
                                if (mView != null) {
                                    mView.uploadSuccess();
                                }
                            } else {
                                if (mView != null) {
                                    mView.uploadError(uploadFaceBean.getErrcode() + "", uploadFaceBean.getErrmsg());
                                }
                                Log.d("dfgsdgsdg", "onSuccess: " + uploadFaceBean.getErrcode() + "---" + uploadFaceBean.getErrmsg());
                            }
                        } else if (uploadFaceBean != null) {
                            if (mView != null) {
                                mView.hideLoading();
                                mView.retry(uploadFaceBean.getErrmsg());
                            }
                        } else {
                            if (mView != null) {
                                mView.uploadError("1001", "数据错误");
                            }

                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        LogUtils.i("result-----" + s);
                        // Branches on the exception code from xUtils. Code 0 is retryable, and
                        // 500, 502 and 503 give a fixed busy message. Any other code is reported
                        // with the raw text s, so a 404 becomes uploadError("404", s).
                        switch (e.getExceptionCode()) {
                            case 0:
                                if (mView != null) {
                                    // 提示重新请求
                                    mView.hideLoading();
                                    mView.retry("服务器忙，请稍后重试");
                                }
                                break;
                            case 500://服务器内部错误
                            case 502:
                            case 503://服务器繁忙
                                if (mView != null) {
                                    mView.uploadError(e.getExceptionCode() + "", "服务器忙，请稍后重试。");
                                }
                                break;
                            default:
                                if (mView != null) {
                                    mView.uploadError(e.getExceptionCode() + "", s);
                                }
                                break;
                        }

                    }
                });
    }
}
