/*
 * Base activity for screens that take NFC tags while in the foreground. It also wires up a
 * presenter, throttles taps, drives a shared loading, empty and failure overlay and a progress
 * dialog, and keeps a static list of activities for a full exit. onCreate inflates the subclass
 * layout, binds views, creates and attaches the presenter, then calls initView. onStart fetches
 * the NFC adapter and a PendingIntent aimed at the concrete subclass; onResume turns foreground
 * dispatch on with it and onPause turns it off. The overlay methods do nothing until
 * initCommonLoadingProgressLayout and initCommonLoadingFailLayout have found their views.
 */
package com.bradedex.housekeeper.manoeuvre.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.base.TitleActivity;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.StatusBarUtils;

import java.util.LinkedList;
import java.util.List;

import www.bradedex.com.library.utils.NetWorksUtils;
import www.bradedex.com.library.widget.ProgressDialog;
import www.bradedex.com.library.widget.ProgressWheel;

/**
 * V is the view type the presenter is bound to; subclasses supply the layout id, the presenter and
 * the view setup through the three abstract methods below.
 */
public abstract class BaseNfcActivity<V, T extends BasePresenter<V>> extends TitleActivity implements View.OnClickListener {
    protected NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;
    private ProgressWheel progressWheel;
    private TextView tv_LoadingFail, tv_button;
    private RelativeLayout rl_loadingFail;
    private RelativeLayout rl_loadingProgress;
    private ImageView iv_emptyIcon;
    public T presenter;
    /**
     * Static, so one list is shared by every activity that calls addActivity and outlives each of
     * them; exit finishes everything in it.
     */
    private static List<FragmentActivity> mList = new LinkedList<FragmentActivity>();
    private ProgressDialog dialog;
    protected int page = 1;
    Unbinder unbinder;
    /**
     * Time in milliseconds of the last touch-down that was let through; starting at 0 means the
     * first touch always passes.
     */
    private long lastClickTime;
    /**
     * True applies the 300 ms throttle in isFastDoubleClick; setClickLimit(false) lets a subclass
     * turn it off.
     */
    private boolean clickLimit = true;
    private InputMethodManager imm = null;

    protected void setClickLimit(boolean clickLimit) {
        this.clickLimit = clickLimit;
    }

    /**
     * Decides whether a touch-down comes too soon after the last accepted one. With lastClickTime
     * 1000, a touch at 1200 gives 200, returns true and leaves lastClickTime alone; one at 1350
     * gives 350, stores 1350 and returns false. Rejected touches never move lastClickTime, so the
     * 300 ms window counts from the last accepted touch. With the limit off it returns true only
     * if the clock went backwards, but it still records accepted times.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 300) {
            lastClickTime = time;
        }
        if (!clickLimit) {
            return timeD < 0;
        }
        return timeD <= 300;
    }


    protected abstract int getContentViewId();

    public abstract T initPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        StatusBarUtils.setWindowStatusBarColor(BaseNfcActivity.this, R.color.them_jk_red);
        // The presenter is attached before initView so that setup code can already use it; a null
        // presenter is allowed.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        initView();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked; returning true consumes it without passing it to the
        // window's views, so a too-quick tap never reaches them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Empty hook called when the failure area or its button is tapped; subclasses override it to
     * reload.
     */
    public void clickReLoading() {
    }

    @Override
    public void onClick(View v) {
        // Only the two overlay ids are handled; a subclass that overrides onClick should call
        // super to keep reload taps working.
        switch (v.getId()) {
            case R.id.rl_loadingFail:
                clickReLoading();
                break;

            case R.id.tv_button:
                clickReLoading();
                break;
        }
    }

