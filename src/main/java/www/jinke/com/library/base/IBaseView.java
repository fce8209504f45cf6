/*
 * What every view of the library's MVP screens offers its presenter: a loading indicator.
 */
package www.jinke.com.library.base;

public interface IBaseView {

    void showLoading();

    void hideLoading();
}
