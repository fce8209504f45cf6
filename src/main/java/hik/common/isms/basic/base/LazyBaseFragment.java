/*
 * Turns the setUserVisibleHint signal into two hooks for subclasses: onFragmentFirstVisible, which
 * runs once, and onFragmentVisibleChange, which runs on each show or hide. A hint that arrives
 * before a view exists is ignored in setUserVisibleHint. onViewCreated then acts on it by reading
 * getUserVisibleHint, so the hooks only run once a root view is stored. initVariable resets all
 * flags in onCreate and onDestroy, so each lifetime of the fragment gets its own first-visible
 * call.
 */
package hik.common.isms.basic.base;

import android.os.Bundle;
import android.view.View;

public class LazyBaseFragment extends BaseFragment {
    private static final String TAG = "LazyBaseFragment";

    /**
     * Holds the first view given to onViewCreated after a reset. While it is null, visibility
     * hints are ignored.
     */
    private View rootView;
    /**
     * Stays true until onFragmentFirstVisible has fired once since the last reset.
     */
    private boolean isFirstVisible;
    /**
     * Holds the last value reported to onFragmentVisibleChange, so a hide is reported only after a
     * show.
     */
    private boolean isFragmentVisible;
    /**
     * Chooses whether super.onViewCreated gets the stored first view or the new one. It is reset
     * to true.
     */
    private boolean isReuseView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is reported before the view exists; onViewCreated reads the hint later instead.
        if (rootView == null) {
            return;
        }
        // This runs before the visible change, so the first show calls onFragmentFirstVisible and
        // then onFragmentVisibleChange(true).
        if (isFirstVisible&&isVisibleToUser) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            return;
        }
        // False is reported only if true was reported before, so hiding a page that was never
        // shown makes no callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first view after a reset is stored and checked; views created later skip this
        // step.
        if (rootView == null) {
            rootView = view;
            //如果setUserVisibleHint()在rootView创建前调用时，那么
            //就等到rootView创建完后才回调onFragmentVisibleChange(true)
            //保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    isFirstVisible = false;
                    onFragmentFirstVisible();
                }
                isFragmentVisible = true;
                onFragmentVisibleChange(true);
            }
        }
        super.onViewCreated(isReuseView?rootView:view, savedInstanceState);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    /**
     * Restores the starting state: not yet shown, not visible, no view, and view reuse on.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView=true;
    }

    //是否重用view
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /*
     * 在fragment首次可见时回调，可在这里进行加载数据，保证只在第一次打开Fragment时才会加载
     * 该方法会在 onFragmentVisibleChange() 之前调用，所以第一次打开时，可以用一个全局变量表示数
     * 据下载状态，然后在该方法内将状态设置为 下载状态，并开始下载，下载完成后将状态设置为下载成功，
     * 当前为下载成功状态时，不再需要进行数据下载。
     */
    protected void onFragmentFirstVisible() {

    }

    /*
     * 当前fragment的可见状态发生变化时回调，true为可见，false为不可见状态,
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
