/*
 * Declares the contract between the picture-report screen and its presenter: each Presenter
 * request is answered asynchronously by a matching success or fail callback on View. For example,
 * getDetail is answered by onGetDetailSuccess or onGetDetailFail, and uploadImage by
 * onUploadSuccess or onUploadFail.
 */
package hik.business.bbg.pephone.image.imageapply;

import hik.business.bbg.pephone.bean.ImageCenterDetail;
import hik.business.bbg.pephone.bean.ImageSwitchBean;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqPatrolCommit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

/**
 * 巡查报事提交约定
 */

public class ImageCenterApplyContract {

    interface Presenter extends BasePresenter<ImageCenterApplyContract.View> {
        void getDetail(String uuid, int type);

        void applyPatrolTask(String id, ReqPatrolCommit patrolCommit);

        void uploadImage(String path, int type);

        void getDefaultReformer(String orgUuid);

        /**
         * The two switch variants share one parameter list: picture uuid, then the organization,
         * scene, start and end filters, in that order.
         */
        void switchTask(String uuid, String orgUuid, String sceneUuid, String start, String end);

        void switchTaskNonSign(String uuid, String orgUuid, String sceneUuid, String start, String end);
    }

    interface View extends BaseView {
        void onGetDetailSuccess(ImageCenterDetail detail, int type);

        void onGetDetailFail(String error);

        void onApplySuccess();

        void onApplyFail(String error);

        void onUploadSuccess(String url);

        void onUploadFail(String error);

        void onGetDefaultReformerSuccess(People people);

        void onGetDefaultReformerFail(String error);

        void onSwitchSuccess(ImageSwitchBean imageSwitchBean);

        void onSwitchFail(String errorMsg);
    }
}
