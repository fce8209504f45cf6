/*
 * Base fragment that keeps the host activity in mActivity from attach until its view is destroyed.
 * In onCreateView it inflates the layout, binds the views, and then calls the layout hook and the
 * data hook in that order.
 */
package com.bradedex.cjcy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    public Activity mActivity;

    @Override
    public void onDestroyView() {
        // After this point mActivity is null, so code that runs after the view is gone must check
        // it.
        if (null != mActivity) {
            mActivity = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads are final and store the host, so subclasses cannot skip this
        // step. The cast assumes the context is an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initializationLayout(savedInstanceState);
        initializationData();
        return view;
    }


    /**
     * 返回当前布局资源id
     *
     * @return
     */
    public abstract int getLayoutResId();

    /**
     * 初始化布局
     */
    protected abstract void initializationLayout(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initializationData();

}
