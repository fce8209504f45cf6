/*
 * Base for fragments that pair with a presenter. onCreateView inflates the subclass layout, binds
 * views with ButterKnife, builds the presenter through initPresenter and attaches this fragment as
 * its view, and only then calls initView, so subclasses can use both the bound views and the
 * presenter there. onDestroyView detaches the presenter and unbinds the views, and onResume
 * attaches it again. The host activity kept from onAttach is used for toasts, and a static helper
 * turns string form fields into multipart request bodies.
 */
package com.bradedex.housekeeper.development.weight;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements BaseView {
    public T presenter;
    Unbinder unbinder;
    /**
     * Connectivity snapshot taken once per view creation and not refreshed afterwards.
     */
    public boolean isConnected = false;
    protected BaseActivity mActivity;

    /**
     * 将Activity返回出去
     **/
    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isConnected = NetWorksUtils.isConnected(getActivity());
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            // The cast is unchecked, so the subclass itself must implement V.
            presenter.attach((V) this);

        }
        initView(view, savedInstanceState);
        return view;
    }

    public abstract T initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is detached each time the view is destroyed, and the next onCreateView
            // creates and attaches a fresh one.
            presenter.dettach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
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

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    public void showToast(String msg) {
        ToastUtils.showLong(getActivity(), msg);
    }

    @Override
    public void onShowToast(int message) {
        ToastUtil.toast(mActivity, getResources().getString(message));
    }

    @Override
    public void onShowToast(String message) {
        ToastUtil.toast(mActivity, message);
    }

    /**
     * 以流的形式发送参数
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> map) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : map.keySet()) {
            requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), map.get(key) == null ? "" : map.get(key)));
        }
        return requestBodyMap;
    }
}
