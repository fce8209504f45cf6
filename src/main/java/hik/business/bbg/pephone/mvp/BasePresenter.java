/*
 * The presenter side of the module's MVP screens: the screen attaches itself when it is created
 * and detaches when it is destroyed.
 */
package hik.business.bbg.pephone.mvp;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
