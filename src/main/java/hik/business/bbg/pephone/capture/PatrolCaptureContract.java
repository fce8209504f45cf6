/*
 * Declares the paired view callbacks and presenter requests for one screen. Each presenter request
 * reports back through its own success or fail callback on the view.
 */
package hik.business.bbg.pephone.capture;

import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqCheckCommit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

/**
 * 巡防拍照
 */
public class PatrolCaptureContract {
    interface View extends BaseView {
        void onGetDefaultReformerSuccess(People mData);

        void onGetDefaultReformerFail(String msg);

        void onApplySuccess();

        void onApplyFail(String errorDesc);

        void onUploadSuccess(String httpImageUrl, int position);

        void onUploadFail(String errorDesc);

    }

    interface Presenter extends BasePresenter<View> {
        void getDefaultReformer(String patrolRecordId);

        void applyPatrolCapture(ReqCheckCommit reqCheckCommit);

        /**
         * position is only carried through, and it comes back unchanged in onUploadSuccess so each
         * returned URL can be matched to its slot.
         */
        void uploadImage(String path, int position);
    }
}
