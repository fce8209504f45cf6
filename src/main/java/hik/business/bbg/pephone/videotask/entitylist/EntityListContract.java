package hik.business.bbg.pephone.videotask.entitylist;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

public interface EntityListContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
