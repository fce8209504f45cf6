/*
 * Loads the scene patrol overview for a time range and organisation and passes it, or an error
 * message, to the view. The isFirstReqeust field makes only the first call on this presenter run
 * without the loading dialog. Every outcome still calls hideWait, including the first call, where
 * no dialog was shown.
 */
package hik.business.bbg.pephone.statistics.scene.pandect;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesCallback;
import hik.business.bbg.pephone.bean.SceneStatisticsBean;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class SceneStatisticsPandectPresenter extends BasePresenterImpl<SceneStatisticsPandectContract.View> implements SceneStatisticsPandectContract.Presenter {


    /**
     * Stays true until the first requestSceneStatisticsInfo call. It is cleared before the async
     * work starts, so every later call shows the dialog even if the first request failed.
     */
    private boolean isFirstReqeust = true;

    @Override
    public SceneStatisticsPandectContract.View setView() {
        return new DefaultSceneStatisticsPandectContractView();
    }

    @Override
    public void requestSceneStatisticsInfo(final String startTime, final String endTime, final String orgUuid) {
        // The first request runs without the loading dialog
        if (!isFirstReqeust) {
            getView().showWait(getContext().getString(R.string.loading_default_messsage));
        }
        isFirstReqeust = false;
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class).requestScenePatrol(startTime, endTime, orgUuid).enqueue(new PesCallback<SceneStatisticsBean>() {
                    @Override
                    protected void success(SceneStatisticsBean data, boolean fromCache) {
                        getView().hideWait();
                        getView().onSceneStatisticsInfoSuccess(data);
                    }

                    @Override
                    protected void error(Throwable throwable, boolean isNetError) {
                        getView().onSceneStatisticsInfoError(parseErrorMessage(throwable));
                        getView().hideWait();
                    }
                });
            } else {
                // A null Retrofit means no request is made; the view gets the HTTP-init failure
                // text instead.
                getView().onSceneStatisticsInfoError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }
}
