/*
 * Presenter contract: attach a view, detach it, and return the view that is attached.
 */
package com.bradedex.cjcy.base;

public interface IPresenter<V extends IView> {


    /**
     * 绑定View
     *
     * @param view
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();

    /**
     * 获取绑定的View
     *
     * @return
     */
    V getIView();
}
