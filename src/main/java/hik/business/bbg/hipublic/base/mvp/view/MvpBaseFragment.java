/*
 * Fragment counterpart of the MVP base class. It attaches a non-null presenter to itself in
 * onCreate, detaches and drops it in onDestroy, and routes loading requests to LazyInitFragment's
 * showWait and hideWait.
 */
package hik.business.bbg.hipublic.base.mvp.view;

import android.os.Bundle;

import hik.business.bbg.hipublic.base.fragment.LazyInitFragment;
import hik.business.bbg.hipublic.base.mvp.presenter.IPresenter;

public abstract class MvpBaseFragment<V extends IView, P extends IPresenter<V>> extends
        LazyInitFragment
        implements IView {
    
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    private P createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            // Clearing the reference after detachView means any later presenter check in this
            // fragment sees null.
            presenter = null;
        }

        cancelLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading(String message) {
        showWait(message);
    }

    @Override
    public void cancelLoading() {
        hideWait();
    }
}
