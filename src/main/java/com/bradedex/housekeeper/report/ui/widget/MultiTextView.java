/*
 * Lays out a list of tag labels as clickable text views wrapped into horizontal rows, and keeps
 * one of them selected. The style setters only store colours, backgrounds, padding, text size and
 * margins; these take effect when Start rebuilds the rows, so call them before setData or the
 * first measure. Start runs from setData once a width is known, or from onMeasure when the
 * available width changes, and packs tags into the last row until the next one would overflow. A
 * click paints the chosen tag, resets the others and marks the matching data item's isChoose,
 * leaving exactly one item chosen.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.report.model.FilterBean;
import com.js.photosdk.utils.LittleUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 自适应的多行auto_linearlayout
 */
public class MultiTextView extends LinearLayout {

    /**
     * Keys of the JSON object stored as each tag view's tag: whether it is selected, and a
     * position.
     */
    private static final String CLICK_STATUS = "CLICK_STATUS";
    private static final String VIEW_POSTION = "VIEW_POSTION";
    /**
     * Each parameter object is shared by every row or tag view built with it, so a later setMargin
     * changes the margins of existing views too.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams layoutOtherParams;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textOtherParams;
    /**
     * Content width available to the rows, padding excluded; it stays zero until onMeasure sees an
     * exact or at-most width, and Start is skipped while it is zero.
     */
    private int WidthSize;
    private int textColor;
    private int textColored;
    private int transversePadding;
    private int verticalPadding;
    private int marginLeft;
    private int marginTop = 0;
    /**
     * Read as pixels by getTextView, so the default 15 is raw pixels while setTextSize converts
     * from dp.
     */
    private int textSize = 15;
    private int background;
    private int backgoundEd;
    /**
     * Backing list for both the tag views and the selection; the click positions are indexes into
     * it.
     */
    private ArrayList<FilterBean.RowsBean.TagsBean> data = new ArrayList<>();

    public MultiTextView(Context context) {
        super(context);
        init();
    }

    public MultiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutOtherParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textOtherParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置字体颜色
     *
     * @param normal   正常颜色
     * @param selected 选中颜色
     */
    public void setTextColor(int normal, int selected) {
        this.textColor = normal;
        this.textColored = selected;
    }

    /**
     * 设置背景资源
     *
     * @param normal   正常背景
     * @param selected 选中背景
     */
    public void setBackgroundEd(int normal, int selected) {
        this.background = normal;
        this.backgoundEd = selected;
    }

    /**
     * 设置item内padding
     *
     * @param transverse transverse
     * @param vertical   vertical
     */
    public void setItemPadding(int transverse, int vertical) {
        // Padding is converted from dp to px once here and applied to every tag view built
        // afterwards.
        this.transversePadding = LittleUtil.dip2px(getContext(), transverse);
        this.verticalPadding = LittleUtil.dip2px(getContext(), vertical);
    }

    /**
     * The left margin separates tags within a row and the top margin separates rows; marginLeft is
     * also counted in Start's row-width sum, so set it before the data is laid out.
     */
    public void setMargin(int top, int left) {
        this.marginTop = LittleUtil.dip2px(getContext(), top);
        this.marginLeft = LittleUtil.dip2px(getContext(), left);
        textOtherParams.setMargins(LittleUtil.dip2px(getContext(), left), 0, 0, 0);
        layoutOtherParams.setMargins(0, LittleUtil.dip2px(getContext(), top), 0, 0);
    }

    /**
     * 设置text item字体大小
     *
     * @param textSize textSize
     */
    public void setTextSize(int textSize) {
        this.textSize = LittleUtil.dip2px(getContext(), textSize);
    }


    /**
     * 设置数据源
     *
     * @param result 标签集合
     */
    public void setData(List<FilterBean.RowsBean.TagsBean> result) {
        // The caller's items are copied in, so later changes to the caller's list do not reach
        // this view; without a measured width the rows are built on the next onMeasure instead.
        data.clear();
        data.addAll(result);
        if (WidthSize > 0) Start();
    }

