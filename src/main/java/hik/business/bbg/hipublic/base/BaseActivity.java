/*
 * Base activity that hides the title bar and styles the status bar through two overridable hooks.
 * It also gives subclasses shared helpers for toasts, a loading dialog and color lookup. Up
 * navigation closes the activity, and anything posted to the shared handler is cancelled when the
 * activity is destroyed.
 */
package hik.business.bbg.hipublic.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;

import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.hipublic.widget.dialog.SingleLoadingDialog;
import hik.business.bbg.hipublic.widget.toast.SingleToast;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Handler baseHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and before any subclass sets its
        // content view, because window features can only be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Both hooks return false here, so by default the bar is not made translucent and light
        // mode is applied.
        if (isTranslucentSystemBar()) {
            StatusBarHelper.translucentNew(this);
        }
        if (isDarkStatusBar()) {
            StatusBarHelper.setStatusBarDarkMode(this);
        } else {
            StatusBarHelper.setStatusBarLightMode(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 是否开启状态栏透明
     */
    protected boolean isTranslucentSystemBar() {
        return false;
    }

    /**
     * 是否是深色状态栏
     *
     * @return true：表示深色状态，false：浅色状态
     */
    protected boolean isDarkStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message and callback on baseHandler so none of them runs against a
        // destroyed activity.
        baseHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 显示吐司
     */
    protected void showToast(String msg) {
        SingleToast.make(this).setText(msg).show();
    }

    protected void showToast(int resId) {
        SingleToast.make(this).setText(resId).show();
    }

    protected void showWait(String msg) {
        SingleLoadingDialog.getInstance()
                .show(this, TextUtils.isEmpty(msg)?"加载中...":msg);
    }

    protected void hideWait() {
        SingleLoadingDialog.getInstance().dismiss();
    }

    public int getColorInt(int colorId) {
        // Context.getColor(int) exists only from API 23; older versions go through ContextCompat.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getColor(colorId) : ContextCompat.getColor(this, colorId);
    }
}
