/*
 * Base presenter that holds its view only through a weak reference. It exposes mView as a dynamic
 * proxy, so presenter code can call view methods without first checking that the view is still
 * attached. Detaching clears the reference and keeps the proxy, so a call through mView after
 * onDetachView reaches nothing and returns null.
 */
package com.bradedex.housekeeper.sbxj.base;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BaseMvpPresenter<V extends BaseIView> implements BaseIPresenter<V> {

    private WeakReference<V> weakReference;
    public V mView;
    public Context context;

    public BaseMvpPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取绑定对象，可能返回null
     *
     * @return V
     */
    public V getView() {
        return mView;
    }

    @Override
    public void onAttachView(V view) {
        weakReference = new WeakReference<>(view);
        MvpViewHandler handler = new MvpViewHandler();
        // getInterfaces returns only the interfaces the view's own class declares. V must be among
        // them for this cast to succeed.
        mView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(),
                handler);
    }

    @Override
    public void onDetachView() {
        if (isAttachView()) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public boolean isAttachView() {
        return weakReference != null && weakReference.get() != null;
    }

    private class MvpViewHandler implements InvocationHandler {

        @Override
        public Object invoke(Object o, Method method, Object[] objects)
                throws Throwable {
            // While no view is attached, or once the view has been garbage collected, a call
            // through mView reaches nothing and returns null.
            return isAttachView() ? method.invoke(weakReference.get(), objects) : null;
        }
    }
}
