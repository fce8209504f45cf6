/*
 * Fetches one page of scene patrol statistics and reports it to the view, along with whether
 * another page may follow. No loading dialog is shown here; the fragment's refresh and load-more
 * widgets show progress instead. Retrofit is obtained asynchronously. Both request failures and a
 * missing Retrofit instance go to onSceneStatisticsListError.
 */
package hik.business.bbg.pephone.statistics.scene.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesCallback;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

public class SceneStatisticsDetailPresenter extends BasePresenterImpl<SceneStatisticsDetailContract.View> implements SceneStatisticsDetailContract.Presenter {

    @Override
    public SceneStatisticsDetailContract.View setView() {
        return new DefaultSceneStatisticsDetailContractView();
    }

    @Override
    public void requestSceneStatisticsList(int page, int size, String startTime, String endTime, String orgUuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class).requestScenePatrolList(page, size, startTime, endTime, orgUuid).enqueue(new PesCallback<List<PatrolStatisticsBean>>() {
                    @Override
                    protected void success(List<PatrolStatisticsBean> data, boolean fromCache) {
                        // Only a short page ends paging. With size 20, a full page of 20 rows
                        // gives true even when it was the last one, so the next request returns 0
                        // rows and then gives false.
                        boolean canLoadMore = true;
                        // A page shorter than the requested size is the last one
                        if (data.size() < size) {
                            canLoadMore = false;
                        }
                        getView().onSceneStatisticsListSuccess(data, canLoadMore);
                    }

                    @Override
                    protected void error(Throwable throwable, boolean isNetError) {
                        getView().onSceneStatisticsListError(parseErrorMessage(throwable));
                    }
                });
            } else {
                getView().onSceneStatisticsListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
