/*
 * Contract through which a view shows and dismisses a loading indicator.
 */
package hik.business.bbg.hipublic.base.mvp.view;

public interface IView {
    void showLoading(String message);

    void cancelLoading();
}
