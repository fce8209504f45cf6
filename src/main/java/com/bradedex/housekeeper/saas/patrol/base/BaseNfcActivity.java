/*
 * Base activity that inflates a layout, binds views, attaches a presenter, blocks rapid taps,
 * drives shared loading and failure overlays, and captures NFC tag intents while in the
 * foreground. onCreate sets the layout, binds it, builds and attaches the presenter, then calls
 * initView. Subclasses must call initCommonLoadingProgressLayout and initCommonLoadingFailLayout
 * before showCommonLoadingLayout has any effect. onStart builds the pending intent, onResume
 * enables foreground dispatch with it, and onPause disables it again.
 */
package com.bradedex.housekeeper.saas.patrol.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.StatusBarUtils;

import java.util.LinkedList;
import java.util.List;

import www.bradedex.com.library.utils.NetWorksUtils;
import www.bradedex.com.library.widget.ProgressDialog;
import www.bradedex.com.library.widget.ProgressWheel;

public abstract class BaseNfcActivity<V, T extends BasePresenter<V>> extends TitleActivity implements View.OnClickListener {
    /**
     * Shared by every instance for the life of the process; addActivity appends to it and only
     * exit reads it.
     */
    private static List<FragmentActivity> mList = new LinkedList<>();
    private ProgressDialog dialog;
    public T presenter;
    Unbinder unbinder;
    protected int page = 1;
    private boolean clickLimit = true;

    /**
     * 设置快速点击是否限制为300ms之内，默认为true
     *
     * @param clickLimit 默认为true
     */
    protected void setClickLimit(boolean clickLimit) {
        this.clickLimit = clickLimit;
    }

    //防止快速点击
    private long lastClickTime;

    /**
     * Returns true when the tap should be swallowed. lastClickTime only advances once more than
     * 300 ms have passed. With clickLimit on, a tap at 1000 ms then at 1200 ms gives a gap of 200,
     * so it is blocked and lastClickTime stays 1000; a tap at 1350 ms gives 350, so it passes.
     * With clickLimit off, any non-negative gap passes.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 300) {
            lastClickTime = time;
        }
        if (!clickLimit) {
            if (timeD >= 0) {
                return false;
            }
        } else if (timeD > 300) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up views in
        // it.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.them_jk_red);
        // initPresenter may return null. The presenter is attached before initView, so initView
        // can already use it.
        presenter = initPresenter();
        if (null != presenter) {
            presenter.attach(this);
        }
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Consuming the down event means the rest of that gesture
        // never reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {//防止快速点击
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    public abstract T initPresenter();


    @Override
    public void onClick(View v) {
        // Only the failure overlay and its button, which are registered in
        // initCommonLoadingFailLayout, trigger a reload here. Other ids are ignored unless a
        // subclass overrides this.
        switch (v.getId()) {
            case R.id.rl_loadingFail:
            case R.id.tv_button:
                clickReLoading();
                break;
        }
    }

    /**
     * Empty hook that subclasses override to retry loading.
     */
    public void clickReLoading() {

    }

    /**
     * 不携带网络正在加载的页面
     */
    private RelativeLayout rl_loadingProgress;
    private ProgressWheel progressWheel;

    /**
     * 初始化基础Loading页面
     */

