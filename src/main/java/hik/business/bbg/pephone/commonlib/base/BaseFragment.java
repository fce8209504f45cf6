/*
 * Base for support-library fragments that inflates a subclass-supplied layout and caches it while
 * attached, logs each lifecycle callback under the concrete class name, and offers helpers for
 * starting activities, adding or toggling itself in a FragmentManager, showing toasts and a wait
 * dialog from any thread, reading resources and styling the status bar. onAttach must run before
 * most helpers, because it fills TAG and mActivity, which the navigation, resource and dialog
 * helpers read. A Handler created with the instance carries toasts posted from background threads,
 * and its queue is cleared when the view or the fragment is destroyed.
 */
package hik.business.bbg.pephone.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gxlog.GLog;

import hik.business.bbg.pephone.commonlib.compat.RomCompat;
import hik.business.bbg.pephone.commonlib.utils.UIUtils;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * Set to the concrete subclass's simple name in onAttach, so it stays null until the fragment
     * is first attached.
     */
    protected String TAG;
    /**
     * Host activity captured on attach; the navigation, color, drawable and wait-dialog helpers
     * dereference it, so they fail if called before onAttach.
     */
    protected Activity mActivity;
    /**
     * Created during construction, so it is bound to the Looper of the thread that constructs the
     * fragment; toasts requested off the main thread are posted here.
     */
    protected Handler baseFragmentHandler = new Handler();
    /**
     * Cached root view; it is kept while the fragment stays attached and dropped on detach, so a
     * recreated host activity gets a freshly inflated view.
     */
    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before the first log call below so that call logs under the right tag.
        TAG = this.getClass().getSimpleName();
        mActivity = getActivity();
        GLog.d(TAG, " onAttach() called with: mContext = [" + context + "]");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance means onCreate and onDestroy are skipped when the host activity
        // is recreated, so the other fields survive rotation; contentView is dropped in onDetach.
        setRetainInstance(true);
        GLog.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GLog.d(TAG, "onCreateView() called with: savedInstanceState = [" + savedInstanceState
                + "]");
        // Inflates and runs initView only when no view is cached; later calls, such as when the
        // view is rebuilt from the back stack, return the same view. After a detach (a recreated
        // host) initView runs again on the kept fields.
        if (null == contentView) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself.
            contentView = inflater.inflate(getLayoutRes(), container, false);
            initView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GLog.d(TAG, "onViewCreated() called with: savedInstanceState = [" + savedInstanceState
                + "]");
    }

    @Override
    public void onDestroyView() {
        // Drops queued toasts so they do not run after the view is gone.
        baseFragmentHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        GLog.d(TAG, "onDestroyView() called");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GLog.d(TAG, "onActivityCreated() called with: savedInstanceState = [" + savedInstanceState
                + "]");
    }

    @Override
    public void onStart() {
        super.onStart();
        GLog.d(TAG, "onStart() called");
    }

    @Override
    public void onResume() {
        super.onResume();
        GLog.d(TAG, "onResume() called");
    }

    @Override
    public void onPause() {
        super.onPause();
        GLog.d(TAG, "onPause() called");
    }

    @Override
    public void onStop() {
        super.onStop();
        GLog.d(TAG, "onStop() called");
    }

    @Override
    public void onDestroy() {
        // Cleared again here since a toast may be posted between onDestroyView and onDestroy.
        baseFragmentHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        GLog.d(TAG, "onDestroy() called");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        contentView = null;
        GLog.d(TAG, "onDetach() called");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        GLog.d(TAG, "setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        GLog.d(TAG, "onHiddenChanged() called with: hidden = [" + hidden + "]");
    }

    /**
     * 获取界面布局id
     *
     * @return 返回layout id
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化控件
     *
     * @param contentView
     */
    protected abstract void initView(View contentView);

    protected void goTo(Intent intent) {
        startActivity(intent);
    }

    protected void goTo(Class<?> clazz) {
        Intent intent = new Intent(mActivity, clazz);
        goTo(intent);
    }

    /**
     * 跳转到下一个Activity 并设置转场动画
     * 共享元素的名称取自view的tag值
     *
     * @param clazz
     * @param shareElements 需要做转场动画的view
     */
    protected void goTo(Class<?> clazz, View... shareElements) {
        // A null or empty array falls back to a plain start with no transition.
        if (null == shareElements || shareElements.length == 0) {
            goTo(clazz);
            return;
        }
        List<Pair<View, String>> pairs = new ArrayList<>(shareElements.length);
        for (View shareElement : shareElements) {
            // Each view's tag must be a String naming its shared element; a tag of another type
            // makes this cast throw.
            String shareElementName = (String) shareElement.getTag();
            // One untagged view cancels the whole animated start and opens the activity plainly
            // instead.
            if (null == shareElementName) {
                goTo(clazz);
                return;
            }
            pairs.add(Pair.create(shareElement, shareElementName));
        }
        Intent intent = new Intent(mActivity, clazz);
        // The list is copied to a raw Pair array because makeSceneTransitionAnimation takes
        // varargs.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                pairs.toArray(new Pair[pairs.size()]));
        // Started through ActivityCompat on the host activity rather than through the fragment.
        ActivityCompat.startActivity(mActivity, intent, options.toBundle());
    }


    /**
     * 跳转到下一个Activity并获取执行结果
     *
     * @param intent
     * @param requestCode
     */
    protected void goForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到下一个Activity并获取执行结果
     *
     * @param clazz
     * @param requestCode
     */
    protected void goForResult(Class<?> clazz, int requestCode) {
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult with the same requestCode.
        Intent intent = new Intent(mActivity, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到下一个Activity表 同时finish当前Activity
     *
     * @param clazz
     */
    protected void goAndFinish(Class<?> clazz) {
        goTo(clazz);
        // finish runs as soon as startActivity returns, after the new activity has been requested.
        mActivity.finish();
    }

    /**
     * Uses the class name as the tag, so a FragmentManager holds at most one fragment of each
     * subclass added this way; if one is already present, even a different instance, nothing
     * happens. commit is asynchronous, so the fragment is attached on a later main-loop pass.
     */
    public void add(int containerViewId, FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(this.getClass().getName()) == null) {
            fragmentManager.beginTransaction().add(containerViewId, this, this.getClass().getName())
                    .commit();
        }
    }

    public void add(FragmentManager fragmentManager) {
        // android.R.id.content is the activity's root content container, so the fragment fills the
        // whole content area.
        add(android.R.id.content, fragmentManager);
    }

    /**
     * Adds the fragment already hidden when no fragment with this class tag exists; otherwise it
     * only hides this instance.
     */
    public void addAndHide(int containerViewId, FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(this.getClass().getName()) == null) {
            fragmentManager.beginTransaction().add(containerViewId, this, this.getClass()
                    .getName()).hide(this).commit();
        } else {
            fragmentManager.beginTransaction().hide(this).commit();
        }
    }

    public void addAndHide(FragmentManager fragmentManager) {
        addAndHide(android.R.id.content, fragmentManager);
    }

    /**
     * show and hide each commit their own transaction, so swapping two fragments takes two
     * separate commits.
     */
    public void show(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().show(this).commit();
    }

    public void hide(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().hide(this).commit();
    }

    public void toastShort(final String msg) {
        // Off the main thread the toast is posted to baseFragmentHandler; on it, the toast is
        // shown at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            baseFragmentHandler.post(() -> SingleToast.make().setText(msg).show());
        } else {
            SingleToast.make().setText(msg).show();
        }
    }

    public void toastShort(int resId) {
        // getString needs the fragment to be attached.
        toastShort(getString(resId));
    }

    public void toastError(final String msg) {
        // Same thread split as toastShort, but using SingleToast's error style.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SingleToast.make().setError(msg).show();
        } else {
            baseFragmentHandler.post(() -> SingleToast.make().setError(msg).show());
        }
    }

    protected void toastError(int resId) {
        toastError(getString(resId));
    }

    /**
     * 获取颜色资源
     *
     * @param colorRes 颜色资源
     * @return 返回颜色值
     */
    public int getColor(int colorRes) {
        // Resolves through mActivity, so it needs the fragment to be attached.
        return ContextCompat.getColor(mActivity, colorRes);
    }

    protected Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(mActivity, drawableRes);
    }

    /**
     * 显示等待框
     */
    protected void showWait() {
        // runOnUiThread runs the lambda at once on the UI thread and posts it otherwise, so the
        // three wait-dialog helpers may be called from any thread.
        mActivity.runOnUiThread(() -> UIUtils.showWaitDialog(mActivity));
    }

    /**
     * 显示等待框
     */
    protected void showWait(String msg) {
        mActivity.runOnUiThread(() -> UIUtils.showWaitDialog(mActivity, msg));
    }

    /**
     * 隐藏等待框
     */
    protected void hideWait() {
        mActivity.runOnUiThread(UIUtils::cancelWaitDialog);
    }

    /**
     * 设置全屏界面和透明状态栏
     */
    protected void setTransparentStatusbar(View topView, int barColor) {
        // On API 23 and above this sets dark status-bar icons; setSystemUiVisibility replaces the
        // whole flag set, clearing any other visibility flags already on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        GLog.d(TAG, "setTransparentStatusbar: brand = " + Build.BRAND + ",manufacturer = " +
                Build.MANUFACTURER);
        // Devices whose manufacturer contains "huawei" and whose EMUI version from RomCompat
        // equals 3.1 take the translucent path even on API 21 and above, instead of getting a
        // coloured bar.
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains
                ("huawei")
                && 3.1f == RomCompat.getEMUIVersion()) {
            // With a translucent status bar the content draws beneath it, so topView is pushed
            // down by the bar height.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (null != topView) {
                topView.setPadding(0, getStatusBarHeight(getActivity().getBaseContext()), 0, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(barColor);//设置顶部状态栏背景颜色
            window.setNavigationBarColor(barColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (null != topView) {
                topView.setPadding(0, getStatusBarHeight(getActivity().getBaseContext()), 0, 0);
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    protected int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name; getIdentifier returns 0 when it is absent, so the
        // result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getFragmentTitle() {
        return 0;
    }
}
