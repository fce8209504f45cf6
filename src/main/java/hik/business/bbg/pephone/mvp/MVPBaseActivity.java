/*
 * Base of the module's MVP activities: creates the presenter named by the second type argument,
 * attaches the activity as its view in onCreate and detaches it in onDestroy.
 */
package hik.business.bbg.pephone.mvp;

import android.content.Context;
import android.os.Bundle;

import hik.business.bbg.pephone.commonlib.base.BaseActivity;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity
        implements BaseView {

    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = newPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showWait(String text) {
        super.showWait(text);
    }

    @Override
    public void hideWait() {
        super.hideWait();
    }
    @SuppressWarnings("unchecked")
    private T newPresenter() {
        // The presenter class is the second type argument of the nearest parameterised superclass.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            java.lang.reflect.Type type = c.getGenericSuperclass();
            if (type instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof Class) {
                    try {
                        return (T) ((Class<?>) arg).newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("presenter " + arg + " cannot be created", e);
                    }
                }
            }
        }
        return null;
    }
}
