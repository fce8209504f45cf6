package hik.business.bbg.hipublic.base.mvp.presenter;

import hik.business.bbg.hipublic.base.mvp.view.IView;

/**
 * MVP 中 Presenter 的约定：绑定与解绑 View
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();

    boolean isViewAttached();

    V getView();

    /**
     * 解绑前取消未完成的请求
     */
    void removeCalls();
}
