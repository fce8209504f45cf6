/*
 * Presenter base of the SaaS patrol screens: holds the attached view in mView while its screen is
 * alive; replies that arrive after dettach find mView null and are dropped.
 */
package com.bradedex.housekeeper.saas.patrol.base;

public abstract class BasePresenter<V> {
    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void dettach() {
        mView = null;
    }
}
