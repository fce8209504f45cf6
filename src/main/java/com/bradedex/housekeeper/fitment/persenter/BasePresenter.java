/*
 * The presenter base of the fitment screens: the app's BasePresenter (a view proxy that ignores
 * calls once the view is gone) with the attachView/detachView/getIView names that fitment's
 * BaseActivity uses, so the same presenter also serves the app's BaseFragment.
 */
package com.bradedex.housekeeper.fitment.persenter;

public abstract class BasePresenter<V> extends com.bradedex.housekeeper.base.BasePresenter<V> {

    public void attachView(V view) {
        attach(view);
    }

    public void detachView() {
        dettach();
    }

    public V getIView() {
        return mView;
    }
}
