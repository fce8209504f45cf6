/*
 * Wraps one inflated row view and looks up its child views by id, caching each view it finds so
 * repeated binds of a recycled row skip findViewById. Every setter resolves its target through $
 * and returns the holder, so calls can be chained in one expression while binding. Color setters
 * take resource ids and resolve them against the row's own context.
 */
package hik.business.bbg.hipublic.base.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder类
 */
public class ViewHolder {

    private final Context mContext;
    private final View mItemView;
    /**
     * Cache keyed by view id; its entries live as long as the holder, which the adapters keep in
     * the row's tag.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    private ViewHolder(View itemView) {
        mItemView = itemView;
        // The context comes from the view, so resource lookups use the same theme the row was
        // inflated with.
        mContext = itemView.getContext();
    }

    public static ViewHolder create(Context context, ViewGroup parent, int resource) {
        // Inflates without attaching to parent, which only supplies layout params, so the caller
        // decides where the view goes.
        return create(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException("no such view in view holder, check your code");
            }
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return mItemView;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        $(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setVisibility(int viewId, boolean visible) {
        // false maps to GONE, so the hidden view also gives up its layout space; use the int
        // overload for INVISIBLE.
        $(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = $(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, int resid) {
        TextView tv = $(viewId);
        tv.setText(resid);
        return this;
    }

    /**
     * colorRes is a color resource id, not an ARGB value; a raw color such as 0xFFFF0000 is not a
     * valid id and makes the resource lookup throw Resources.NotFoundException.
     */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView tv = $(viewId);
        tv.setTextColor(getColor(colorRes));
        return this;
    }

    /**
     * Uses the Context-taking overload of setTextAppearance, which exists on all API levels,
     * unlike the newer one-argument form.
     */
    public ViewHolder setTextAppearance(int viewId, int resid) {
        TextView tv = $(viewId);
        //noinspection deprecation
        tv.setTextAppearance(mContext, resid);
        return this;
    }

    /**
     * The ints are drawable resource ids; 0 leaves that side empty, and each drawable is sized to
     * its intrinsic bounds.
     */
    public ViewHolder setCompoundDrawables(int viewId, int left, int top, int right,
                                           int bottom) {
        TextView tv = $(viewId);
        tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public ViewHolder setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView tv = $(viewId);
        tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int imageResource) {
        ImageView view = $(viewId);
        view.setImageResource(imageResource);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = $(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = $(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setBackground(int viewId, Drawable drawable) {
        View view = $(viewId);
        view.setBackground(drawable);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        View view = $(viewId);
        view.setSelected(selected);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CompoundButton cb = $(viewId);
        cb.setChecked(checked);
        return this;
    }

    public ViewHolder setOnCheckChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton compoundButton = $(viewId);
        compoundButton.setOnCheckedChangeListener(listener);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        View view = $(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public ViewHolder setPressed(int viewId, boolean pressed) {
        View view = $(viewId);
        view.setPressed(pressed);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resid) {
        View view = $(viewId);
        view.setBackgroundResource(resid);
        return this;
    }

    /**
     * As with setTextColor, the int is resolved as a color resource rather than used as a color.
     */
    public ViewHolder setBackgroundColor(int viewId, int colorRes) {
        View view = $(viewId);
        view.setBackgroundColor(getColor(colorRes));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = $(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = $(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    private int getColor(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    private Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(mContext, drawableRes);
    }
}
