/*
 * Model for the application-approval screen. It fetches a fitment detail by id and submits the
 * approval, each through HttpMethods with a ProgressSubscriber. That subscriber unwraps the
 * HttpResult and forwards the code and message to the presenter on failure.
 */
package com.bradedex.housekeeper.fitment.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyBean;
import com.bradedex.housekeeper.fitment.constract.ApplyConstract;
import com.bradedex.housekeeper.fitment.http.HttpMethods;
import com.bradedex.housekeeper.fitment.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;

public class ApplyModel implements ApplyConstract.Model {

    /**
     * Used only to construct ProgressSubscriber, which shows toasts on timeouts and connection
     * errors.
     */
    private Context context;

    public ApplyModel(Context context) {
        this.context = context;
    }

    /**
     * 获取数据
     *
     * @param
     * @param persenter
     */
    @Override
    public void getData(String fitmentId, final ApplyConstract.Persenter persenter) {
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener< ApplyBean>() {
            @Override
            public void onNext(ApplyBean bean) {
                // A null detail is ignored, leaving the presenter with no callback for this
                // request.
                if (bean!=null){
                    persenter.getDataResultNext(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                persenter.getDataResultError(code,message);
            }
        };
        // This is the same detail request that ApplyResultModel uses.
        HttpMethods.getInstance().getFitmentDetail(new ProgressSubscriber(getTopMovieOnNext, context), fitmentId);


    }

    /**
     * 提交数据
     *
     * @param applyBean
     * @param persenter
     */
    @Override
    public void submitData(HttpApplyBean applyBean, final ApplyConstract.Persenter persenter) {
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        // Success is signalled as true regardless of the Boolean received; a
                        // rejected code reaches onError instead.
                        persenter.submitDataResultNext(true);
                    }

                    @Override
                    public void onError(String code, String message) {
                        persenter.submitDataResultError(code, message);

                    }
                };
        HttpMethods.getInstance().applyAudit(new ProgressSubscriber(getTopMovieOnNext, context), applyBean);


    }
}
