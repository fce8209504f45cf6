/*
 * Lays out a list of image strings as a vertical stack of horizontal rows, each holding rowCount
 * square images loaded by Glide with a center crop and a rounded transform. The square size comes
 * from the content width found in onMeasure, minus the gaps, divided by rowCount. Start rebuilds
 * every row from data when the width changes, on setData once a width is known, and on setRowCount
 * when width and data are both present. setMargin only stores the gaps, so call it before the
 * first measure or before setRowCount so the gaps count in the item width.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bradedex.housekeeper.manoeuvre.util.GlideRoundTransform;
import com.js.photosdk.utils.LittleUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiImgView extends LinearLayout {
    /**
     * layoutParams is for the first row. layoutOtherParams, which carries the top gap, is shared
     * by every later row.
     */
    private LayoutParams layoutParams, layoutOtherParams;
    /**
     * imgParams is for the first image of a row, and imgOtherParams adds the left gap for the
     * rest. Both are replaced each time the item width is recomputed.
     */
    private LayoutParams imgParams, imgOtherParams;
    private int marginTop = 0;
    private int marginLeft;
    /**
     * Content width in pixels. It is 0 until the first measure and negative when the padding
     * exceeds the measured width.
     */
    private int WidthSize;
    private int rowCount = 3;
    private ArrayList<String> data = new ArrayList<>();


    public MultiImgView(Context context) {
        super(context);
        init();
    }

    public MultiImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutOtherParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置列数，默认3
     *
     * @param row 列数
     */
    public void setRowCount(int row) {
        this.rowCount = row;
        // A negative width skips the recompute. At 0 the params are still rebuilt, and onMeasure
        // rebuilds them once the real width arrives.
        if (WidthSize < 0) return;
        // row must be positive because it divides here. For example, width 1000, 3 per row and a
        // 20px gap give (1000 - 2*20) / 3 = 320, and integer division drops any remainder.
        int itemWidth = (WidthSize - (rowCount - 1) * marginLeft) / rowCount;
        imgParams = new LayoutParams(itemWidth, itemWidth);
        imgOtherParams = new LayoutParams(itemWidth, itemWidth);
        imgOtherParams.setMargins(marginLeft, 0, 0, 0);
        if (WidthSize > 0 && data != null && data.size() > 0) {
            Start();
        }

    }

    /**
     * 设置行间距和图片间距（dp）
     *
     * @param top  行间距
     * @param left 图片间距
     */
    public void setMargin(int top, int left) {
        marginTop = LittleUtil.dip2px(getContext(), top);
        marginLeft = LittleUtil.dip2px(getContext(), left);
        layoutOtherParams.setMargins(0, marginTop, 0, 0);
        if (imgOtherParams != null)
            imgOtherParams.setMargins(marginLeft, 0, 0, 0);
    }

    public void setData(List<String> data) {
        this.data.clear();
        // The items are copied into the internal list, so data must not be null. An empty list
        // with a known width clears all rows.
        this.data.addAll(data);
        if (WidthSize > 0) {
            Start();
        }
    }

    public ArrayList<String> getData() {
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int Width = measureWidth(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();

        // Only a change of width triggers a rebuild, so repeated measures at the same width keep
        // the existing rows.
        if (Width != WidthSize) {
            WidthSize = Width;
            int itemWidth = (WidthSize - (rowCount - 1) * marginLeft) / rowCount;
            imgParams = new LayoutParams(itemWidth, itemWidth);
            imgOtherParams = new LayoutParams(itemWidth, itemWidth);
            imgOtherParams.setMargins(marginLeft, 0, 0, 0);
            if (WidthSize > 0 && data != null && data.size() > 0) {
                Start();
            }
        }
        // Rows are rebuilt before super.onMeasure, so the new children are measured in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public static int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY spec yields a width. AT_MOST gives min(0, size), which is 0 for any
        // non-negative size, and UNSPECIFIED gives 0, so images are laid out only under a fixed
        // width.
        if (specMode != MeasureSpec.EXACTLY) {
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(0, specSize);
            } else {
                specSize = 0;
            }
        }
        return specSize;
    }

    private synchronized void Start() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            getImgView(getLayoutView(), data.get(i), i);
        }
    }

    private LinearLayout getLayoutView() {
        if (this.getChildCount() <= 0) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(layoutParams);
            this.addView(layout);
        }
        View view = this.getChildAt(this.getChildCount() - 1);
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            // The last row is reused until it holds rowCount images. For example, 7 images at 3
            // per row give rows of 3, 3 and 1, and the last two rows get the top gap.
            if (layout.getChildCount() < rowCount) {
                return layout;
            }
        }
        //新建行
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setLayoutParams(layoutOtherParams);
        this.addView(l);
        return l;
    }

    private void getImgView(LinearLayout layout, String img, int postion) {

        ImageView imgView = new ImageView(getContext());
        imgView.setOnClickListener(new onClicked(postion));
        boolean isFrist = false;

        if (layout.getChildCount() <= 0) {
            isFrist = true;
        }

        // The first image in a row has no left gap. Later images take marginLeft through
        // imgOtherParams.
        if (layout.getChildCount() <= 0) {
            imgView.setLayoutParams(imgParams);
            Log.e("MYAJIN", isFrist + "----" + layout.getChildCount() + "------" + imgParams.leftMargin);
        } else {
            imgView.setLayoutParams(imgOtherParams);
            Log.e("MYAJIN", isFrist + "----" + layout.getChildCount());
        }
        Glide.with(getContext()).load(img)
                .transform(new CenterCrop(), new GlideRoundTransform(getContext()))
                .into(imgView);
        layout.addView(imgView);

    }


    public class onClicked implements View.OnClickListener {

        /**
         * The index of this image in data.
         */
        public int postion = -1;

        public onClicked(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {

        }
    }


}
