/*
 * Editor for one prepaid charge item. It shows the item's name and either a single fee field or,
 * when the bean has child charges, one PrepaidItemChildView per child with the parent field
 * hidden. setData rebuilds the children, and setInputListener shares one TextWatcher with the
 * parent field and with every child, including children added later. getResult writes the amounts
 * back into the bean, using the sum of the children when there are any. getAmount computes the
 * same total without touching the parent bean.
 */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidBean;
import com.bradedex.housekeeper.housemanger.util.filter.NumberInputFilter;

import java.util.ArrayList;
import java.util.List;

public class PrepaidItemView extends LinearLayout {

    /**
     * Holds only the PrepaidItemChildView rows built in loadChildView; its child count decides
     * which input mode is active.
     */
    private LinearLayout childContainer;

    private NewSeePrepaidBean bean;

    private TextView titleView;
    private EditText feeView;
    /**
     * Kept so that children built by a later setData also receive the watcher.
     */
    private TextWatcher textWatcher;

    public PrepaidItemView(Context context) {
        this(context, null);
    }

    public PrepaidItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepaidItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        feeView.setFilters(new InputFilter[]{
                new NumberInputFilter().setDigits(2)});
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_new_see_prepaid_item, this, true);

        titleView = view.findViewById(R.id.tv_title);
        feeView = view.findViewById(R.id.ed_fee);
        childContainer = view.findViewById(R.id.child_container);

        titleView.setText(bean == null ? "" : bean.getChargeItemName());
    }

    /**
     * A repeated call adds another watcher to feeView and to the existing children instead of
     * replacing the old one. Only the newest watcher is kept for children created afterwards.
     */
    public void setInputListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;

        feeView.addTextChangedListener(textWatcher);

        final int childCount = childContainer.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final View childView = childContainer.getChildAt(i);

                if (childView instanceof PrepaidItemChildView)
                    ((PrepaidItemChildView) childView).setInputListener(textWatcher);
            }
        }
    }

    public void setData(NewSeePrepaidBean bean) {
        this.bean = bean;

        if (titleView != null)
            titleView.setText(this.bean == null ? "" : this.bean.getChargeItemName());

        loadChildView(bean);
    }

    /**
     * removeAllViews runs first so that repeated setData calls do not stack old rows. Null entries
     * are skipped, so a list [a, null, b] yields two rows.
     */
    private void loadChildView(NewSeePrepaidBean bean) {
        childContainer.removeAllViews();

        if (bean != null && bean.getChildList() != null && bean.getChildList().size() > 0) {
            for (NewSeePrepaidBean.ChildListDTO childBean : bean.getChildList()) {
                if (childBean == null)
                    continue;

                final PrepaidItemChildView prepaidItemChildView = new PrepaidItemChildView(getContext());

                final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                prepaidItemChildView.setChildBean(childBean);

                childContainer.addView(prepaidItemChildView, layoutParams);

                if (textWatcher != null)
                    prepaidItemChildView.setInputListener(textWatcher);
            }
        }

        // Exactly one input mode is visible. With children, the parent field is hidden and
        // getResult ignores its text; without children, the empty container is hidden.
        childContainer.setVisibility(childContainer.getChildCount() > 0 ? VISIBLE : GONE);
        feeView.setVisibility(childContainer.getChildCount() > 0 ? GONE : VISIBLE);
    }

    /**
     * With two children holding 10 and 2.5, the bean's amount becomes 12.5 and its child list is
     * rebuilt in on-screen order. Empty child fields count as 0. With no children, the parent
     * field's value becomes the amount, and an empty field gives 0. With no bean bound, the
     * children are still updated but null is returned.
     */
    public NewSeePrepaidBean getResult() {

        final String feeStr = feeView.getText().toString();

        // Parsed even in child mode, where the value then goes unused.
        final double fee = Double.parseDouble(TextUtils.isEmpty(feeStr) ? "0" : feeStr);

        final int childCount = childContainer.getChildCount();

        if (childCount > 0) {

            double childAddFee = 0;

            List<NewSeePrepaidBean.ChildListDTO> childList = new ArrayList<>();

            for (int i = 0; i < childCount; i++) {
                final View childView = childContainer.getChildAt(i);

                if (childView instanceof PrepaidItemChildView) {

                    final NewSeePrepaidBean.ChildListDTO childBean = ((PrepaidItemChildView) childView).getResult();

                    childList.add(childBean);

                    childAddFee += childBean.getAmount();
                }
            }

            if (bean != null) {
                bean.setChildList(childList);
                bean.setAmount(childAddFee);
            }

        } else {
            if (bean != null)
                bean.setAmount(fee);
        }

        return bean;
    }

    /**
     * Gives the same total as getResult but leaves the parent bean's amount and child list alone.
     * The children's DTOs still get their amounts set, because the total goes through their
     * getResult.
     */
    public double getAmount() {

        final String feeStr = feeView.getText().toString();

        final String feeStr2 = TextUtils.isEmpty(feeStr) ? "0" : feeStr;

        final int childCount = childContainer.getChildCount();

        if (childCount > 0) {

            double childAddFee = 0;

            List<NewSeePrepaidBean.ChildListDTO> childList = new ArrayList<>();

            for (int i = 0; i < childCount; i++) {
                final View childView = childContainer.getChildAt(i);

                if (childView instanceof PrepaidItemChildView) {

                    final NewSeePrepaidBean.ChildListDTO childBean = ((PrepaidItemChildView) childView).getResult();

                    childList.add(childBean);

                    childAddFee += childBean.getAmount();
                }
            }

            return childAddFee;
        } else {
            return Double.parseDouble(feeStr2);
        }
    }

    /**
     * Returns the parent field even while it is hidden in child mode.
     */
    public EditText getEditText() {
        return feeView;
    }
}
