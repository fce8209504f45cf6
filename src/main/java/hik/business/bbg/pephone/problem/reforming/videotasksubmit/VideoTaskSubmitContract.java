/*
 * The contract of VideoTaskSubmitActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit;

import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface VideoTaskSubmitContract {

    interface View extends BaseView {

        void onUploadImage(int index, String imagePath);

        void onUploadImageFail(String error);

        void onSubmit();

        void onSubmitFail(String error);
    }

    interface Presenter extends BasePresenter<View> {

        void uploadImage(int index, String path);

        void reformSubmit(ReqReformSubmit req);
    }
}
