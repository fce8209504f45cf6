/*
 * Base class for fitment screens built on RxAppCompatActivity. In `onCreate` it sets the layout,
 * binds views with ButterKnife, creates the presenter and attaches it. Next it calls the subclass
 * hooks for layout and then data, and finally styles the status bar with ImmersionBar. The
 * presenter is detached again in `onDestroy`, so subclasses may use `mPresenter` between those two
 * points when `loadPresenter` returns non-null.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fitment.persenter.BasePresenter;
import com.bradedex.housekeeper.fitment.view.IView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity<P extends BasePresenter>
        extends RxAppCompatActivity implements IView {
    protected Activity mActivity;

    protected P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(getContentViewResId());
        mActivity = this;
        ButterKnife.bind(this, this);
        mPresenter = loadPresenter();
        ImmersionBar.with(this).init();
        initCommonData();
        this.initializationLayout(paramBundle);
        this.initializationData();
        if (isDefaultStatus()) {
            // Color choice example: with the defaults (default bar true, translucent false) the
            // status bar is white. Overriding `translucentStatusBar` to true makes it transparent.
            // Overriding `isDefaultStatusBar` to false uses `button_red`. Dark status-bar text is
            // switched on automatically for light bar colors.
            ImmersionBar.with(this)
                    .statusBarColor(isDefaultStatusBar() ? (translucentStatusBar() ? android.R.color
                            .transparent : R.color.white) : R.color.button_red)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                    .flymeOSStatusBarFontColor(R.color.gray_6).init();
        }

    }

    protected boolean translucentStatusBar() {
        return false;
    }

    protected boolean isDefaultStatusBar() {
        return true;
    }

    protected boolean isDefaultStatus() {
        return true;
    }

    /**
     * Attaches this activity as the presenter's view only when `loadPresenter` returned one.
     */
    private void initCommonData() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }
    /**
     * 布局id
     *
     * @return 布局文件id
     */
    public abstract int getContentViewResId();

    /**
     * 初始化布局
     *
     * @param savedInstanceState 从Bundle中返回的数据
     */
    protected abstract void initializationLayout(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initializationData();

    protected abstract P loadPresenter();

    public void rebackClick(View view) {
        finish();
    }

    /**
     * 隐藏软键盘
     */
    public void hideTheSoftKeyboard() {
        // Does nothing when no view has focus. Any exception is printed and swallowed, so callers
        // never see a failure.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
