/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.network.OnHttpLoadingListener;

/**
 * Shows a loading view over the root view while a load runs, an error view when it fails (then
 * __onError), and the root again when it completes (then __onComplete). The loading and error
 * views are laid over the root: the root is wrapped in a FrameLayout in its parent's place.
 */
public abstract class _BaseLoadingHelper<Id, T> implements OnHttpLoadingListener<Id, IHttpResult<T>> {
    private final View root;
    private FrameLayout frame;
    private View loadingView;
    private View errorView;

    public _BaseLoadingHelper(View root) {
        this.root = root;
    }

    private FrameLayout frame() {
        if (frame == null) {
            frame = new FrameLayout(root.getContext());
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(root);
                ViewGroup.LayoutParams params = root.getLayoutParams();
                parent.removeView(root);
                parent.addView(frame, index, params);
                frame.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            } else if (root instanceof FrameLayout) {
                frame = (FrameLayout) root;
            }
        }
        return frame;
    }

    private void addOverlay(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame().addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        view.setVisibility(View.GONE);
    }

    public void _setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        addOverlay(loadingView);
    }

    public void _setErrorView(View errorView) {
        this.errorView = errorView;
        addOverlay(errorView);
    }

    private void show(View visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible == loadingView ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(visible == errorView ? View.VISIBLE : View.GONE);
        }
        if (root != frame) {
            root.setVisibility(visible == null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onLoadStart(Id id, HttpRequest request) {
        show(loadingView);
    }

    @Override
    public void onLoadError(Id id, HttpRequest request, IHttpResult<T> result, boolean isNetworkError, String errorMessage) {
        show(errorView);
        if (errorView != null) {
            __onError(errorView, request, result, isNetworkError, errorMessage);
        }
    }

    @Override
    public void onLoadComplete(Id id, HttpRequest request, IHttpResult<T> result) {
        show(null);
        __onComplete(request, result);
    }

    public void __onError(View errorView, HttpRequest request, IHttpResult<T> result, boolean isNetworkError, String errorMessage) {
    }

    public abstract void __onComplete(HttpRequest request, IHttpResult<T> result);
}
