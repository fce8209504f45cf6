/*
 * The report fragments' base: the app's BaseFragmentV4 (layout, ButterKnife, presenter, loading
 * dialog) plus onFragmentFirstVisible, called once, the first time the fragment is resumed while
 * the user sees it (a ViewPager page becomes current), so that pages load their data lazily.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import com.bradedex.housekeeper.base.BasePresenter;

public abstract class BaseFragmentV4<V, T extends BasePresenter<V>> extends com.bradedex.housekeeper.base.BaseFragmentV4<V, T> {

    private boolean firstVisibleDone;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (!firstVisibleDone && isResumed() && getUserVisibleHint()) {
            firstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    public void onFragmentFirstVisible() {
    }
}
