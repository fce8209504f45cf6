/*
 * Base activity for screens that pair with a presenter. onCreate sets the layout, binds the views,
 * gets the presenter from the subclass, attaches this activity to it, and only then lets the
 * subclass build its layout and load data. onDestroy detaches the presenter, and the status bar is
 * styled from three overridable flags.
 */
package com.bradedex.cjcy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.TitleActivity;

public abstract class BaseActivity<P extends BasePresenter> extends TitleActivity implements IView {
    protected Activity mActivity;

    /**
     * 你需要实现的Presenter对象
     */
    protected P mPresenter;

    /**
     * 返回当前布局资源id
     *
     * @return
     */
    public abstract int getContentViewResId();

    /**
     * 初始化布局
     */
    protected abstract void initializationLayout(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initializationData();

    /**
     * 加载Presenter对象
     *
     * @return
     */
    protected abstract P loadPresenter();

    /**
     * 是否使用默认状态栏的颜色
     * 默认fasheTrue
     * @return
     */
    protected boolean isDefaultStatus()
    {
        return true;
    }
    /**
     * 是否使用白色的颜色
     * 默认fasheTrue
     * @return
     */
    protected boolean isDefaultStatusBar()
    {
        return true;
    }

    /**
     * @return 是否显示透明状态栏
     */
    protected boolean translucentStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadPresenter may return null, so both the attach step and the detach step check for it
        // first.
        if (mPresenter != null)
            mPresenter.detachView();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentViewResId());
        mActivity = this;
        // This runs after setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this, this);
        mPresenter = loadPresenter();
        ImmersionBar.with(this).init();
        // The attach happens before the subclass hooks run, so initializationLayout and
        // initializationData can call the presenter with the view already set.
        initCommonData();
        initializationLayout(savedInstanceState);
        initializationData();
        if (isDefaultStatus()){
            // With the default flags the color is white. If translucentStatusBar returns true, it
            // is transparent. If isDefaultStatusBar returns false, it is button_red whatever the
            // translucent flag says. The settings are applied after the plain init above.
            ImmersionBar.with(this)
                    .statusBarColor(isDefaultStatusBar() ? (translucentStatusBar() ? android.R.color.transparent : com.allen.library.R.color.white) : R.color.button_red)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                    .flymeOSStatusBarFontColor(R.color.gray_6)
                    .init();
        }
    }

    /**
     * 绑定Presenter与View
     */
    private void initCommonData() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public void rebackClick(View view) {
        finish();
    }

    // 隐藏系统键盘
    public void hideTheSoftKeyboard() {
        try {
            View view = getCurrentFocus();
            // With no focused view there is no window token to pass, so the keyboard is left
            // alone.
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
