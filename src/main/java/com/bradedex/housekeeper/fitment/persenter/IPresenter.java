/*
 * Declares the attach, detach and lookup contract for a presenter bound to an IView.
 */
package com.bradedex.housekeeper.fitment.persenter;

import com.bradedex.housekeeper.fitment.view.IView;

public interface IPresenter<V extends IView> {

    //绑定
    void attachView(V view);
    //解绑
    void detachView();
    V getIView();
}
