/*
 * Base fragment of the SaaS patrol screens: inflates the layout, binds views, attaches the
 * presenter and calls initView, and offers the progress dialog, as BaseActivity of this package.
 */
package com.bradedex.housekeeper.saas.patrol.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import www.bradedex.com.library.widget.ProgressDialog;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    public T presenter;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle saveBundledInstance);

    public abstract T initPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.dettach();
        }
        dimissDialog();
        unbinder.unbind();
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.show();
    }

    public void dimissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
