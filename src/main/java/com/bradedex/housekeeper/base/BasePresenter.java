/*
 * Keeps the presenter's view behind a weak reference and exposes it as a dynamic proxy, so calls
 * on mView while the view is gone return null instead of reaching it. attach must run before mView
 * is used, and dettach clears both the proxy and the reference.
 */
package com.bradedex.housekeeper.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<T> {
    public int flag;//区分了是哪个业务
    public T mView;
    private WeakReference<T> weakReference;

    public void attach(T view) {
        weakReference = new WeakReference<>(view);
        MvpViewHandler methodProxy = new MvpViewHandler();//包装类，由代理来做实现
        // The proxy implements only the interfaces listed directly on the concrete view class, so
        // V must be declared there; methods returning primitives should be called only while
        // attached, since a null result cannot be unboxed.
        mView = (T) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), methodProxy);
    }

    public void dettach() {
        if (isViewAttached()) {
            weakReference.clear();
            weakReference = null;
        }
        if (mView != null) mView = null;
    }

    /**
     * 拿到activity中对应的对象
     */
    public T getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return weakReference != null && weakReference.get() != null;
    }

    /**
     * 代理类，执行
     * 调用真正的代理对象方法
     */
    private class MvpViewHandler implements InvocationHandler { //主动(jdk)代理

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            //如果视图绑定到了proxy上
            if (isViewAttached()) {
                //真正的代理对象方法执行
                return method.invoke(weakReference.get(), args);//执行代理对象activity的方法
            }
            return null;
        }
    }

    /**
     * Uses the static BaseActivity.activity as the context, so the toast appears on the most
     * recently tracked screen.
     */
    public void showToast(String message) {
        com.bradedex.housekeeper.report.utils.T.showShort(BaseActivity.activity, message);
    }
}