    public void initCommonLoadingProgressLayout() {
        try {
            // Lookup runs once. Later calls keep the first views found.
            if (null == rl_loadingProgress) {
                rl_loadingProgress = getViewById(R.id.rl_loadingProgress);
                progressWheel = getViewById(R.id.progressBarTwo);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * 初始化检测网络及失败的页面
     */
    private RelativeLayout rl_loadingFail;
    private TextView tv_LoadingFail;
    private TextView tv_button;
    private ImageView iv_emptyIcon;

    public void initCommonLoadingFailLayout() {
        try {
            // tv_LoadingFail alone serves as the marker that the whole group of views and
            // listeners is already set up.
            if (null == tv_LoadingFail) {
                tv_LoadingFail = getViewById(R.id.tv_LoadingFail);
                rl_loadingFail = getViewById(R.id.rl_loadingFail);
                iv_emptyIcon = getViewById(R.id.iv_emptyIcon);
                tv_button = getViewById(R.id.tv_button);
                tv_button.setOnClickListener(this);
                rl_loadingFail.setOnClickListener(this);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * 设置加载为空的图标
     */
    public void setEmptyIcon(int resid) {
        if (iv_emptyIcon != null) {
            iv_emptyIcon.setImageResource(resid);
        }
    }

    private InputMethodManager imm = null;

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 根据参数设置重新加载按钮是否显示及其文字
     */
    public void setEmptyButton(boolean show, String str) {
        if (null != tv_button) {
            tv_button.setVisibility(show ? View.VISIBLE : View.GONE);
            // An empty or null str falls back to the default label rather than blanking the
            // button.
            tv_button.setText(TextUtils.isEmpty(str) ? "重新加载" : str);
        }
    }

    /**
     * 根据id查找View
     *
     * @param id
     * @param <T>
     * @return
     */
    public <T extends View> T getViewById(int id) {
        try {
            return (T) findViewById(id);
        } catch (Exception e) {
            Log.e("BaseActivity", e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * 返回 Class android.view.View， 第二个参数是否绑定点击事件：如果是true 系统会绑定onclick  反之不绑定
     *
     * @param id
     * @param enabledOnclick
     * @param <T>
     * @return
     */
    public <T extends View> T getViewById(int id, boolean enabledOnclick) {
        try {
            T t = getViewById(id);
            if (enabledOnclick && null != t) {
                t.setOnClickListener(this);
            }
            return t;
        } catch (Exception e) {
            Log.e("BaseActivity", e.getLocalizedMessage());
        }
        return null;

    }

    /**
     * 展示Loading页面
     *
     * @param t   3 加载中，2 出错，1 无数据
     * @param msg
     */
    public void showCommonLoadingLayout(int t, String msg) {
        // Does nothing unless both init methods have found their views. t=3 shows the spinner, and
        // t=1 or t=2 shows the failure overlay. Any other value hides both. For example, t=2 with
        // an empty msg while connected shows Common.errorStr. When offline, the icon, text and
        // button are replaced with the network message and a visible reload button. These changes
        // are not undone by later calls.
        try {
            if (null != rl_loadingProgress && null != tv_LoadingFail && null != rl_loadingFail) {
                rl_loadingProgress.setVisibility(3 == t ? View.VISIBLE : View.GONE);
                loadDataAnimation(3 == t);

                rl_loadingFail.setVisibility(2 == t || 1 == t ? View.VISIBLE : View.GONE);
                if (2 == t || 1 == t) {//表示！=正常显示
                    if (NetWorksUtils.isConnected(this)) {
                        tv_LoadingFail.setText(TextUtils.isEmpty(msg) ? (2 == t ? Common.errorStr : Common.emptyStr) : msg);
                    } else {
                        iv_emptyIcon.setImageResource(R.drawable.icon_loading_layout_empty_wifi);
                        tv_LoadingFail.setText(Common.netwrokStr);
                        tv_button.setVisibility(View.VISIBLE);
                        tv_button.setText(Common.reloadBtnStr);
                    }
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }


    /**
     * 展示Loading页面，使用默认提示文字
     *
     * @param t
     */
    public void showCommonLoadingLayout(int t) {
        showCommonLoadingLayout(t, "");
    }


    /**
     * 设置 加载动画 是否显示
     *
     * @param flag
     */
    private void loadDataAnimation(boolean flag) {
        // The wheel is restyled and its count reset on every call, so each show starts from the
        // same state.
        styleRandom(progressWheel, MyApplication.getInstance());
        progressWheel.resetCount();

        progressWheel.setText("JK");
        if (flag) {
            progressWheel.startSpinning();
        } else {
            progressWheel.stopSpinning();
        }
    }

    /* 设置加载动画的样式 */
    private void styleRandom(ProgressWheel progressBar, Context context) {
        progressBar.setRimShader(null);
        progressBar.setRimColor(0xffffffff);
        progressBar.setCircleColor(0);
        progressBar.setBarColor(0xff000000);
        progressBar.setContourColor(0xffffffff);
        progressBar.setBarWidth(pxFromDp(context, 1f));
        progressBar.setBarLength(pxFromDp(context, 100f));
        progressBar.setSpinSpeed(4f);
        progressBar.setDelayMillis(3);
    }

    /**
     * Truncates toward zero: 100 dp at density 2.75 gives 275 px, and 1 dp at density 0.75 gives
     * 0.
     */
    public static int pxFromDp(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDestroy() {
        //视图被销毁的时候需要取消presenter的monitor
        if (null != presenter) presenter.dettach();
        if (null != dialog) dialog.dismiss();
        if (null != mList) mList.remove(this);
        super.onDestroy();
        // Views are unbound only after the presenter is detached and the superclass has finished
        // destroying.
        if (null != unbinder) unbinder.unbind();
    }

    public static void addActivity(FragmentActivity activity) {
        mList.add(activity);
    }

    public static void exit() {
        try {
            for (FragmentActivity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
            // System.exit in the finally block runs even if finishing an activity throws.
            mList = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            // The dialog is created on first use and then reused for later calls.
            dialog = new ProgressDialog(this);
            dialog.show();
        }
    }

    public void dimissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

/************************************************************** NFC *****************************************************************/

    protected NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;


    @Override
    protected void onStart() {
        super.onStart();
        // On devices without NFC the adapter is null, which is why onResume and onPause check it
        // before use.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // The intent targets the concrete subclass through getClass(), so scanned tags are
        // delivered back to that same activity.
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // The presenter is attached again on every resume, not only in onCreate.
            presenter.attach(this);
        }
        if (null != mNfcAdapter) {
            // Passing null filters and tech lists makes this activity receive every tag discovered
            // while it is resumed.
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mNfcAdapter) {
            // Foreground dispatch may only stay enabled while the activity is resumed, so it is
            // switched off here.
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

}
