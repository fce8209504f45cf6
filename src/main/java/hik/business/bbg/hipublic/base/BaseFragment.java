/*
 * Base fragment that logs each lifecycle callback under the subclass's simple name. It inflates
 * its layout once per attach, reuses it, and keeps the fragment instance when the activity is
 * recreated. Subclasses supply the layout id and an initView hook. It also offers helpers to add,
 * hide and show itself through a FragmentManager, using its class name as the tag. The toast,
 * loading dialog and resource helpers all go through the activity captured in onAttach, so the
 * fragment must be attached first.
 */
package hik.business.bbg.hipublic.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hik.business.bbg.hipublic.other.Logger;
import hik.business.bbg.hipublic.widget.dialog.SingleLoadingDialog;
import hik.business.bbg.hipublic.widget.toast.SingleToast;

/**
 * - BaseFragment
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach to the subclass's simple name, so it is null before attachment.
     */
    protected String TAG;

    protected Handler baseFragmentHandler = new Handler();

    /**
     * Captured in onAttach; the toast, loading dialog, color and drawable helpers all use it.
     */
    protected Activity mActivity;

    /**
     * 在这里实现Fragment数据的缓存工作
     */
    private View contentView;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.TAG = getClass().getSimpleName();
        this.mActivity = this.getActivity();

        Logger.d(TAG, " onAttach() called with: mContext = [" + context + "]");

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields alive when the host activity is recreated;
        // contentView is cleared in onDetach so the new activity gets a freshly inflated view.
        setRetainInstance(true);
        Logger.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView() called with: savedInstanceState = [" + savedInstanceState + "]");
        // Inflation and initView happen only on the first call; later calls, such as after
        // onDestroyView, return the same view object with its state.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(getLayoutRes(), container, false);
            initView(contentView);
        }
        return contentView;
    }

    /**
     * 子类返回布局资源文件ID
     * @return 布局资源文件ID
     */
    protected abstract @LayoutRes int getLayoutRes();

    protected abstract void initView(View contentView);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d(TAG, "onViewCreated() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    public void onDestroyView() {
        // Pending work posted to baseFragmentHandler is cancelled when the view goes away, before
        // the superclass tears the view down.
        this.baseFragmentHandler.removeCallbacksAndMessages(null);

        super.onDestroyView();
        Logger.d(TAG, "onDestroyView() called");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d(TAG, "onActivityCreated() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart() called");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume() called");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause() called");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop() called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy() called");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.contentView = null;
        Logger.d(TAG, "onDetach() called");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d(TAG, "setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d(TAG, "onHiddenChanged() called with: hidden = [" + hidden + "]");
    }

    public void add(@IdRes int layoutId, FragmentManager fragmentManager) {
        // The tag is the fully qualified class name, so a second add of any fragment of the same
        // class into this manager is skipped.
        if (fragmentManager.findFragmentByTag(this.getClass().getName()) == null) {
            fragmentManager.beginTransaction().add(layoutId, this, this.getClass().getName()).commit();
        }
    }

    /**
     * A new fragment is added and hidden in one transaction; if one with this tag already exists,
     * only this instance is hidden.
     */
    public void addAndHide(@IdRes int layoutId, FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(this.getClass().getName()) == null) {
            fragmentManager.beginTransaction().add(layoutId, this, this.getClass().getName()).hide(this).commit();
        } else {
            fragmentManager.beginTransaction().hide(this).commit();
        }

    }

    public void show(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().show(this).commit();
    }

    public void hide(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().hide(this).commit();
    }

    /**
     * 显示吐司
     */
    public void showToast(String msg) {
        SingleToast.make(mActivity).setText(msg).show();
    }

    public void showToast(int resId) {
        // The resource is resolved to text here and then shown through the String overload, which
        // uses mActivity.
        showToast(getString(resId));
    }

    protected void showWait(String msg) {
        // Null or empty text falls back to the default loading message.
        SingleLoadingDialog.getInstance()
                .show(mActivity, TextUtils.isEmpty(msg)?"加载中...":msg);
    }

    protected void hideWait() {
        SingleLoadingDialog.getInstance().dismiss();
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(mActivity, resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(mActivity, resId);

    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getFragmentTitle() {
        return 0;
    }
}
