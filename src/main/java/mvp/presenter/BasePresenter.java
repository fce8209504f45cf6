/*
 * Base for the sign-board presenters: attach opens a fresh CompositeDisposable for request
 * subscriptions, and dettach disposes it, cancelling any pending requests.
 */
package mvp.presenter;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<T> extends com.bradedex.housekeeper.base.BasePresenter<T>
{
    public CompositeDisposable disposable;

    @Override
    public void attach(T view)
    {
        super.attach(view);
        disposable = new CompositeDisposable();
    }

    @Override
    public void dettach()
    {
        super.dettach();
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
        // Left null, so a request started after dettach throws on disposable.add instead of
        // running.
        disposable = null;
    }
}
