/*
 * Base screen for activities paired with a presenter: onCreate reads the intent, inflates
 * getContentViewId, binds views, attaches the presenter from initPresenter and only then calls
 * initView, so initView can rely on bound views and a live presenter. A shared loading and fail
 * layout is looked up lazily by the two init methods and switched by showCommonLoadingLayout.
 * Retry taps on that layout reach clickReLoading through onClick. The static activity field
 * follows the instance that last ran onCreate, onResume or onActivityResult. The static list
 * together with exit finishes every registered activity before the process ends.
 */
package com.bradedex.housekeeper.base;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.bradedex.com.library.utils.L;
import www.bradedex.com.library.utils.NetWorksUtils;
import www.bradedex.com.library.widget.ProgressDialog;
import www.bradedex.com.library.widget.ProgressWheel;

/**
 * V is the view type the presenter talks to, and the unchecked casts of this to V assume every
 * subclass really implements V.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends TitleActivity implements View.OnClickListener, BaseView {

    public Activity mActivity;

    public Context mContext;

    public T presenter;

    /**
     * Static so presenters can reach a current Context without holding one;
     * BasePresenter.showToast reads it.
     */
    public static BaseActivity activity;

    /**
     * Filled only through addActivity; exit walks it to finish each entry.
     */
    private static List<FragmentActivity> mList = new LinkedList<FragmentActivity>();

    private RelativeLayout rl_loadingProgress, rl_loadingFail;

    private TextView tv_LoadingFail, tv_button;

    private ImageView iv_emptyIcon;

    private ProgressDialog dialog;

    private ProgressWheel progressWheel;

    Unbinder unbinder;

    /**
     * Fetched in onCreate; hideKeyBoard does nothing while it is still null.
     */
    private InputMethodManager imm = null;

    /**
     * Cleared in onDestroy, so every subscription a subclass adds here is disposed with the
     * screen.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The subscriptions of the screen's @Receive methods on the Apollo bus, made in onCreate and
     * ended in onDestroy.
     */
    private ApolloBinder apolloBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs before setContentView, so overrides can read extras but must not touch views yet.
        handleIntent(getIntent());
        setContentView(getContentViewId());
        // Binding must follow setContentView, because ButterKnife looks up ids in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        apolloBinder = Apollo.bind(this);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.them_jk_red);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        this.mActivity = this;
        this.mContext = this;
        // Created and attached before initView, so initView can already call into the presenter,
        // which reaches this screen only through a proxy over V.
        this.presenter = initPresenter();
        if (this.presenter != null) {
            this.presenter.attach((V)this);
        }
        activity = this;
        L.ee("进入-->"+mActivity.getLocalClassName());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching again rebuilds the presenter's weak reference and proxy each time the screen
        // returns to the foreground.
        activity = this;
        if (this.presenter != null) {
            this.presenter.attach((V)this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }

    @Override
    protected void onDestroy() {
        // Detaching nulls the presenter's mView and weak reference, so presenter work that
        // finishes later no longer reaches this screen.
        if (this.presenter != null) {
            this.presenter.dettach();
        }
        dimissDialog();
        super.onDestroy();
        // Resets an application-wide field whenever any screen based on this class is destroyed.
        MyApplication.listBeans = null;
        compositeDisposable.clear();
        apolloBinder.unbind();
        hideKeyBoard();
    }

    /**
     * Empty hook; subclasses override it to reload after a tap on the fail area or its button.
     */
    public void clickReLoading() {

    }

    @Override
    public void onClick(View v) {
        // Only the two retry views are handled here, so subclasses that register other views
        // through getViewById(id, true) must override onClick and call super to keep retry
        // working.
        switch (v.getId()) {
            case R.id.rl_loadingFail:
            case R.id.tv_button:
                clickReLoading();
                break;
        }
    }

    protected  void handleIntent(Intent intent){

    }

    public abstract T initPresenter();

    protected abstract int getContentViewId();

    protected abstract void initView();

    /**
     * Resolves the spinner views once, and only after setContentView so the layout holds those
     * ids; the null check makes repeat calls cheap.
     */
    public void initCommonLoadingProgressLayout() {
        try {
            if (rl_loadingProgress==null) {
                rl_loadingProgress = getViewById(R.id.rl_loadingProgress);
                progressWheel = getViewById(R.id.progressBarTwo);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Resolves the fail and empty views once and routes taps on both the whole fail area and its
     * button to onClick.
     */
    public void initCommonLoadingFailLayout() {
        try {
            if (tv_LoadingFail==null) {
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

    public void setEmptyIcon(int resId) {
        if(iv_emptyIcon != null) {
            iv_emptyIcon.setImageResource(resId);
        }
    }

    public void hideKeyBoard () {
        if(imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * An empty or null text falls back to the default label rather than clearing the button.
     */
    public void setEmptyButton(boolean isShow, String text) {
        if (tv_button != null) {
            tv_button.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tv_button.setText(TextUtils.isEmpty(text) ? "重新加载" : text);
        }
    }

    /**
     * A wrong target type is not caught by this try, because the generic cast is erased and the
     * ClassCastException surfaces at the caller's assignment.
     */
    public <T extends View> T getViewById(int id) {
        try {
            return (T) this.findViewById(id);
        } catch (Exception e) {
            Log.e("BaseActivity", e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * With isClick true, the view's clicks go to this activity's onClick.
     */
    public <T extends View> T getViewById(int id, boolean isClick) {
        try {
            T view = getViewById(id);
            if (isClick && view != null) {
                view.setOnClickListener(this);
            }
            return view;
        } catch (Exception e) {
            Log.e("BaseActivity", e.getLocalizedMessage());
            return null;
        }
    }

    // flag: 3 = loading, 2 = error, 1 = empty
    public void showCommonLoadingLayout(int flag, String text) {
        try {
            // Does nothing until both init methods have run, since the progress and fail views
            // must all be resolved first.
            if ( rl_loadingProgress==null || tv_LoadingFail==null || rl_loadingFail == null) {
                return;
            }
            rl_loadingProgress.setVisibility(3 == flag ? View.VISIBLE : View.GONE);
            // The wheel spins only for flag 3; every other flag stops it.
            loadDataAnimation(3 == flag);
            // Any flag outside 1 to 3, such as 0, hides both areas and leaves only the content
            // visible.
            rl_loadingFail.setVisibility(2 == flag || 1 == flag ? View.VISIBLE : View.GONE);

            if (2 == flag || 1 == flag) {
                if (NetWorksUtils.isConnected(BaseActivity.this)) {
                    // A non-empty text wins; otherwise flag 2 picks Common.errorStr and flag 1
                    // picks Common.emptyStr, so flag 1 with "" shows Common.emptyStr.
                    tv_LoadingFail.setText(TextUtils.isEmpty(text) ? 2 == flag ? Common.errorStr : Common.emptyStr : text);
                } else {
                    // When offline, the network icon and message replace both the flag's text and
                    // the caller's text, and the retry button is forced visible whatever
                    // setEmptyButton chose earlier.
                    iv_emptyIcon.setImageResource(R.drawable.icon_loading_layout_empty_wifi);
                    tv_LoadingFail.setText(Common.netwrokStr);
                    tv_button.setVisibility(View.VISIBLE);
                    tv_button.setText(Common.reloadBtnStr);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    public void showCommonLoadingLayout(int flag) {
        showCommonLoadingLayout(flag, "");
    }

    /**
     * Restyles and resets the wheel on every call before starting or stopping it, which needs
     * progressWheel resolved by initCommonLoadingProgressLayout.
     */
    private void loadDataAnimation(boolean isStart) {
        styleRandom(progressWheel, MyApplication.getInstance());
        progressWheel.resetCount();
        progressWheel.setText("JK");
        if (isStart) progressWheel.startSpinning();
        else progressWheel.stopSpinning();
    }

    /**
     * Applies fixed styling: all colors, speed and delay are constants, and widths are converted
     * from dp.
     */
    private void styleRandom(ProgressWheel progressWheel, Context mContext) {
        progressWheel.setRimShader(null);

        int rimColor = 0xFFFFFFFF;
        progressWheel.setRimColor(rimColor);
        int circleColor = 0x00000000;
        progressWheel.setCircleColor(circleColor);
        int barColor = 0xFF000000;
        progressWheel.setBarColor(barColor);
        int contourColor = 0xFFFFFFFF;
        progressWheel.setContourColor(contourColor);

        float barWidth = pxFromDp(mContext, 1f);
        progressWheel.setBarWidth((int) barWidth);

        float barLength = pxFromDp(mContext, 100f);
        progressWheel.setBarLength((int) barLength);

        float spinSpeed = 4.0f;
        progressWheel.setSpinSpeed(spinSpeed);

        int delayMillis = 3;
        progressWheel.setDelayMillis(delayMillis);
    }

    public static int pxFromDp(final Context context, final float dp) {
        // Truncates rather than rounds: 1.5 dp at density 1.5 gives 2.25, returned as 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 添加
     */
    public static void addActivity(FragmentActivity activity) {
        mList.add(activity);
    }

    /**
     * The finally block always ends the process through System.exit, even if finishing an activity
     * throws.
     */
    public static void exit() {
        try {
            for (FragmentActivity activity : mList) {
                if (activity != null) {
                    activity.finish();
                }
            }
            mList = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }

    }

    public void showDialog() {
        showDialog(true);
    }

    /**
     * The dialog is built once and reused; a call while it is already showing returns early, so
     * that call's outside-touch setting is ignored.
     */
    public void showDialog(boolean isCancelTouchOutside) {
        if (dialog == null) dialog = new ProgressDialog(this);
        if (dialog.isShowing()) return;
        dialog.setCanceledOnTouchOutside(isCancelTouchOutside);
        dialog.show();
    }

    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Each value becomes a multipart/form-data part, with null values sent as empty strings; the
     * map itself must not be null.
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> map) {
        Map<String, RequestBody> body = new HashMap<>();
        for (String key : map.keySet()) {
            body.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (map.get(key) == null ? "" : map.get(key))));
        }
        return body;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set here as well because a result can arrive before onResume runs.
        activity = this;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * BaseView loading maps onto the progress dialog, which an outside touch can dismiss.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }
    @Override
    public void onShowToast(int rid) {
        ToastUtil.toast(this, getResources().getString(rid));
    }

    @Override
    public void onShowToast(String tip) {
        ToastUtil.toast(this, tip);
    }

}
