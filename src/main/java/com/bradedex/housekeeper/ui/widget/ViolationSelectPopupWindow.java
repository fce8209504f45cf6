/*
 * A popup that lists strings in a RecyclerView; tapping a row passes that string to
 * OnItemSelectedListener and closes the popup. The constructor stores the list, context and
 * listener and sets the window properties. Rows are built only when setContentView receives a view
 * containing R.id.rv. dismiss always notifies onDismiss first, including after a selection, and
 * then clears context.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;

import java.util.List;

public class ViolationSelectPopupWindow extends PopupWindow {
    private Context context;
    private List<String> list;

    /**
     * After a row tap, onItemSelected fires and then onDismiss, because the tap handler calls
     * dismiss.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String txt);

        void onDismiss();
    }

    private ViolationSelectPopupWindow.OnItemSelectedListener listener;

    /**
     * onDismiss runs before the window actually closes; context is cleared afterwards.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
        context = null;
    }

    public ViolationSelectPopupWindow(Context context, ViolationSelectPopupWindow.OnItemSelectedListener listener, List<String> list) {
        super(context);
        this.list = list;
        this.context = context;
        this.listener = listener;
        initBasePopupWindow();
    }

    /**
     * Sizes to its content and takes focus with outside touches enabled, so touching outside the
     * popup dismisses it.
     */
    private void initBasePopupWindow() {
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    /**
     * This override is the only place the list and click handling get attached, so a popup never
     * given a content view shows no rows.
     */
    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        if (contentView != null) {
            initView(contentView);
            addKeyListener(contentView);
        }
    }

    private void initView(View contentView) {
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv);
        // addOnClickListener registers the R.id.ll row container so its taps reach
        // setOnItemChildClickListener below.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_layout_violation, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item, item);
                helper.addOnClickListener(R.id.ll);
            }
        };
        // With a null listener a tap does nothing, and the popup stays open.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.ll:
                    if (listener != null) {
                        listener.onItemSelected((String) adapter1.getItem(position));
                        dismiss();
                    }
                    break;
            }


        });
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

    }


    /**
     * Makes the content focusable so it can receive key events, and sets an empty BitmapDrawable
     * background on the popup window.
     */
    private void addKeyListener(View contentView) {
        if (contentView != null) {
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            this.setBackgroundDrawable(new BitmapDrawable());
        }
    }
}
