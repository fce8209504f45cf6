/*
 * Base of the library's MVP screens. It puts a title bar (back button, title, forward button,
 * divider line) above the layout from getContentViewId(), creates the presenter from
 * initPresenter() and attaches this screen as its view, keeps the context and the signed-in
 * user (mContext, userInfo), then calls initView(). Back/forward taps go to onBackward /
 * onForward (back closes the screen unless overridden). It also offers the loading dialog
 * (showDialog / dimissDialog) and keyboard helpers.
 */
package www.jinke.com.library.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.widget.ProgressDialog;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    /** This screen (typed as the base, so it can be handed to the library's request callbacks). */
    protected BaseActivity<V, T> mContext;
    protected T presenter;
    protected UserInfo userInfo;

    protected RelativeLayout titleBar;
    protected Button buttonBackward;
    protected Button buttonForward;
    protected TextView titleView;
    protected View titleLine;
    protected FrameLayout contentLayout;

    private ProgressDialog progressDialog;

    /** The screen's presenter (may be null for screens without one). */
    public abstract T initPresenter();

    /** The layout shown under the title bar. */
    protected abstract int getContentViewId();

    /** Called once the layout is in place. */
    protected abstract void initView();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userInfo = CommonlyUtils.getUserInfo(this);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        setContentView(buildFrame());
        int layout = getContentViewId();
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, contentLayout, true);
        }
        if (getBannerColor() != 0) {
            titleBar.setBackgroundColor(getResources().getColor(getBannerColor()));
        }
        initView();
    }

    /** The colour resource of the title bar; 0 keeps the default white bar. */
    public int getBannerColor() {
        return 0;
    }

    private View buildFrame() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleBar = new RelativeLayout(this);
        titleBar.setBackgroundColor(Color.WHITE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));

        buttonBackward = new Button(this);
        buttonBackward.setBackgroundColor(Color.TRANSPARENT);
        buttonBackward.setTextColor(Color.parseColor("#333333"));
        buttonBackward.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        buttonBackward.setVisibility(View.INVISIBLE);
        buttonBackward.setOnClickListener(this::onBackward);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(buttonBackward, backParams);

        titleView = new TextView(this);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleParams.leftMargin = (int) (72 * density);
        titleParams.rightMargin = (int) (72 * density);
        titleBar.addView(titleView, titleParams);

        buttonForward = new Button(this);
        buttonForward.setBackgroundColor(Color.TRANSPARENT);
        buttonForward.setTextColor(Color.parseColor("#333333"));
        buttonForward.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        buttonForward.setVisibility(View.INVISIBLE);
        buttonForward.setOnClickListener(this::onForward);
        RelativeLayout.LayoutParams forwardParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        forwardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(buttonForward, forwardParams);

        titleLine = new View(this);
        titleLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) density)));

        contentLayout = new FrameLayout(this);
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /** Shows or hides the whole title bar (and its line). */
    public void setTitleVisibility(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hides the line under the title bar. */
    public void hindTitleLine() {
        titleLine.setVisibility(View.GONE);
    }

    /** The back button with a text label, shown or hidden; with no text and no icon yet, the back icon. */
    public void showBackwardView(String text, boolean show) {
        buttonBackward.setText(text);
        if (TextUtils.isEmpty(text) && buttonBackward.getCompoundDrawables()[0] == null) {
            buttonBackward.setCompoundDrawablesWithIntrinsicBounds(www.jinke.com.library.R.drawable.icon_housing_manager_back, 0, 0, 0);
        }
        buttonBackward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** The back button with an icon; showText keeps its text label. */
    public void showBackwardView(int iconRes, boolean showText) {
        buttonBackward.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (!showText) {
            buttonBackward.setText("");
        }
        buttonBackward.setVisibility(View.VISIBLE);
    }

    /** The back button as an icon only. */
    public void showBackwardViewIco(int iconRes) {
        showBackwardView(iconRes, false);
    }

    /** The forward (right) button with a text label, shown or hidden. */
    public void showForwardView(String text, boolean show) {
        buttonForward.setText(text);
        buttonForward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** The forward button as an icon only. */
    public void showForwardViewIco(int iconRes) {
        buttonForward.setText("");
        buttonForward.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        buttonForward.setVisibility(View.VISIBLE);
    }

    /** The text colour (a colour value) of the forward button. */
    public void showForwardViewColor(int color) {
        buttonForward.setTextColor(color);
    }

    /** Back tap: closes the screen unless a screen overrides it. */
    protected void onBackward(View v) {
        finish();
    }

    /** Forward tap: nothing unless a screen overrides it. */
    protected void onForward(View v) {
    }

    /** Shows the loading dialog. */
    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Closes the loading dialog. */
    public void dimissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        showDialog();
    }

    public void removeProgressDialog() {
        dimissDialog();
    }

    public void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyBoard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDestroy() {
        dimissDialog();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
    /** Shows the loading dialog with a message. */
    public void showDialog(String message) {
        if (isFinishing()) {
            return;
        }
        dimissDialog();
        progressDialog = new ProgressDialog(this, message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
