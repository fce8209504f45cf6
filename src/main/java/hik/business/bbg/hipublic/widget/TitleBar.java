/*
 * Builds a reusable header bar from a layout with a centre title, optional left and right text and
 * images, a red dot and a bottom divider line, all set from XML attributes or from chained setter
 * calls. The constructor reads the attributes, inflates the child views and routes each attribute
 * through the same public setters that code calls later, so both paths keep the same visibility
 * rules. Every setter returns this for chaining. The fixed id set in the constructor is what the
 * static with lookups search for, and translucent must run only after layout params exist.
 */
package hik.business.bbg.hipublic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.hipublic.utils.DisplayHelper;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;

public class TitleBar extends ConstraintLayout {
    private FrameLayout mFlHeadCenterContainer;
    private TextView mTvHeadLeft;
    private TextView mTvHeadCenter;
    private ImageView mIvHeadLeft;
    private ImageView mIvHeadRight;
    private TextView mTvHeadRight;
    private View mRedDot;
    private View mHeadUnderLine;

    /**
     * Last text passed to the matching setter; the int overloads store the resolved string instead
     * of the resource id.
     */
    private String mCenterTitle;
    private String mLeftText;
    private String mRightText;
    /**
     * Defaults to true so the divider shows unless the XML attribute turns it off; toggleUnderLine
     * keeps it in step with the view.
     */
    private boolean mShowUnderLine = true;

    /**
     * Only set by a non-null setCenterView, so it stays null while the centre shows the built-in
     * title.
     */
    private View mCenterView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are copied into locals and recycled before any child view exists, because
        // the views they apply to are only found after inflate.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);

        mCenterTitle = typedArray.getString(R.styleable.TitleBar_tb_center_title);
        mLeftText = typedArray.getString(R.styleable.TitleBar_tb_left_text);
        mRightText = typedArray.getString(R.styleable.TitleBar_tb_right_text);
        Drawable headLeftSrc = typedArray.getDrawable(R.styleable.TitleBar_tb_left_src);
        Drawable headRightSrc = typedArray.getDrawable(R.styleable.TitleBar_tb_right_src);
        mShowUnderLine = typedArray.getBoolean(R.styleable.TitleBar_tb_show_underline, mShowUnderLine);
        // The -1 default never passes the centerLayoutId > 0 check below, so no custom centre view
        // is inflated unless the attribute is given.
        int centerLayoutId = typedArray.getResourceId(R.styleable.TitleBar_tb_center_view_layout, -1);
        boolean singleLine = typedArray.getBoolean(R.styleable.TitleBar_tb_title_single_line, true);

        typedArray.recycle();

        // Attaches the layout's children directly to this ConstraintLayout, which is why
        // findViewById below finds them.
        inflate(context, R.layout.bbg_public_title_bar, this);
        setBackgroundResource(R.color.bbg_public_color_theme_main);

        mFlHeadCenterContainer = findViewById(R.id.fl_head_center_container);
        mTvHeadLeft = findViewById(R.id.tv_head_left);
        mTvHeadCenter = findViewById(R.id.tv_head_center);
        mIvHeadLeft = findViewById(R.id.iv_head_left);
        mIvHeadRight = findViewById(R.id.iv_head_right);
        mTvHeadRight = findViewById(R.id.tv_head_right);
        mRedDot = findViewById(R.id.red_dot_right);
        mHeadUnderLine = findViewById(R.id.head_under_line);

        // Single line is the default, and only then is the title cut with an ellipsis at its end;
        // a multi-line title wraps instead.
        mTvHeadCenter.setSingleLine(singleLine);
        if (singleLine) {
            mTvHeadCenter.setEllipsize(TextUtils.TruncateAt.END);
        }


        setMinHeight(getResources().getDimensionPixelSize(R.dimen.bbg_public_title_bar_height));
        // Replaces any id given in XML, so the static with methods can always find the bar by this
        // one id.
        setId(R.id.bbg_public_title_bar);
        toggleUnderLine(mShowUnderLine ? View.VISIBLE : View.GONE);

        if (headLeftSrc != null) {
            mIvHeadLeft.setImageDrawable(headLeftSrc);
        }

