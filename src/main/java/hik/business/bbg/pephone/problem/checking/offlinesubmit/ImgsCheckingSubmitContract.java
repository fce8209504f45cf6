/*
 * The contract of ImgsCheckingSubmitActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.checking.offlinesubmit;

import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ImgsCheckingSubmitContract {

    interface View extends BaseView {

        void onUploadSuccess(int index, String picUrl);

        void onUploadFail(String errMsg);

        void onSubmitSuccess();

        void onSubmitFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void upload(int index, String path);

        void submit(ReqCheckSubmit reqCheckSubmit);
    }
}
