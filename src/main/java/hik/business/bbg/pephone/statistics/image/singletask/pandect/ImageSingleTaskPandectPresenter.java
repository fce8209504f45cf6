/*
 * Fetches the image-task summary for one task and report, and hands the result or an error message
 * to the view. A loading dialog goes up first. A Retrofit instance is then obtained asynchronously
 * from HiServiceManager and the PesApi call is enqueued on it. Every outcome hides the dialog
 * before reporting: success, request failure, or no Retrofit being available.
 */
package hik.business.bbg.pephone.statistics.image.singletask.pandect;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesCallback;
import hik.business.bbg.pephone.bean.ImageTaskPandectBean;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class ImageSingleTaskPandectPresenter extends BasePresenterImpl<ImageSingleTaskPandectContract.View>
        implements ImageSingleTaskPandectContract.Presenter {

    @Override
    public ImageSingleTaskPandectContract.View setView() {
        return new DefaultImageSingleTaskPandectContractView();
    }

    @Override
    public void requestImagePandect(final String taskUuid, final String reportId) {
        getView().showWait(getContext().getString(R.string.loading_default_messsage));
        // The Retrofit instance arrives in a callback. A null instance means the request is never
        // sent, and the view gets the HTTP-init failure text instead.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class).requestImageTaskPatrolPandect(taskUuid, reportId).enqueue(new PesCallback<ImageTaskPandectBean>() {
                    @Override
                    protected void success(ImageTaskPandectBean data, boolean fromCache) {
                        getView().hideWait();
                        getView().onImagePandectSuccess(data);
                    }

                    @Override
                    protected void error(Throwable throwable, boolean isNetError) {
                        getView().hideWait();
                        getView().onImagePandectError(parseErrorMessage(throwable));
                    }
                });
            } else {
                getView().hideWait();
                getView().onImagePandectError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