        if (headRightSrc != null) {
            // The right image is shown only when a drawable is supplied, while the left image
            // keeps whatever visibility the layout gives it.
            mIvHeadRight.setVisibility(View.VISIBLE);
            mIvHeadRight.setImageDrawable(headRightSrc);
        }

        // A null attribute value hides each text view, so unset texts take no space.
        setCenterTitle(mCenterTitle);
        setLeftText(mLeftText);
        setRightText(mRightText);

        if (centerLayoutId > 0) {
            // Inflating against the container without attaching lets the layout's root keep its
            // layout params, which setCenterView then reuses instead of its default.
            View cView = LayoutInflater.from(context).inflate(centerLayoutId, mFlHeadCenterContainer, false);
            setCenterView(cView);
        }
    }

    /**
     * 透明状态栏+内边距+设置高度
     * @return TitleBar
     */
    public TitleBar translucent() {
        // Each call adds the status bar height again, so calling this twice doubles the offset.
        int statusbarHeight = StatusBarHelper.getStatusbarHeight(getContext());

        // Pushes the content below the status bar; for example a status bar of 24 px and a top
        // padding of 0 gives a top padding of 24 px.
        setPadding(getPaddingLeft(),
                statusbarHeight + getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom());

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams == null) {
            throw new IllegalArgumentException("TitleBar请先设置布局参数再调用此方法");
        }

        // A positive height is a fixed size, so 48 px becomes 72 px with a 24 px status bar;
        // match-parent and wrap-content are negative and go to the else branch.
        if (layoutParams.height > 0) {
            layoutParams.height += statusbarHeight;
        } else {
            // Uses the second value DisplayHelper returns for this view as its current height,
            // then adds the status bar height to it.
            layoutParams.height = DisplayHelper.getViewSize(this)[1] + statusbarHeight;
        }
        setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 设置TitleBar主题色
     * @param tbBgColor 背景颜色
     * @param textColor 文字颜色
     * @return TitleBar
     */
    public TitleBar setColorScheme(@ColorInt int tbBgColor, @ColorInt int textColor) {
        // Only the background and the three text colours change; images, the red dot and the
        // divider keep their look.
        setBackgroundColor(tbBgColor);
        mTvHeadCenter.setTextColor(textColor);
        mTvHeadRight.setTextColor(textColor);
        mTvHeadLeft.setTextColor(textColor);
        return this;
    }

    /**
     * 设置头部右侧的文字是否可用
     *
     * @param enabled
     */
    public TitleBar setRightTextEnabled(boolean enabled) {
        mTvHeadRight.setEnabled(enabled);
        return this;
    }

    /**
     * 切换底部分割线
     */
    public TitleBar toggleUnderLine(int vs) {
        mHeadUnderLine.setVisibility(vs);
        // Any value other than VISIBLE, including INVISIBLE, records the divider as off.
        mShowUnderLine = vs == View.VISIBLE;
        return this;
    }

    public TitleBar setLeftImage(int resid) {
        // Unlike the listener setter below, setting an image also makes the left image visible.
        ensureVisible(mIvHeadLeft);
        mIvHeadLeft.setImageResource(resid);
        return this;
    }

    public TitleBar setLeftImageAction(OnClickListener listener) {
        mIvHeadLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左侧文字的内容
     *
     * @param text 文字
     */
    public TitleBar setLeftText(String text) {
        // Null hides the left text, while any non-null string, even an empty one, shows it.
        if (text != null) {
            ensureVisible(mTvHeadLeft);
        } else {
            mTvHeadLeft.setVisibility(View.GONE);
        }
        mTvHeadLeft.setText(text);
        mLeftText = text;
        return this;
    }

    /**
     * The resource overload always shows the text and stores the resolved string in mLeftText.
     */
    public TitleBar setLeftText(int id) {
        ensureVisible(mTvHeadLeft);
        mTvHeadLeft.setText(id);
        mLeftText = mTvHeadLeft.getText().toString();
        return this;
    }

    /**
     * 设置左侧文字右边的drawable
     *
     * @param resId drawableId
     */
    public TitleBar setLeftTextDrawable(int resId) {
        ensureVisible(mTvHeadLeft);
        // The drawable goes to the right of the left text, and the zeros clear any other compound
        // drawables on it.
        mTvHeadLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }

    /**
     * 设置左侧文字右边的drawable
     *
     * @param drawable drawable
     */
    public TitleBar setLeftTextDrawable(Drawable drawable) {
        ensureVisible(mTvHeadLeft);
        mTvHeadLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /**
     * 设置左侧文字的点击事件
     *
     * @param listener
     */
    public TitleBar setLeftTextAction(OnClickListener listener) {
        mTvHeadLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左侧文字是否可用
     *
     * @param enabled
     */
    public TitleBar setLeftTextEnabled(boolean enabled) {
        mTvHeadLeft.setEnabled(enabled);
        return this;
    }


    /**
     * 设置左侧文字的可见性
     */
    public TitleBar setLeftTextVisibility(int visibility) {
        mTvHeadLeft.setVisibility(visibility);
        return this;
    }


    /**
     * 隐藏右侧文字
     */
    public TitleBar toggleRightText(int vs) {
        // Hides or shows the view only and leaves mRightText unchanged.
        mTvHeadRight.setVisibility(vs);
        return this;
    }

    /**
     * 隐藏右侧红点
     */
    public TitleBar toggleRightDot(int visibility) {
        mRedDot.setVisibility(visibility);
        return this;
    }

    /**
     * 隐藏右侧图象
     */
    public TitleBar toggleRightImage(int vs) {
        mIvHeadRight.setVisibility(vs);
        return this;
    }


    /**
     * 隐藏左侧文字
     */
    public TitleBar toggleLeftText(int vs) {
        mTvHeadLeft.setVisibility(vs);
        return this;
    }

    /**
     * 隐藏左侧图象
     */
    public TitleBar toggleLeftImage(int vs) {
        mIvHeadLeft.setVisibility(vs);
        return this;
    }


    /**
     * 设置右侧文字的内容
     *
     * @param text 文字
     */
    public TitleBar setRightText(String text) {
        if (text != null) {
            ensureVisible(mTvHeadRight);
        } else {
            mTvHeadRight.setVisibility(View.GONE);
        }
        mTvHeadRight.setText(text);
        mRightText = text;
        return this;
    }

    /**
     * 设置右侧文字的内容
     *
     * @param id 字符串资源id
     */
    public TitleBar setRightText(int id) {
        ensureVisible(mTvHeadRight);
        mTvHeadRight.setText(id);
        mRightText = mTvHeadRight.getText().toString();
        return this;
    }

    /**
     * 设置右侧图标图片
     *
     * @param resId 图片id
     */
    public TitleBar setRightImage(int resId) {
        ensureVisible(mIvHeadRight);
        mIvHeadRight.setImageResource(resId);
        return this;
    }

    public TitleBar setRightTextAction(OnClickListener listener) {
        mTvHeadRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Runs the right text's click handling from code, for example to trigger the same action as a
     * tap.
     */
    public void performRightTextAction() {
        mTvHeadRight.performClick();
    }

    public TitleBar setRightImageAction(OnClickListener listener) {
        mIvHeadRight.setOnClickListener(listener);
        return this;
    }

    public void performRightImageAction() {
        mIvHeadRight.performClick();
    }

    /**
     * 设置右侧文字的图标
     *
     * @param resId
     */
    public TitleBar setRightTextDrawable(int resId) {
        ensureVisible(mTvHeadRight);
        // Unlike the left text, the drawable here goes to the left side of the right text.
        mTvHeadRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    /**
     * 设置右侧文字的图标
     *
     * @param drawable
     */
    public TitleBar setRightTextDrawable(Drawable drawable) {
        ensureVisible(mTvHeadRight);
        mTvHeadRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /**
     * 设置中间的标题
     *
     * @param title
     */
    public TitleBar setCenterTitle(String title) {
        // Sets visibility directly rather than through ensureVisible; null hides the title and
        // clears mCenterTitle.
        if (title != null) {
            mTvHeadCenter.setVisibility(View.VISIBLE);
        } else {
            mTvHeadCenter.setVisibility(View.GONE);
        }
        mTvHeadCenter.setText(title);
        mCenterTitle = title;
        return this;
    }

    /**
     * 设置中间的标题
     *
     * @param id
     */
    public TitleBar setCenterTitle(int id) {
        ensureVisible(mTvHeadCenter);
        mTvHeadCenter.setText(id);
        mCenterTitle = mTvHeadCenter.getText().toString();
        return this;
    }

    /**
     * 设置中间标题右侧图标
     *
     * @param resId
     */
    public TitleBar setCenterRightDrawable(int resId) {
        ensureVisible(mTvHeadCenter);
        // Loads the drawable through ContextCompat so it resolves against the title view's own
        // context before placing it right of the title.
        Drawable drawable = ContextCompat.getDrawable(mTvHeadCenter.getContext(), resId);
        mTvHeadCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }


    /**
     * 设置中间部分的点击事件
     *
     * @param l
     */
    public TitleBar setCenterAction(OnClickListener l) {
        // Listeners go to the built-in title view, so they do nothing visible while a custom
        // centre view has replaced it.
        mTvHeadCenter.setOnClickListener(l);
        return this;
    }

    /**
     * 设置中间部分长点击事件
     *
     * @param l
     */
    public TitleBar setCenterLongAction(OnLongClickListener l) {
        mTvHeadCenter.setOnLongClickListener(l);
        return this;
    }

    /**
     * 设置业务中间部分的布局
     *
     * @param centerView
     */
    public TitleBar setCenterView(View centerView) {
        // Also removes the built-in title view; the null branch puts that view back.
        mFlHeadCenterContainer.removeAllViews();
        if (centerView != null) {
            mCenterView = centerView;
            ViewGroup.LayoutParams layoutParams = centerView.getLayoutParams();
            if (layoutParams == null) {
                // With no params of its own, the custom view fills the container in both
                // directions (-1 is MATCH_PARENT) and is centred.
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            }
            mFlHeadCenterContainer.addView(centerView, layoutParams);
        } else {
            mCenterView = null;
            mFlHeadCenterContainer.addView(mTvHeadCenter);
        }
        return this;
    }

    public View getCenterView() {
        return mCenterView;
    }

    /**
     * Does nothing when no custom centre view has been set.
     */
    public TitleBar setCenterViewAction(OnClickListener listener) {
        if (mCenterView == null) {
            return this;
        }
        if (mCenterView instanceof ViewGroup) {
            ViewGroup centerViewGroup = (ViewGroup) mCenterView;
            int count = centerViewGroup.getChildCount();
            boolean hasChildWithId = false;

            // Only direct children that carry an id get the listener. For example, a layout with
            // three children of which two have ids gives the listener to those two and not to the
            // layout itself.
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View childAt = centerViewGroup.getChildAt(i);
                    if (childAt.getId() != View.NO_ID) {
                        childAt.setOnClickListener(listener);
                        hasChildWithId = true;
                    }
                }
            }
            // When no child has an id, or the group is empty, the whole centre view takes the
            // click instead.
            if (!hasChildWithId) {
                mCenterView.setOnClickListener(listener);
            }
        } else {
            mCenterView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 获取头部中间文字
     *
     * @return
     */
    public TextView getTvHeadCenter() {
        return mTvHeadCenter;
    }

    /**
     * 获取头部左侧文字
     *
     * @return
     */
    public TextView getTvHeadLeft() {
        return mTvHeadLeft;
    }

    /**
     * 获取头部右侧文字
     *
     * @return
     */
    public TextView getTvHeadRight() {
        return mTvHeadRight;
    }

    /**
     * 获取头部左侧图标
     *
     * @return
     */
    public ImageView getIvHeadLeft() {
        return mIvHeadLeft;
    }


    /**
     * 获取头部右侧图标
     *
     * @return
     */
    public ImageView getIvHeadRight() {
        return mIvHeadRight;
    }

    private void ensureVisible(View view) {
        // Skips the call when the view is already visible, so a visible view is left untouched.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static TitleBar with(Activity activity) {
        // Searches the whole window decor view, so it finds the bar wherever it sits in the
        // activity's layout.
        return with(activity.getWindow().getDecorView());
    }

    public static TitleBar with(View decorView) {
        // Relies on the id the constructor assigns; when several bars share it, findViewById
        // decides which one is returned.
        TitleBar tb = decorView.findViewById(R.id.bbg_public_title_bar);
        // Throws rather than returning null, so callers can chain setters straight onto the
        // result.
        if (tb == null) {
            throw new IllegalArgumentException("请将不要为TitleBar设置id或将id设置为R.id.ly_common_title_bar");
        }

        return tb;
    }
}
