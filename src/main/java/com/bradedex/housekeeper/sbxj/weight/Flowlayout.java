/*
 * Lays out tag chips in rows that wrap when the next child would pass the usable width, and builds
 * those chips from PointLabelBean lists. onMeasure sums row widths and heights to size the group.
 * onLayout regroups the children into rows and places them by mGravity. setTextSelectLabel fills
 * it with checkable chips whose toggles edit selectList, and setTextLabel fills it with removable
 * chips that all start selected; getSelectLabel returns that shared list. Children must carry
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子View按行排列，当前行放不下时换行。
 */
  public class Flowlayout extends ViewGroup {

    private List<PointLabelBean> mData; //数据源
    /**
     * Shared selection state: setSelectList stores the caller's list itself, so chip toggles and
     * setTextLabel change that list directly.
     */
    protected List<PointLabelBean> selectList=new ArrayList<>(); //选择的标签集合

    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final int RIGHT = 1;

    /**
     * Parallel per-row lists indexed by row number: the row's views, its tallest margin-inclusive
     * child height and its summed width; onLayout rebuilds all three.
     */
    protected List<List<View>> mAllViews = new ArrayList<List<View>>();
    protected List<Integer> mLineHeight = new ArrayList<Integer>();
    protected List<Integer> mLineWidth = new ArrayList<Integer>();
    private Context mContext;
    /**
     * Scratch row filled during onLayout; a fresh list replaces it each time a row is closed.
     */
    private List<View> mLineViews = new ArrayList<View>();
    private int mGravity = LEFT;

    public Flowlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public Flowlayout(Context context) {
        this(context, null);
    }

    public Flowlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 按行累计子View的宽高，确定自身最终的宽度和高度。
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
     @Override
     protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

         // Only the width limit decides wrapping; the height spec size is used only when its mode
         // is EXACTLY.
         int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
         int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
         int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
         int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

         int width = 0;
         int height = 0;

         int lineWidth = 0;
         int lineHeight = 0;

         int cCount = getChildCount();

         for (int i = 0; i < cCount; i++) {
             View child = getChildAt(i);
             if (child.getVisibility() == View.GONE) {
                 continue;
             }
             measureChild(child, widthMeasureSpec, heightMeasureSpec);
             MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();

             // Child sizes include margins, so rows pack margin to margin.
             int childWidth = child.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
             int childHeight = child.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;

             //如果当前行放不下，则开启新的一行
             if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                 // Example: with a usable width of 300 and children 120, 120 and 100 wide, the
                 // first two make a 240 row; 240 + 100 > 300 moves the third to a new row, whose
                 // height is added to the total.
                 width = Math.max(width, lineWidth);
                 lineWidth = childWidth;
                 height += childHeight;
                 lineHeight = childHeight;
             } else {
                 lineWidth += childWidth;
                 if (childHeight > lineHeight) {
                     // A taller child on the same row replaces the row's old height in the total:
                     // a row 40 high followed by a 50-high child adds 10.
                     height = height - lineHeight + childHeight;
                     lineHeight = childHeight;
                 }
             }
         }

         width = Math.max(width, lineWidth);

         // EXACTLY keeps the spec size; AT_MOST and UNSPECIFIED use the accumulated size plus
         // padding.
         width = modeWidth != MeasureSpec.EXACTLY ? width + getPaddingLeft() + getPaddingRight() : sizeWidth;
         height = modeHeight != MeasureSpec.EXACTLY ? height + getPaddingTop() + getPaddingBottom() : sizeHeight;

         setMeasuredDimension(width, height);
     }

    /**
     * 摆放子View：先清空并重新按行记录子View、行高和行宽，再按对齐方式逐行摆放。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Row data is rebuilt from scratch on each pass, so children added or removed since the
        // last layout are picked up.
        mAllViews.clear();
        mLineHeight.clear();
        mLineWidth.clear();
        mLineViews.clear();

        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap rule as onMeasure, but against the final width. If one child is too wide
            // while the current row is still empty, an empty zero-height row is closed first.
            if (childWidth + lineWidth > getWidth() - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(lineHeight);
                mLineWidth.add(lineWidth);
                mAllViews.add(mLineViews);

                lineWidth = 0;
                lineHeight = childHeight;
                mLineViews = new ArrayList<>();
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            mLineViews.add(child);
        }

        // The last row is closed after the loop, so there is always at least one row, which is
        // empty when no child is visible.
        mLineHeight.add(lineHeight);
        mLineWidth.add(lineWidth);
        mAllViews.add(mLineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = mAllViews.size();

        for (int i = 0; i < lineNum; i++) {
            mLineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            lineWidth = mLineWidth.get(i);
            switch (mGravity) {
                case CENTER:
                    // Centers the row: a width of 400, a row of 300 and left padding of 10 give
                    // left = 60.
                    left = (getWidth() - lineWidth) / 2 + getPaddingLeft();
                    break;
                case LEFT:
                    left = getPaddingLeft();
                    break;
                case RIGHT:
                    left = getWidth() - lineWidth + getPaddingLeft();
                    break;
            }
            for (int j = 0; j < mLineViews.size(); j++) {
                View child = mLineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its margins. left then advances by the full
                // margin-inclusive width, so the next child starts after this one's right margin.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack by their tallest child with no extra spacing.
            top += lineHeight;
        }
    }

    /**
     * Call before setTextSelectLabel so that matching chips start checked.
     */
    public void setSelectList(List<PointLabelBean> selectList){
        this.selectList=selectList;
    }

    public void setTextSelectLabel(List<PointLabelBean> data) {
        this.mData = data;
        // Null or empty data returns before removeAllViews, so the chips already built stay on
        // screen; mData is still replaced.
        if (data == null || data.isEmpty()) {
            return;
        }
        //生成布局
        int padding = dip2Px(1);//用于设置内间距
        this.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // padding is 1 dp in pixels, e.g. 3 at density 3. The left, right and bottom margins
            // are raw 10 px, while the top margin is 10 dp.
            params1.setMargins(10, 10 * padding, 10, 10);
            CheckBox checkBox = new CheckBox(mContext);
            checkBox.setLayoutParams(params1);
            checkBox.setText(data.get(i).getTagName());
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            checkBox.setTextColor(0xff000000);
            checkBox.setPadding(14 * padding, 7 * padding, 14 * padding, 7 * padding);
            // Without a button drawable the whole chip acts as the toggle, styled by its selector
            // background.
            checkBox.setButtonDrawable(null);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTag(data.get(i));
            // Chips are pre-checked before the listener is attached, so beans that are already
            // selected are not added to selectList a second time.
            for (PointLabelBean selectBean :selectList){
                if(data.get(i).getTagId()==selectBean.getTagId()){
                    checkBox.setChecked(true);
                    checkBox.setTextColor(0xffD71438);
                }
            }
            checkBox.setBackground(getContext().getResources().getDrawable(R.drawable.sbxj_selector_checked_status));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setTextColor(0xffD71438);
                    } else {
                        buttonView.setTextColor(0xff333333);
                    }

                    // Unchecking removes the first entry with the same tagId; checking appends the
                    // chip's bean from its tag.
                    if(!isChecked){ //取消的时候选的队列里面删除
                        PointLabelBean bean=(PointLabelBean)buttonView.getTag();
                        String  tagName=buttonView.getText().toString();
                        for (int i = 0; i < selectList.size(); i++) {
                            PointLabelBean  pointLabelBean=selectList.get(i);
                            if(pointLabelBean.getTagId()==bean.getTagId()){
                                selectList.remove(i);
                                break;
                            }
                        }
                    }else{
                        selectList.add((PointLabelBean) buttonView.getTag());
                    }
                }
            });
            this.addView(checkBox);
        }
    }

    public List<PointLabelBean> getSelectLabel() {
        return  selectList;
    }

    public void setTextLabel(List<PointLabelBean> data) {
        this.mData = data;
        // selectList is reset to exactly the given beans, so every chip built here starts
        // selected. If the list came from setSelectList, the caller's list is overwritten too.
        selectList.clear();
        if (data == null || data.isEmpty()) {
            this.removeAllViews();
            return;
        }
        selectList.addAll(data);
        int padding = dip2Px(1);//用于设置内间距
        this.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.setMargins(10, 10, 10, 10);
            TextView tv = new TextView(mContext);
            tv.setTag(data.get(i));
            tv.setLayoutParams(params1);
            tv.setText(data.get(i).getTagName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xff000000);
            tv.setPadding(14 * padding, 7 * padding, 14 * padding, 7 * padding);
            tv.setGravity(Gravity.CENTER);

            Drawable rightDrawable = getContext().getResources().getDrawable(R.mipmap.icon_lable_delete);
            tv.setCompoundDrawablePadding(dip2Px(8));
            tv.setTextColor(0xffD71438);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.sbxj_shape_checked));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后移除标签并从选中集合中删除
                    removeView(v);
                    // The chip leaves the layout, and entries with its tagId leave selectList, so
                    // getSelectLabel reflects the removal.
                    PointLabelBean  pointLabelBean=(PointLabelBean)v.getTag();
                    for (int i = 0; i < selectList.size(); i++) {
                           if(pointLabelBean.getTagId()==selectList.get(i).getTagId()){
                               selectList.remove(i);
                           }
                    }
                }
            });
            this.addView(tv);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // These overrides give every child MarginLayoutParams, which onMeasure and onLayout cast
        // to without checking; the LinearLayout params used by the chips are already
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public int dip2Px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22 + 0.5 = 22.5, truncated to 22
        // px.
        int px = (int) (dip * density + 0.5f);
        return px;
    }

}
