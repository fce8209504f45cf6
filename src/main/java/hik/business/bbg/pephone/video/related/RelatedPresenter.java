/*
 * Fetches one page of related cameras for an org and a search key, then hands the result to the
 * view. It first obtains a Retrofit instance for "pes" through HiServiceManager, and a null
 * instance is reported to the view as an initialisation failure. Otherwise the PesApi request is
 * queued and its success or failure callback is forwarded to the view.
 */
package hik.business.bbg.pephone.video.related;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.HttpResponseBody;
import hik.business.bbg.pephone.bean.Pagination;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

/**
 * description：实时预览-关联摄像头页面-RelatedPresenter
 */
public class RelatedPresenter extends BasePresenterImpl<RelatedContract.View> implements RelatedContract.Presenter {
    @Override
    public RelatedContract.View setView() {
        // Supplies a DefaultRelatedContractView as the view object given to the base presenter
        // class.
        return new DefaultRelatedContractView();
    }

    @Override
    public void getCameraList(int page, int pageSize, String orgUuid, String searchKey) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if(retrofit != null){
                retrofit.create(PesApi.class)
                        .getRelatedCameraList(true, false, searchKey, orgUuid, page, pageSize)
                        .enqueue(new hik.common.hbp.componentslib.Callback<HttpResponseBody<Pagination<VideoPatrolCameraInfo>>>() {
                            @Override
                            public void success(HttpResponseBody<Pagination<VideoPatrolCameraInfo>> result) {
                                // The page's last-page flag is negated to become the view's
                                // haveNextPage argument.
                                getView().onGetCameraListSuccess(result.getData().getRecords(),
                                        !result.getData().isLastPage());
                            }

                            @Override
                            public void failed(int errorCode, String errorMessage) {
                                getView().onGetCameraListFail(errorMessage);
                            }
                        });
            }else{
                getView().onGetCameraListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
