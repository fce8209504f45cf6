/*
 * Fetches one page of cameras for a patrol item from the "pes" service and reports the result to
 * the fragment. The Retrofit instance arrives through a callback. A null instance, a request
 * failure or a conversion failure all end in onGetCameraListFail with a message.
 */
package hik.business.bbg.pephone.videotask.realplay.cameralist;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.BasePesCallBack;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

public class CameraListPresenter extends BasePresenterImpl<CameraListContract.View> implements CameraListContract.Presenter {

    @Override
    public CameraListContract.View setView() {
        return new DefaultCameraListContractView();
    }

    @Override
    public void getCameraList(int pageNo, int pageSize, String itemUuid, String sceneUuid, String orgUuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", miRetrofit -> {
            if (miRetrofit != null) {
                PesApiV_1_1 pesApi = miRetrofit.create(PesApiV_1_1.class);
                // The API takes the arguments in a different order than this method: item, org,
                // page number, page size, then scene.
                pesApi.getCameraList(itemUuid, orgUuid, pageNo, pageSize, sceneUuid, "").enqueue(new BasePesCallBack<List<VideoTaskCameraInfo>>() {
                    @Override
                    protected void onConvertedFail(String msg) {
                        getView().onGetCameraListFail(msg);
                    }

                    @Override
                    protected void onSuccess(List<VideoTaskCameraInfo> result) {
                        // hasMore is always false here, so the fragment treats each response as
                        // the last page.
                        getView().onGetCameraList(result, false);
                    }

                    @Override
                    protected void onFail(String msg) {
                        getView().onGetCameraListFail(msg);
                    }
                });

            } else getView().onGetCameraListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
        });
    }
}
