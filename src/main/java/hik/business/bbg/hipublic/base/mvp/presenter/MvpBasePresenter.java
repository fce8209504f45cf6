/*
 * Holds its view weakly between attachView and detachView, so a presenter that outlives its screen
 * doesn't keep that screen in memory. getView never returns null: when nothing is attached or the
 * view was collected, it returns a proxy of the view interface whose calls do nothing and return
 * null. detachView runs the removeCalls hook before dropping the reference.
 */
package hik.business.bbg.hipublic.base.mvp.presenter;

import android.content.Context;
import android.util.Log;

import hik.business.bbg.hipublic.base.mvp.view.IView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

public class MvpBasePresenter<V extends IView> implements IPresenter<V> {


    private static final String TAG = "MvpBasePresenter";

    private WeakReference<V> viewRef;

    protected Context context;

    public MvpBasePresenter(Context context) {
        // The application context is kept so the presenter holds no reference to an Activity
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachView(V iView) {
        this.viewRef = new WeakReference<V>(iView);
    }

    @Override
    public void removeCalls() {

    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public V getView() {
        return viewRef != null && viewRef.get() != null ? viewRef.get() : defaultView();
    }

    @Override
    public void detachView() {
        removeCalls();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }


    @SuppressWarnings("unchecked")
    public V defaultView() {
        Log.w(TAG, "defaultView: triggered for getView() returns null!");
        return (V) Proxy.newProxyInstance(
                this.getClass().getClassLoader(), new Class[]{
                        (Class) ((ParameterizedType) this
                                .getClass().getGenericSuperclass())
                                .getActualTypeArguments()[0]},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy,
                                         Method method,
                                         Object[] args) throws Throwable {
                        return null;
                    }
                }
        );
    }
}
