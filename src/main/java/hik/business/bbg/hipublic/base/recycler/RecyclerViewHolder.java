/*
 * ViewHolder that looks up child views by id through $ and caches them in a SparseArray, so
 * repeated binds of a recycled holder skip findViewById. Every setter resolves its view through $,
 * casts it to the widget type it needs, applies one change and returns this, so calls can be
 * chained inside bindViewHolder. Instances are made only through the static create methods.
 */
package hik.business.bbg.hipublic.base.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id. It lives as long as the holder, which keeps the same itemView
     * throughout.
     */
    private final SparseArray<View> mViews;
    private final Context mContext;

    private RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
        // Taken from itemView, so resource lookups use the context that inflated the item.
        mContext = itemView.getContext();
    }

    /**
     * 根据 LayoutInflater 和 布局id创建 RecyclerViewHolder 对象
     */
    public static RecyclerViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false so that RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return create(itemView);
    }

    /**
     * 根据 itemView 创建 RecyclerViewHolder 对象
     */
    public static RecyclerViewHolder create(View itemView) {
        return new RecyclerViewHolder(itemView);
    }

    /**
     * 根据viewID获取视图对象
     *
     * @param viewId 所取视图ID
     * @return 视图View
     */
    public <T extends View> T $(int viewId) {
        // A cache miss falls back to findViewById, which searches itemView and its descendants.
        View view = mViews.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            if (null == view) {
                // Throws rather than returning null, so a wrong id fails at its first lookup
                // instead of as a later NullPointerException.
                throw new IllegalArgumentException("no such view in view holder, check your code");
            }
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a mismatched target type surfaces as a ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    /**
     * 设置给定视图的可见性
     *
     * @param viewId     给定视图ID
     * @param visibility 视图可见性
     */
    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        $(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 设置{@link TextView} 类型视图的文本
     *
     * @param viewId 给定视图ID
     * @param text   文本内容
     */
    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        ((TextView) $(viewId)).setText(text);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, int stringId) {
        ((TextView) $(viewId)).setText(stringId);
        return this;
    }

    /**
     * 设置{@link TextView}类型视图的文本颜色
     *
     * @param viewId 给定视图ID
     * @param color  颜色
     */
    public RecyclerViewHolder setTextColor(int viewId, int color) {
        ((TextView) $(viewId)).setTextColor(color);
        return this;
    }

    /**
     * Resolves colorId through ContextCompat with the holder's context, unlike setTextColor, which
     * takes a packed color value.
     */
    public RecyclerViewHolder setTextColorRes(int viewId, int colorId) {
        ((TextView) $(viewId)).setTextColor(getColor(colorId));
        return this;
    }

    /**
     * 设置{@link TextView}类型视图的文本外观规格
     */
    public RecyclerViewHolder setTextAppearance(int viewId, int styleId) {
        ((TextView) $(viewId)).setTextAppearance(mContext, styleId);
        return this;
    }

    /**
     * The ints are drawable resource ids, with 0 meaning no drawable, and each drawable keeps its
     * intrinsic size.
     */
    public RecyclerViewHolder setCompoundDrawables(int viewId, int left, int top, int right, int bottom) {
        ((TextView) $(viewId)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public RecyclerViewHolder setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right,
            Drawable bottom) {
        ((TextView) $(viewId)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /**
     * 设置{@link ImageView}指定图片视图
     */
    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) $(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * 设置{@link ImageView}指定图片视图
     */
    public RecyclerViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) $(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public RecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) $(viewId)).setImageDrawable(drawable);
        return this;
    }

    public RecyclerViewHolder setBackground(int viewId, Drawable drawable) {
        // View.setBackground does not exist below API 16, so the older setBackgroundDrawable is
        // used there.
        if (16 > Build.VERSION.SDK_INT) {
            $(viewId).setBackgroundDrawable(drawable);
        } else {
            $(viewId).setBackground(drawable);
        }

        return this;
    }

    /**
     * 直接通过Color来设置View的背景
     */
    public RecyclerViewHolder setBackgroundColor(int viewId, int bgColor) {
        $(viewId).setBackgroundColor(bgColor);
        return this;
    }

    /**
     * 通过资源ID来设置View的背景
     */
    public RecyclerViewHolder setBackground(int viewId, int resId) {
        // This overload takes a resource id, unlike the Drawable overload above.
        $(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * 为ID指定的View设置点击事件
     */
    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        $(viewId).setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 为ID指定的View设置长按事件
     *
     * @param viewId   给定视图ID
     */
    public RecyclerViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener longListener) {
        $(viewId).setOnLongClickListener(longListener);
        return this;
    }

    /**
     * 为{@link CompoundButton} 类型的 View 控件设置 OnCheckedChangeListener 事件
     *
     * @param viewId           View 控件的 ID
     * @param onCheckedChangeListener   待设置的 OnCheckedChangeListener 事件
     */
    public RecyclerViewHolder setOnCheckChangeListener(int viewId,
                                                       CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // The declared CompoundButton type drives the generic cast in $, so an id of any other
        // widget throws ClassCastException here.
        CompoundButton button = $(viewId);
        button.setOnCheckedChangeListener(onCheckedChangeListener);
        return this;
    }

    public RecyclerViewHolder setChecked(int viewId, boolean isChecked) {
        CompoundButton button = $(viewId);
        button.setChecked(isChecked);
        return this;
    }

    public RecyclerViewHolder setEnabled(int viewId, boolean enabled) {
        $(viewId).setEnabled(enabled);
        return this;
    }

    public RecyclerViewHolder setPressed(int viewId, boolean pressed) {
        $(viewId).setPressed(pressed);
        return this;
    }

    public RecyclerViewHolder setSelected(int viewId, boolean selected) {
        $(viewId).setSelected(selected);
        return this;
    }

    /**
     * Used by setTextColorRes to resolve a color resource against mContext.
     */
    private int getColor(int colorResId) {
        return ContextCompat.getColor(mContext, colorResId);
    }

    private Drawable getDrawable(int drawRedId) {
        return ContextCompat.getDrawable(mContext, drawRedId);
    }

}
