/*
 * Model for the fitment list. It sends the list request through HttpMethods.getFitmentList and
 * passes the parsed FitmentListBeans, or the server's error code and message, to the presenter.
 * ProgressSubscriber does the unwrapping, so a result with a code other than 1 or 200 arrives here
 * as onError.
 */
package com.bradedex.housekeeper.fitment.model;

import android.content.Context;

import com.bradedex.housekeeper.decoration.bean.FitmentListBean;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.fitment.constract.FitmentListConstract;
import com.bradedex.housekeeper.fitment.http.HttpMethods;
import com.bradedex.housekeeper.fitment.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class FitmentModel implements FitmentListConstract.Model {

    /**
     * Needed by ProgressSubscriber for its toasts on timeout and connection failure.
     */
    private Context context;

    public FitmentModel(Context context) {
        this.context = context;
    }

    /**
     * 获取数据
     *
     * @param requestBean
     * @param persenter
     */
    @Override
    public void getData(HttpFitmentListBean requestBean, final FitmentListConstract.Persenter persenter) {
        List<FitmentListBean> listBeans = new ArrayList<>();
        FitmentListBean fitmentListBean = new FitmentListBean("2019-09-12  13:12:21", "九曲河1-2-3-3申请审批", "客服待审批");
        FitmentListBean fitmentListBean2 = new FitmentListBean("2019-09-12  13:12:21", "九曲河1-2-3-3申请审批", "工程待审批");
        FitmentListBean fitmentListBean3 = new FitmentListBean("2019-09-12  13:12:21", "九曲河1-2-3-3申请首次验收", "首次验收");
        FitmentListBean fitmentListBean4 = new FitmentListBean("2019-09-12  13:12:21", "九曲河1-2-3-3申请二次验收", "二次验收");
        FitmentListBean fitmentListBean5 = new FitmentListBean("2019-09-12  13:12:21", "九曲河1-2-3-3申请二次验收", "装修统计");
        listBeans.add(fitmentListBean);
        listBeans.add(fitmentListBean2);
        listBeans.add(fitmentListBean3);
        listBeans.add(fitmentListBean4);
        listBeans.add(fitmentListBean5);
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener< FitmentListBeans>() {
            @Override
            public void onNext(FitmentListBeans listBean) {
                // A null list is ignored, so the presenter receives neither success nor error.
                if (listBean!=null){
                    persenter.getDataResultNext(listBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Network failures arrive here as code "404" with the fixed network message set by
                // ProgressSubscriber.
                persenter.getDataResultError(code, message);

            }
        };
// The request bean is passed on unchanged; results come back asynchronously through the listener
// above.
HttpMethods.getInstance().getFitmentList(new ProgressSubscriber(getTopMovieOnNext, context), requestBean);


    }
}
