/*
 * A grid of up to maxNum pictures, three to a row in square cells. In edit mode each picture
 * has a delete mark and, while there is room, a "+" cell follows the pictures. Taps go to the
 * onItemClickListener (add more with the number still allowed, picture tapped, picture deleted;
 * a delete also removes the picture from the grid).
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {

    public interface onItemClickListener {
        void onNineGirdAddMoreClick(int leftNum);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    private static final int COLUMNS = 3;

    private final List<NineGridBean> dataList = new ArrayList<>();
    private int maxNum = 9;
    private boolean editMode;
    private int spacing;
    private onItemClickListener listener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = Math.max(1, maxNum);
        rebuild();
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setIsEditMode(boolean editMode) {
        this.editMode = editMode;
        rebuild();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** Shows these pictures (a copy of the list is kept). */
    public void setDataList(List<NineGridBean> list) {
        dataList.clear();
        if (list != null) {
            for (NineGridBean bean : list) {
                if (dataList.size() < maxNum) {
                    dataList.add(bean);
                }
            }
        }
        rebuild();
    }

    public void addDataList(List<NineGridBean> list) {
        if (list != null) {
            for (NineGridBean bean : list) {
                if (dataList.size() < maxNum) {
                    dataList.add(bean);
                }
            }
        }
        rebuild();
    }

    public List<NineGridBean> getDataList() {
        return dataList;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            final NineGridBean bean = dataList.get(i);
            final NineGirdImageContainer container = new NineGirdImageContainer(getContext());
            container.setImageUrl(bean.getThumbUrl() != null ? bean.getThumbUrl() : bean.getOriginUrl());
            container.setDeleteVisible(editMode);
            container.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNineGirdItemClick(position, bean, container);
                }
            });
            container.getDeleteView().setOnClickListener(v -> {
                dataList.remove(bean);
                if (listener != null) {
                    listener.onNineGirdItemDeleted(position, bean, container);
                }
                rebuild();
            });
            addView(container);
        }
        if (editMode && dataList.size() < maxNum) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            add.setTextColor(Color.parseColor("#999999"));
            add.setBackgroundColor(Color.parseColor("#F2F2F2"));
            add.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNineGirdAddMoreClick(maxNum - dataList.size());
                }
            });
            addView(add);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * spacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredWidth();
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / COLUMNS;
            int col = i % COLUMNS;
            int left = getPaddingLeft() + col * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            View child = getChildAt(i);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
