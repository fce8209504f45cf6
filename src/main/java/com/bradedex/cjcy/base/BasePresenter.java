/*
 * The presenter base of the takeover screens: holds the attached view between attachView and
 * detachView.
 */
package com.bradedex.cjcy.base;

public class BasePresenter<V extends IView> implements IPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public V getIView() {
        return view;
    }
}
