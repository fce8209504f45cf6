/*
 * The contract between the 处理人 screen and its presenter: the presenter asks the PES server for
 * the people who can handle a problem, by a keyword; the view gets each answer as a success or a failure callback.
 */
package hik.business.bbg.pephone.capture.handlepeople;

import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public class HandlePeopleContract {
    interface Presenter extends BasePresenter<HandlePeopleContract.View> {
        void getHandlePeopleList(String keyword);
    }

    interface View extends BaseView {
        void onGetHandlePeopleSuccess(List<People> data);

        void onGetHandlePeopleFail(String msg);
    }
}
