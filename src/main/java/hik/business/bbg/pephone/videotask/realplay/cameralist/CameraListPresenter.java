/*
 * Fetches one page of cameras for a patrol item from the "pes" service and reports the result to
 * the fragment. The Retrofit instance arrives through a callback. A null instance, a request
 * failure or a conversion failure all end in onGetCameraListFail with a message.
 */
package hik.business.bbg.pephone.videotask.realplay.cameralist;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.Res.ResList;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;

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
                pesApi.getCameraList(itemUuid, orgUuid, pageNo, pageSize, sceneUuid, "").enqueue(new BaseCall<ResList<VideoTaskCameraInfo>>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<ResList<VideoTaskCameraInfo>>> call, BaseHttpObj<ResList<VideoTaskCameraInfo>> obj, ResList<VideoTaskCameraInfo> result) {
                        // hasMore is always false here, so the fragment treats each response as
                        // the last page.
                        getView().onGetCameraList(result.getList(), false);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<ResList<VideoTaskCameraInfo>>> call, String msg) {
                        getView().onGetCameraListFail(msg);
                    }
                });

            } else getView().onGetCameraListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
        });
    }
}
