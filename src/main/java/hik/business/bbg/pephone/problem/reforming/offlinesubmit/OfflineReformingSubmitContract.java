/*
 * The contract of OfflineReformingSubmitActivity and its presenter, as their calls use it.
 */
package hik.business.bbg.pephone.problem.reforming.offlinesubmit;

import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface OfflineReformingSubmitContract {

    interface View extends BaseView {

        void onUpload(int index, String url);

        void onUploadFail(String errMsg);

        void onSubmit();

        void onSubmitFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void upload(final int pos, String path);

        void submit(final ReqReformSubmit reqReformSubmit);
    }
}
