/*
 * Loads the two inputs the image statistics screen needs on start: the root organisation node and
 * the list of image patrol tasks for a period. Both requests obtain the "pes" Retrofit through a
 * callback and report a null instance as an error with the init-failure string.
 */
package hik.business.bbg.pephone.statistics.image.container;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.network.HiCallback;
import hik.business.bbg.pephone.errcode.BaseException;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

/**
 * <p>Description:图片巡查页面presenter<P/>
 */
public class ImageStatisticsPresenter extends BasePresenterImpl<ImageStatisticsContract.View>
        implements ImageStatisticsContract.Presenter {
    @Override
    public ImageStatisticsContract.View setView() {
        return new DefaultImageStatisticsContractView();
    }

    @Override
    public void requestRootNode() {
        // The root node request shows a loading dialog and dismisses it on success, on error and
        // when Retrofit is missing alike.
        getView().showWait(getContext().getString(R.string.loading_default_messsage));
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Uses PesApiV_1_1 for the root node, while the task list uses PesApi.
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                // the root organisation comes in the plain envelope, as the top level's list
                pesApi.getRootNode("-1").enqueue(new Callback<BaseHttpObj<List<RootNode>>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<List<RootNode>>> call, Response<BaseHttpObj<List<RootNode>>> response) {
                        BaseHttpObj<List<RootNode>> body = response.body();
                        if (body == null || !"0".equals(body.getCode()) || body.getData() == null || body.getData().isEmpty()) {
                            getView().obtainRootNodeError(body == null ? BaseException.getErrorMsg(getContext(), response.code()) : body.getMsg());
                        } else {
                            getView().obtainRootNodeSuccess(body.getData().get(0));
                        }
                        getView().hideWait();
                    }

                    @Override
                    public void onFailure(Call<BaseHttpObj<List<RootNode>>> call, Throwable t) {
                        getView().obtainRootNodeError(BaseException.getErrorMsg(getContext(), t));
                        getView().hideWait();
                    }
                });
            } else {
                getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }

    @Override
    public void requestTaskList(String startTime, String endTime) {
        // Neither shows nor hides the loading dialog itself. On a null or empty result, the
        // fragment's onTaskListSuccess calls hideWait.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestPicTaskPatrolList(startTime,endTime,"")
                        .enqueue(new HiCallback<List<StatisticsTaskBean>>() {
                    @Override
                    public void onSuccess(List<StatisticsTaskBean> result) {
                        // The list is passed on as received, including null or empty; the fragment
                        // checks it.
                        getView().onTaskListSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onTaskListError(msg);
                    }
                });
            } else {
                // With no Retrofit, the view gets the init-failure message through the same error
                // path as a failed request.
                getView().onTaskListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
