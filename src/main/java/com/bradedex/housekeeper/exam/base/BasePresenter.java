/*
 * Presenter base of the exam screens: holds the screen it talks to between attach and detach.
 * The exam screens work without one (initPresenter returns null), so this is only the frame.
 */
package com.bradedex.housekeeper.exam.base;

import java.lang.ref.WeakReference;

public class BasePresenter<V> {
    private WeakReference<V> viewRef;

    public void attach(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
