/*
 * The MVP base of the app's support-library fragments (the same contract as BaseFragment, for
 * android.support.v4 fragments): onCreateView inflates getLayoutId(), binds ButterKnife, creates
 * and attaches the presenter from initPresenter() and calls initView. The presenter is attached
 * again on every resume and detached when the view goes.
 */
package com.bradedex.housekeeper.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.bradedex.com.library.widget.ProgressDialog;
import www.jinke.com.library.utils.NetWorksUtils;

public abstract class BaseFragmentV4<V, T extends BasePresenter<V>> extends Fragment implements BaseView {

    public T presenter;

    /**
     * The hosting activity and its context, set in onAttach.
     */
    protected FragmentActivity mActivity;
    protected Context mContext;

    Unbinder unbinder;

    private ProgressDialog dialog;

    /**
     * Whether the device was online when the view was created.
     */
    public boolean isConnected = false;

    protected abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected FragmentActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isConnected = NetWorksUtils.isConnected(getActivity());
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.attach((V) this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.dettach();
        }
        dimissDialog();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound by the subclass
            }
            unbinder = null;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the loading dialog over the hosting activity (built once, reused).
     */
    public void showDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public boolean isDialogShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String content) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShowToast(int rid) {
        showToast(getResources().getString(rid));
    }

    @Override
    public void onShowToast(String tip) {
        showToast(tip);
    }

    /**
     * Each value becomes a multipart/form-data part (null as "").
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> map) {
        Map<String, RequestBody> body = new HashMap<>();
        for (String key : map.keySet()) {
            body.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (map.get(key) == null ? "" : map.get(key))));
        }
        return body;
    }
}