    /**
     * 获取数据源
     */
    public ArrayList<FilterBean.RowsBean.TagsBean> getData() {
        // Returns the live internal list, whose isChoose flags reflect the current selection.
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an exact spec of 720 px with 16 px padding on each side gives 688.
        int w = measureWidth(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        // Rebuilding only on a change keeps repeated measure passes from recreating all children;
        // the rebuild runs before super.onMeasure so the new rows are measured in the same pass.
        if (w != WidthSize) {
            WidthSize = w;
            if (WidthSize > 0 && data != null && data.size() > 0) {
                Start();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 计算viewgroup的宽度
     *
     * @param widthMeasureSpec 参数
     * @return 要测量的宽度
     */
    public static int measureWidth(int widthMeasureSpec) {
        int w = 0;
        //父容器为view提供的大小
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        //父容器对于view的约束
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // EXACTLY and AT_MOST yield the parent's size; UNSPECIFIED gives 0, so no rows are built.
        switch (widthSpecMode) {
            //the parent has determined an exact size for the child.
            case MeasureSpec.EXACTLY:
                w = widthSpecSize;
                break;
            //the child can be as large as it wants up to the specified size.
            case MeasureSpec.AT_MOST:
                w = widthSpecSize;
                break;
            //the parent has not imposed any constraint on the child.
            case MeasureSpec.UNSPECIFIED:
                w = 0;
                break;
        }
        return w;
    }

    /***
     * 开启绘制每个item
     */
    private synchronized void Start() {
        // Rows stack vertically, and all old rows are removed so each rebuild starts empty and the
        // tag order matches the data order.
        this.setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();//重新加载先移除所有
        for (int i = 0; i < data.size(); i++) {
            FilterBean.RowsBean.TagsBean bean = data.get(i);
            View view;
            // The very first tag opens the first row and gets the margin-free params.
            if (getChildCount() <= 0) {
                TextView textView = getTextView(bean.tagName, true, i);
                view = getLayoutView(true);
                addView(view);
                ((LinearLayout) view).addView(textView);
            } else {
                // Otherwise the candidate row is always the last one, so earlier rows are never
                // refilled.
                view = getChildAt(getChildCount() - 1);
                if (view instanceof LinearLayout) {
                    //最后一个LinearLayout
                    if (((LinearLayout) view).getChildCount() <= 0) {
                        TextView textView = getTextView(bean.tagName, true, i);
                        View view1 = getLayoutView(false);
                        ((LinearLayout) view1).addView(textView);
                        addView(view1);
                    }
                    //计算最后一个LinearLayout里面view的宽度总和
                    int wedthSum = 0;
                    // The existing tags' widths come from measuring each with no constraint, so
                    // they include padding but not margins.
                    for (int j = 0; j < ((LinearLayout) view).getChildCount(); j++) {
                        TextView childAt = (TextView) ((LinearLayout) view).getChildAt(j);
                        int i2 = MeasureTextWidth(childAt);
                        wedthSum += i2;
                    }
                    TextView TVOther = getTextView(bean.tagName, false, i);
                    // One marginLeft is counted per tag already in the row. Example: WidthSize
                    // 300, marginLeft 10, row widths 100 and 80, new tag 90: 100+80+90+2*10 = 290,
                    // which fits; a 110-wide tag gives 310 and starts a new row.
                    int sumWidth = wedthSum + MeasureTextWidth(TVOther) + (((LinearLayout) view).getChildCount() * marginLeft);
                    if (sumWidth > WidthSize) {
                        //超出
                        View viewOther = getLayoutView(false);
                        // A tag that opens a new row switches to the margin-free params so every
                        // row starts flush at the left edge.
                        TVOther.setLayoutParams(textParams);
                        addView(viewOther);
                        ((LinearLayout) viewOther).addView(TVOther);
                    } else {
                        ((LinearLayout) view).addView(TVOther);
                    }
                }
            }
        }

    }

    /**
     * Every row is horizontal; the argument picks between the plain params and the ones carrying
     * the row top margin, and Start passes true only for the first row.
     */
    private LinearLayout getLayoutView(boolean isFirstTV) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(isFirstTV ? layoutParams : layoutOtherParams);
        return linearLayout;
    }

    /**
     * The listener captures the data index, which onClicked uses both to find the view and to
     * update isChoose. Style fields are read now, so later setter calls do not restyle existing
     * tags.
     */
    private TextView getTextView(String text, boolean isFirstTV, int position) {
        TextView chileTextView = new TextView(getContext());
        chileTextView.setText(text);
        // The unit is pixels because textSize has already been converted by setTextSize.
        chileTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        //当本行已经没有view的时候不用设置margin_left
        chileTextView.setLayoutParams(isFirstTV ? textParams : textOtherParams);
        chileTextView.setOnClickListener(new onClicked(position));
        chileTextView.setPadding(transversePadding, verticalPadding, transversePadding, verticalPadding);
        chileTextView.setTextColor(textColor);//设置字体颜色
        chileTextView.setBackgroundResource(background);//normal背景
        chileTextView.setGravity(Gravity.CENTER);
        return chileTextView;
    }


    /***
     * 计算每个TextView宽度
     * @param v v
     * @return int
     */
    private int MeasureTextWidth(View v) {
        // UNSPECIFIED with size 0 lets the view report its natural width for its text and padding.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return (v.getMeasuredWidth());
    }

    //清除当前所有选中状态
    public void clear() {
        // Every tag view is repainted with the normal background and colour.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) childAt).getChildCount(); j++) {
                    View childAt1 = ((LinearLayout) childAt).getChildAt(j);
                    if (childAt1 instanceof TextView) {
                        childAt1.setBackgroundResource(background);//normal背景
                        ((TextView) childAt1).setTextColor(textColor);//设置字体颜色
                        // The JSON object is read from the row's tag, or created when that is
                        // null, given the row index and a false status, and then stored on the tag
                        // view.
                        JSONObject jsonObject = (JSONObject) childAt.getTag();
                        try {
                            if (jsonObject == null) {
                                jsonObject = new JSONObject();
                            }
                            jsonObject.put(VIEW_POSTION, i);
                            jsonObject.put(CLICK_STATUS, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        childAt1.setTag(jsonObject);
                    }
                }
            }
        }
        // Clearing the flags on the data keeps it in step with the repainted views.
        for (FilterBean.RowsBean.TagsBean i : data) {
            i.isChoose=false;
        }
    }

    /***
     * 为每个text设置事件
     */
    public class onClicked implements OnClickListener {
        /**
         * Index into data of the tag this listener belongs to.
         */
        public int postion;

        public onClicked(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View view) {
            if (!(view instanceof TextView)) {
                return;
            }
            // t counts tag views across all rows in order; because Start adds one view per item in
            // data order, t equals the data index. Example: rows [A, B] and [C]; clicking C has
            // postion 2, and t reaches 2 at C.
            int t = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof LinearLayout) {
                    //清除以前的背景
                    for (int j = 0; j < ((LinearLayout) childAt).getChildCount(); j++) {

                        View childAt1 = ((LinearLayout) childAt).getChildAt(j);
                        if (childAt1 instanceof TextView) {
                            if (t == postion) {
                                childAt1.setBackgroundResource(backgoundEd);//ed背景
                                ((TextView) childAt1).setTextColor(textColored);//设置字体
                            } else {
                                childAt1.setBackgroundResource(background);//normal背景
                                ((TextView) childAt1).setTextColor(textColor);
                            }

                            JSONObject jsonObject = (JSONObject) childAt.getTag();
                            try {
                                if (jsonObject == null) {
                                    jsonObject = new JSONObject();
                                }
                                // Only the clicked view gets CLICK_STATUS true, while every view
                                // records the clicked position.
                                jsonObject.put(CLICK_STATUS, t == postion);
                                jsonObject.put(VIEW_POSTION, postion);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            childAt1.setTag(jsonObject);
                            t++;
                        }
                    }
                }
            }
            // All flags are cleared first so only the clicked item remains chosen.
            for (FilterBean.RowsBean.TagsBean i : data) {
                i.isChoose=false;
            }
            data.get(postion).isChoose=true;
        }
    }
}
