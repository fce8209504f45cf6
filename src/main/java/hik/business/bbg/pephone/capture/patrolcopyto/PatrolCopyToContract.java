/*
 * The contract between the 抄送 screen and its presenter: the presenter asks the PES server for
 * the people a problem can be copied to, by a keyword; the view gets each answer as a success or a failure callback.
 */
package hik.business.bbg.pephone.capture.patrolcopyto;

import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public class PatrolCopyToContract {
    interface Presenter extends BasePresenter<PatrolCopyToContract.View> {
        void getCopyToList(String keyword);
    }

    interface View extends BaseView {
        void onGetCopyToSuccess(List<People> data);

        void onGetCopyToFail(String msg);
    }
}
