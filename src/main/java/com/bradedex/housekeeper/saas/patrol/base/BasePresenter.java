/*
 * Presenter base of the SaaS patrol screens: holds the attached view in mView while its screen is
 * alive; replies that arrive after dettach find mView null and are dropped. The base activities
 * attach themselves (`presenter.attach(this)`), so attach takes the screen as it comes.
 */
package com.bradedex.housekeeper.saas.patrol.base;

public abstract class BasePresenter<V> {
    public V mView;

    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        mView = (V) view;
    }

    public void dettach() {
        mView = null;
    }
}
