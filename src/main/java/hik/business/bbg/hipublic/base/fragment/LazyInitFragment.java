/*
 * Fragment that runs onLazyInit once, the first time it is both visible to the user and has a
 * view.
 */
package hik.business.bbg.hipublic.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import hik.business.bbg.hipublic.base.BaseFragment;

/**
 * <br>使Fragment支持延迟初始化
 */
public abstract class LazyInitFragment extends BaseFragment {
    private boolean isInitialized;

    public LazyInitFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.performLazyInit();
    }

    private void performLazyInit() {
        // This check runs from both setUserVisibleHint and onViewCreated because either may happen
        // last. The flag is set first and never reset, so onLazyInit runs at most once per
        // instance.
        if (this.enableLazyInit() && !this.isInitialized && this.getUserVisibleHint() && this.getView() != null) {
            this.isInitialized = true;
            this.onLazyInit();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.performLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected boolean enableLazyInit() {
        return true;
    }

    protected void onLazyInit() {
    }
}
