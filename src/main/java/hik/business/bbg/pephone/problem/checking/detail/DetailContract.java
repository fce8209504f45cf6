/*
 * The contract of CheckingDetailActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.checking.detail;

import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface DetailContract {

    interface View extends BaseView {

        void onGetDetailSuccess(ProblemDetail problemDetail);

        void onGetDetailFail(String msg);

        void onSubmitSuccess();

        void onSubmitFail(String msg);

        void onUploadSuccess(String urlPath, int position);

        void onUploadFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(String problemUuid, String sourceType);

        void checkSubmit(ReqCheckSubmit reqCheckSubmit);

        void uploadImage(String cachePath, int position);
    }
}
