/*
 * One picture task's summary (progress, entities, pictures checked, reforms, problems).
 */
package hik.business.bbg.pephone.statistics.image.singletask.pandect;

import hik.business.bbg.pephone.bean.ImageTaskPandectBean;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ImageSingleTaskPandectContract {

    interface View extends BaseView {

        void onImagePandectSuccess(ImageTaskPandectBean bean);

        void onImagePandectError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestImagePandect(String taskUuid, String reportId);
    }
}
