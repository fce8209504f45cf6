package hik.business.bbg.pephone.offline.submit;

import hik.business.bbg.pephone.bean.DefaultPeople;
import hik.business.bbg.pephone.bean.Req.ReqOfflineSubmit;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface SubmitContract {

    interface View extends BaseView {

        void onGetDefault(DefaultPeople defaultPeople);

        void onUploadSuccess(int index, String url);

        void onUploadFail(String msg);

        void onSubmitSuccess();

        void onSubmitFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDefaultReformerAndCopyTo(String orgIndexCode);

        void upload(int index, String path);

        void submit(ReqOfflineSubmit requst);
    }
}
