/*
 * Base of the library's presenters: holds the view (mView) between attach and detach, so a
 * presenter checks mView before reporting to a screen that may be gone.
 */
package www.jinke.com.library.base;

public class BasePresenter<T> {

    protected T mView;

    public void attach(T view) {
        this.mView = view;
    }

    public void detach() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public T getView() {
        return mView;
    }
    /** Same as detach() (the name some screens call). */
    public void dettach() {
        detach();
    }
}
