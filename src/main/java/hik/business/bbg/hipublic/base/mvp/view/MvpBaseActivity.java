/*
 * Base activity that builds its presenter by reflection in onCreate, binds the presenter to itself
 * as the view, and unbinds it in onDestroy. The presenter class comes from
 * ReflectUtil.getTypeArgument applied to the runtime subclass. It is constructed with this
 * activity as its Context. Loading requests from the presenter are forwarded to BaseActivity's
 * showWait and hideWait.
 */
package hik.business.bbg.hipublic.base.mvp.view;

import android.content.Context;
import android.os.Bundle;

import hik.business.bbg.hipublic.base.BaseActivity;
import hik.business.bbg.hipublic.base.mvp.presenter.IPresenter;
import hik.business.bbg.hipublic.utils.ReflectUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class MvpBaseActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity
        implements IView {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    /**
     * The resolved class needs a public constructor taking a Context. Any reflective failure is
     * printed and null is returned, so onCreate skips attachView and presenter stays null.
     */
    private P createPresenter() {
        try {
            Class<?> typeArgument = ReflectUtil.getTypeArgument(getClass(), 1);
            if (typeArgument != null) {
                Constructor<?> constructor = typeArgument.getConstructor(Context.class);
                return (P) constructor.newInstance(this);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the wait dialog is dismissed and before the superclass
        // tears the activity down.
        if (presenter != null) {
            presenter.detachView();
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
