/*
 * The contract of ReformingDetailActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.reforming.detail;

import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface ReformingDetailContract {

    interface View extends BaseView {

        void onGetDetailSuccess(ProblemDetail detail);

        void onGetDetailFail(String errorMsg);

        void onCaptureSuccess(String captureUrl);

        void onCaptureFail(String errorMsg);

        void onSubmitSuccess();

        void onSubmitFail(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(String problemUuid, String sourceType);

        void capture(String cameraUuid, String presetPointIndex);

        void reformSubmit(ReqReformSubmit submit);
    }
}
