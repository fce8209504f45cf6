/*
 * Fetches data for the single-task detail page and passes the results to the view. Each request
 * first gets the shared "pes" Retrofit instance asynchronously. If none is available, the view
 * receives the init-failure message. Otherwise the call is enqueued, and PesCallback sends
 * success, error or a finished re-login back here. After a re-login the same request is issued
 * again with the same arguments.
 */
package hik.business.bbg.pephone.statistics.image.singletask.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.api.PesCallback;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Response;

public class ImageSingleTaskDetailPresenter extends BasePresenterImpl<ImageSingleTaskDetailContract.View> implements ImageSingleTaskDetailContract.Presenter {
    @Override
    public ImageSingleTaskDetailContract.View setView() {
        return new DefaultImageSingleTaskDetailContractView();
    }

    @Override
    public void requestImageDetailList(int pageNo, int pageSize, String startTime, String endTime, String orgUuid, String taskId) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                // startTime and endTime are not sent; the list is filtered only by page, org and
                // task.
                pesApi.requestImageTaskPatrolDetailList(pageNo, pageSize, orgUuid, taskId).enqueue(new PesCallback<List<PatrolStatisticsBean>>(getContext()) {
                    @Override
                    public void onSuccess(Response<List<PatrolStatisticsBean>> response, List<PatrolStatisticsBean> data, String message) {
                        // a full page suggests more data may follow
                        boolean hasMore = data != null && data.size() >= pageSize;
                        // Example: with pageSize 20, 20 rows give hasMore true and 12 rows give
                        // false; null data gives false and is passed on as null.
                        getView().onImageTaskDetailListSuccess(data, hasMore);
                    }

                    @Override
                    public void inspectReLoginSuccess(Response response) {
                        // Each successful re-login repeats the request unchanged.
                        requestImageDetailList(pageNo, pageSize, startTime, endTime, orgUuid, taskId);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onImageTaskDetailListError(msg);
                    }
                });
            } else {
                getView().onImageTaskDetailListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void requestRootNode() {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 mapApi = retrofit.create(PesApiV_1_1.class);
                mapApi.getRootNode("-1").enqueue(new PesCallback<List<RootNode>>(getContext()) {
                    @Override
                    public void inspectReLoginSuccess(Response response) {
                        requestRootNode();
                    }

                    @Override
                    public void onError(String msg) {
                        getView().obtainRootNodeError(msg);
                    }

                    @Override
                    public void onSuccess(Response<List<RootNode>> response, List<RootNode> data, String message) {
                        // the server answers the top level as a list: its first node is the root
                        getView().obtainRootNodeSuccess(data == null || data.isEmpty() ? null : data.get(0));

                    }
                });
            } else {
                getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                // Only this failure path also hides the wait indicator.
                getView().hideWait();
            }
        });
    }
}
