/*
 * Bridges a VIP-service add screen's view to VipServiceAddModel. Each of the four request methods
 * passes its arguments to the matching model call along with an anonymous BaseModelCallBack. That
 * callback forwards either the success value or the failure message to the paired view method. The
 * model is built once in the constructor from the Context and reused for every request. Every
 * callback checks mView, held by BasePresenter, for null, so a reply that arrives after the view
 * is gone is dropped.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ExampleBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.VipServeEvaluateBean;
import com.bradedex.housekeeper.manager.constract.VipServiceAddConstract;
import com.bradedex.housekeeper.manager.model.VipServiceAddModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VipServiceAddPresenter extends BasePresenter<VipServiceAddConstract.View> implements VipServiceAddConstract.Presenter {

    /**
     * Single model instance shared by all four requests; it is created in the constructor, so it
     * is never null once the presenter exists.
     */
    private VipServiceAddModel model;


    public VipServiceAddPresenter(Context mContext) {
        model = new VipServiceAddModel(mContext);
    }

    @Override
    public void submit(Map<String, RequestBody> params) {
        // Nothing is returned here; the result arrives later through the callback, and onFinish
        // runs no extra step after either outcome.
        model.submit(params, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.submitError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getExample(Map<String, RequestBody> params) {
        // The list from the model goes to the view unchanged; no filtering or null check on the
        // list happens here.
        model.getExample(params, new BaseModelCallBack<List<ExampleBean>>() {
            @Override
            public void onSuccess(List<ExampleBean> list) {
                if (mView != null) {
                    mView.getExampleNext(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getExampleError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitPhoto(String photoPath) {
        // Takes a local file path rather than a parameter map; the PhotoBean from a successful
        // upload is handed whole to the view.
        model.submitPhoto(photoPath, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean photoBean) {
                if (mView != null) {
                    mView.submitPhotoNext(photoBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.submitPhotoError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getVipServeEvaluate(Map<String, RequestBody> params) {
        // Same pattern as the other requests: success goes to getVipServeEvaluateNext and failure
        // text to getVipServeEvaluateError, but only while a view is attached.
        model.getVipServeEvaluate(params, new BaseModelCallBack<List<VipServeEvaluateBean>>() {
            @Override
            public void onSuccess(List<VipServeEvaluateBean> vipServeEvaluateBeans) {
                if (mView != null) {
                    mView.getVipServeEvaluateNext(vipServeEvaluateBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getVipServeEvaluateError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