    /***********************************
     * 页面状态控制代码块（公共进度圈）
     ***********************************/
    public void initCommonLoadingProgressLayout() {
        try {
            // Looks the views up only once; if the layout lacks rl_loadingProgress the field stays
            // null and the lookup runs again on the next call.
            if (rl_loadingProgress == null) {
                rl_loadingProgress = getViewById(R.id.rl_loadingProgress);
                progressWheel = getViewById(R.id.progressBarTwo);
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    public void initCommonLoadingFailLayout() {
        try {
            // Besides finding the views, registers this activity as their click listener so taps
            // reach clickReLoading; an exception leaves whichever fields were already found as
            // they are.
            if (tv_LoadingFail == null) {
                tv_LoadingFail = getViewById(R.id.tv_LoadingFail);
                rl_loadingFail = getViewById(R.id.rl_loadingFail);
                iv_emptyIcon = getViewById(R.id.iv_emptyIcon);
                tv_button = getViewById(R.id.tv_button);
                tv_button.setOnClickListener(this);
                rl_loadingFail.setOnClickListener(this);
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Does nothing until initCommonLoadingFailLayout has found the icon view.
     */
    public void setEmptyIcon(int resoureID) {
        if (iv_emptyIcon != null) {
            iv_emptyIcon.setImageResource(resoureID);
        }
    }

    public void hideKeyBoard() {
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void setEmptyButton(boolean visible, String content) {
        if (tv_button != null) {
            tv_button.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Null or empty content falls back to the built-in reload label.
            tv_button.setText(TextUtils.isEmpty(content) ? "重新加载" : content);
        }
    }

    /**
     * Because of type erasure the cast is unchecked here, so a wrong T shows up as a
     * ClassCastException at the caller's assignment, not in this catch; a missing id returns null.
     */
    public <T extends View> T getViewById(int id) {
        T view = null;
        try {
            view = (T) findViewById(id);
        } catch (Exception ex) {
            Log.e("BaseActivity", ex.getLocalizedMessage());
        }
        return view;
    }

    /**
     * Registers this activity as listener only when asked and the view exists; the base onClick
     * reacts only to the two overlay ids.
     */
    public <T extends View> T getViewById(int id, boolean isNeedClick) {
        T view = null;
        try {
            view = (T) getViewById(id);
            if (isNeedClick && view != null) {
                view.setOnClickListener(this);
            }
        } catch (Exception ex) {
            Log.e("BaseActivity", ex.getLocalizedMessage());
        }
        return view;
    }

    /**
     * showType 3 shows the progress wheel and spins it; 1 or 2 shows the failure area; any other
     * value hides both and stops the wheel. For example, showType 2 with empty content while
     * online shows Common.errorStr, and showType 1 shows Common.emptyStr. Offline, the icon, the
     * text and a visible button are set no matter what content is passed. Nothing happens unless
     * both init methods have found their views.
     */
    public void showCommonLoadingLayout(int showType, String content) {
        try {
            if (rl_loadingProgress != null && tv_LoadingFail != null && rl_loadingFail != null) {
                /** 加载状态刷新 **/
                rl_loadingProgress.setVisibility(showType == 3 ? View.VISIBLE : View.GONE);
                // Called on every state change, so leaving state 3 also stops the spinning.
                loadDataAnimation(showType == 3 ? true : false);

                /** 显示空或者加载失败刷新 **/
                rl_loadingFail.setVisibility((2 == showType || 1 == showType) ? View.VISIBLE : View.GONE);
                if (2 == showType || 1 == showType) {
                    if (NetWorksUtils.isConnected(this)) {
                        tv_LoadingFail.setText(TextUtils.isEmpty(content) ? ((2 == showType) ? Common.errorStr : Common.emptyStr) : content);
                    } else {
                        // The offline branch swaps the icon and shows the button; the online
                        // branch does not restore them, so setEmptyIcon and setEmptyButton are the
                        // way to reset them.
                        iv_emptyIcon.setImageResource(R.drawable.icon_loading_layout_empty_wifi);
                        tv_LoadingFail.setText(Common.netwrokStr);
                        tv_button.setVisibility(View.VISIBLE);
                        tv_button.setText(Common.reloadBtnStr);
                    }
                }
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    public void showCommonLoadingLayout(final int showType) {
        // An empty string counts as no content, so the default texts apply.
        showCommonLoadingLayout(showType, "");
    }

    private void loadDataAnimation(boolean isSpinning) {
        // The wheel is restyled, its count reset and its label set on every call, before it is
        // started or stopped.
        styleRandom(progressWheel, MyApplication.getInstance());
        progressWheel.resetCount();
        progressWheel.setText("JK");
        if (isSpinning) {
            progressWheel.startSpinning();
        } else {
            progressWheel.stopSpinning();
        }
    }

    /**
     * Applies fixed colours, sizes and speed each time; sizes are converted from dp with the
     * application context.
     */
    private void styleRandom(ProgressWheel progressWheel, Context pContext) {
        progressWheel.setRimShader(null);
        progressWheel.setRimColor(Color.WHITE);
        progressWheel.setCircleColor(Color.TRANSPARENT);
        progressWheel.setBarColor(Color.BLACK);
        progressWheel.setContourColor(Color.WHITE);
        progressWheel.setBarWidth(pxFromDp(pContext, 1));
        progressWheel.setBarLength(pxFromDp(pContext, 100));
        progressWheel.setSpinSpeed(4.0f);
        progressWheel.setDelayMillis(3);
    }

    /**
     * Multiplies by screen density and truncates: at density 2.75, 1 dp gives 2 px and 100 dp
     * gives 275 px.
     */
    public static int pxFromDp(final Context pContext, final float pDp) {
        final float scale = pContext.getResources().getDisplayMetrics().density;
        return (int) (pDp * scale);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the framework teardown, and views are unbound after it.
        if (presenter != null) {
            presenter.dettach();
        }
        dimissDialog();
        if (mList != null) {
            mList.remove(this);
        }
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    public static void addActivity(FragmentActivity activity) {
        mList.add(activity);
    }

    public static void exit() {
        try {
            // Each registered activity is finished, the list is dropped, and the finally block
            // ends the process with System.exit(0) even if finishing throws.
            for (FragmentActivity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
            mList = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    public void showDialog() {
        // The dialog is created on first use and reused afterwards.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new ProgressDialog(this);
            dialog.show();
        }
    }

    public void dimissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returns null on devices without NFC, in which case onResume and onPause skip dispatch.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Targets getClass(), so tag intents come back to the concrete subclass rather than to
        // this base class.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attached on every resume as well as in onCreate.
        if (presenter != null) {
            presenter.attach((V) this);
        }
        //开启前台调度系统
        if (mNfcAdapter != null) {
            // Null filters and tech lists act as a wildcard, so this activity receives every tag
            // discovered while it is in the foreground.
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭前台调度系统
        if (mNfcAdapter != null) {
            // Foreground dispatch may only stay enabled while the activity is resumed, so it is
            // switched off here before the activity leaves the foreground.
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }
}
