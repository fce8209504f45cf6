/*
 * Base activity with shared helpers: header and status bar setup, navigation shortcuts, wait
 * dialogs, toasts and optional keyboard dismissal on touch. onCreate requests the no-title window
 * feature and creates the Handler that onDestroy later clears. initHeadView expects a layout that
 * contains the standard header views, and it styles the status bar through
 * setTransparentStatusbar; setStatusBarColor relies on the toolBar that initHeadView finds. The
 * dialog and toast helpers post to the UI thread, so background code can call them directly.
 */
package hik.business.bbg.pephone.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.compat.RomCompat;
import hik.business.bbg.pephone.commonlib.utils.KeyboardUtil;
import hik.business.bbg.pephone.commonlib.utils.UIUtils;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the runtime subclass name, so log tags name the concrete screen.
     */
    protected String TAG = this.getClass().getSimpleName();

    public Activity mActivity;
    protected ImageView ivLeft;
    protected ImageView ivDown;
    protected ImageView ivRight;
    protected TextView tvTitle;
    protected Toolbar toolBar;
    protected TextView tvRight;
    protected Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, so subclasses must call
        // super.onCreate before setContentView.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mActivity = this;
        mHandler = new Handler();
    }

    @Override
    protected void onDestroy() {
        // Closes any wait dialog still open, then drops every pending Handler task (a null token
        // matches all of them) so that none runs after the activity is destroyed.
        hideWait();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void initHeadView() {
        initHeadView("");
    }

    protected void initHeadView(String title) {
        // Each lookup assumes the layout has that id; if a view is missing, the calls that follow
        // throw.
        ivLeft = $(R.id.ivLeft);  //回退键
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });
        ivDown = $(R.id.ivDown); //筛选
        ivRight = $(R.id.ivRight);  //分享
        tvTitle = $(R.id.tvTitle); //标题
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvRight = $(R.id.tvRight);
        toolBar = $(R.id.toolBar);

        tvTitle.setText(title);
        // Uses the white default; on the translucent branches, the toolbar gets top padding equal
        // to the status bar height.
        setTransparentStatusbar(toolBar);
    }

    /**
     * 沉浸状态栏
     */
    protected void hideStatusBar() {
        // Lets content lay out behind the status bar; the stable flag keeps the insets fixed when
        // the bars change.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        this.getWindow().getDecorView().setSystemUiVisibility(flag);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    protected void setStatusBarColor(int color) {
        // toolBar is assigned only in initHeadView, so that must be called first.
        toolBar.setBackgroundColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    protected void goTo(Intent intent) {
        startActivity(intent);
    }

    protected void goTo(Class<?> cls) {
        goTo(new Intent(this, cls));
    }


    protected void goTo(Class<?> cls, View... views) {
        if (null != views && 0 != views.length) {
            List<Pair<View, String>> pairList = new ArrayList<>(views.length);
            for (View view : views) {
                // Tags must be Strings or null. Views with an empty tag are skipped, and if none
                // are left, a plain start without a transition is used.
                String transitionName = (String) view.getTag();
                if (TextUtils.isEmpty(transitionName)) {
                    continue;
                }
                pairList.add(Pair.create(view, transitionName));
            }
            if (pairList.isEmpty()) {
                goTo(cls);
            } else {
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this, pairList.toArray(new Pair[pairList.size()])).toBundle();
                ActivityCompat.startActivity(this, new Intent(this, cls), bundle);
            }
        } else {
            goTo(cls);
        }
    }


    protected void goForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    protected void goForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }


    protected void goAndFinish(Class<?> cls) {
        // Starts the next screen before finishing, so the current one leaves the back stack.
        goTo(cls);
        finish();
    }

    /**
     * 设置状态栏样式，华为EMUI 3.1及KitKat下使用半透明状态栏并为view留出状态栏高度
     */

    public void setTransparentStatusbar(View view, int color) {
        // setSystemUiVisibility replaces every flag, so on API 23+ this drops layout flags such as
        // those set by hideStatusBar and switches to dark status icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        GLog.d(TAG, "setTransparentStatusbar: brand = " + android.os.Build.BRAND + ",manufacturer = " + android.os.Build.MANUFACTURER);

        // This check runs before the API level checks, so EMUI 3.1 devices take the translucent
        // path even on Lollipop or later.
        if (!TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.toLowerCase().contains("huawei") && RomCompat.getEMUIVersion() == 3.1f) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (view != null) {
                // Replaces all of the view's padding with a top inset equal to the status bar
                // height and zero on the other sides.
                view.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucency is cleared so the solid colour shows; the status bar and the navigation
            // bar both get the same colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (view != null) {
                view.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
            }

        }
    }

    public void setTransparentStatusbar(View view) {
        setTransparentStatusbar(view, Color.WHITE);
    }

    protected boolean stringEmpty(String msg) {
        return TextUtils.isEmpty(msg);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    protected int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen by name and returns 0 when no such resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void showWait() {
        // runOnUiThread runs the action at once on the UI thread and posts it from any other
        // thread, so these helpers can be called from worker threads.
        runOnUiThread(() -> UIUtils.showWaitDialog(this));
    }

    protected void showWait(String msg) {
        runOnUiThread(() -> UIUtils.showWaitDialog(this, msg));
    }

    protected void hideWait() {
        runOnUiThread(UIUtils::cancelWaitDialog);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException at the
     * caller's assignment, and a missing id gives null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    protected void toastShort(final String string) {
        runOnUiThread(() -> SingleToast.make().setText(string).show());
    }

    protected void toastShort(final int rid) {
        runOnUiThread(() -> SingleToast.make().setText(rid).show());
    }


    protected void toastLong(final int rid) {
        runOnUiThread(() -> SingleToast.make().setText(rid).showLong());
    }

    protected void toastLong(final String string) {
        runOnUiThread(() -> SingleToast.make().setText(string).showLong());
    }

    protected void toastError(final String string) {
        runOnUiThread(() -> SingleToast.make().setError(string).show());
    }

    protected void toastError(final int rid) {
        runOnUiThread(() -> SingleToast.make().setError(rid).show());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked, and only when a subclass turns on autoHideKeyBoard.
        // The touch is always passed on to super, whether or not the keyboard was hidden.
        if (autoHideKeyBoard() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtil.shouldHideInput(v, ev)) {
                boolean result = KeyboardUtil.hideKeyboard(v);
                if (result) {
                    return super.dispatchTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Off by default; a subclass overrides this to return true so that a tap
     * KeyboardUtil.shouldHideInput accepts hides the keyboard.
     */
    protected boolean autoHideKeyBoard() {
        return false;
    }
}
