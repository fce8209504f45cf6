/*
 * Fetches the root node for the statistics screen and reports the outcome to its view.
 * requestRootNode shows a wait dialog, obtains a Retrofit instance asynchronously and calls
 * getRootNode. Each branch reports either success or an error message to the view, then hides the
 * wait dialog exactly once.
 */
package hik.business.bbg.pephone.statistics.statistics;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 统计
 */

public class StatisticsPresenter extends BasePresenterImpl<StatisticsContract.View> implements StatisticsContract.Presenter {

    public StatisticsPresenter() {
    }

    @Override
    public StatisticsContract.View setView() {
        // Supplies a DefaultStatisticsContractView to the base presenter through setView.
        return new DefaultStatisticsContractView();
    }

    /**
     * 获取根节点
     */
    @Override
    public void requestRootNode() {
        getView().showWait(getContext().getString(R.string.loading_default_messsage));
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The argument "-1" is fixed, so the request takes no input from the view.
                retrofit.create(PesApiV_1_1.class).getRootNode("-1")
                        .enqueue(new Callback<BaseHttpObj<List<RootNode>>>() {
                            @Override
                            public void onResponse(Call<BaseHttpObj<List<RootNode>>> call, Response<BaseHttpObj<List<RootNode>>> response) {
                                // A reply counts as success only when its body holds a root node. A bodiless
                                // reply with status 500 reports the failed-loading text with 500
                                // appended directly after it.
                                if (response != null && response.body() != null && response.body().getData() != null
                                        && !response.body().getData().isEmpty()) {
                                    getView().obtainRootNodeSuccess(response.body().getData().get(0));
                                } else {
                                    if (response == null) {
                                        getView().obtainRootNodeError(getContext().getString(R.string.loading_default_failed));
                                    } else {
                                        getView().obtainRootNodeError(getContext().getString(R.string.loading_default_failed)
                                                + response.code());
                                    }
                                }

                                // hideWait runs after the success or error callback, so the view
                                // already holds the outcome when the dialog closes.
                                getView().hideWait();
                            }

                            @Override
                            public void onFailure(Call<BaseHttpObj<List<RootNode>>> call, Throwable t) {
                                getView().obtainRootNodeError(getContext().getString(R.string.loading_default_failed));
                                getView().hideWait();
                            }
                        });
            } else {
                // Without a Retrofit instance no request is sent, and the init-failure message is
                // reported instead.
                getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });

    }


}
