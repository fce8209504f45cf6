/*
 * Fragment counterpart of the base activity: onCreateView inflates getLayoutId, binds views,
 * attaches the presenter from initPresenter and then calls initView with the inflated view. The
 * host must be a BaseActivity, since onAttach casts the context to it and the onShowToast methods
 * use it. onDestroyView detaches the presenter and releases the bindings, and onResume attaches
 * the presenter again. The loading callbacks are empty here, so fragments that want a progress
 * indicator must override them.
 */
package com.bradedex.housekeeper.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements BaseView {

    protected abstract int getLayoutId();

    public T presenter;

    /**
     * Set in onAttach; a host that is not a BaseActivity fails there with a ClassCastException.
     */
    protected BaseActivity mActivity;

    Unbinder unbinder;

    /**
     * Sampled once per view creation, so it can go stale while the view stays alive.
     */
    public boolean isConnected = false;

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    public abstract T initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isConnected = NetWorksUtils.isConnected(getActivity());
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is built each time the view is recreated, for example on return from the
        // back stack, because onDestroyView detached the previous one.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.dettach();
        }
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.attach((V) this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a long toast through a different helper than onShowToast.
     */
    public void showToast(String content) {
        ToastUtils.showLong(getActivity(), content);
    }

    @Override
    public void onShowToast(int rid) {
        ToastUtil.toast(mActivity, getResources().getString(rid));
    }

    @Override
    public void onShowToast(String tip) {
        ToastUtil.toast(mActivity, tip);
    }

    /**
     * Same conversion as in BaseActivity: null values become empty multipart parts.
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> map) {
        Map<String, RequestBody> body = new HashMap<>();
        for (String key : map.keySet()) {
            body.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (map.get(key) == null ? "" : map.get(key))));
        }
        return body;
    }
}
