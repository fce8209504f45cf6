/*
 * One sub-charge line inside PrepaidItemView, showing the charge item's name and an amount field.
 * PrepaidItemView creates it, binds a ChildListDTO, shares its TextWatcher with it and calls
 * getResult when totalling. getResult writes the parsed amount onto the bound DTO.
 */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidBean;
import com.bradedex.housekeeper.housemanger.util.filter.NumberInputFilter;

public class PrepaidItemChildView extends LinearLayout {

    private NewSeePrepaidBean.ChildListDTO childBean;

    private TextView titleView;
    private EditText feeView;

    public PrepaidItemChildView(Context context) {
        this(context, null);
    }

    public PrepaidItemChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepaidItemChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        // Installed after init, which is what binds feeView.
        feeView.setFilters(new InputFilter[]{
                new NumberInputFilter().setDigits(2)});
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_new_see_prepaid_item_child, this, true);

        titleView = view.findViewById(R.id.tv_title);
        feeView = view.findViewById(R.id.ed_fee);

        titleView.setText(childBean == null ? "" : childBean.getChargeItemName());
    }

    /**
     * Adds the watcher rather than replacing one, so passing the same watcher twice makes it fire
     * twice per edit.
     */
    public void setInputListener(TextWatcher textWatcher) {
        feeView.addTextChangedListener(textWatcher);
    }

    public void setChildBean(NewSeePrepaidBean.ChildListDTO childBean) {
        this.childBean = childBean;

        if (titleView != null)
            titleView.setText(this.childBean == null ? "" : this.childBean.getChargeItemName());
    }

    /**
     * Empty text counts as 0, so an untouched field sets the amount to 0.0, while "3.5" sets 3.5.
     * The same DTO instance is returned, or null when none is bound.
     */
    public NewSeePrepaidBean.ChildListDTO getResult() {

        final String feeStr = feeView.getText().toString();

        final double fee = Double.parseDouble(TextUtils.isEmpty(feeStr) ? "0" : feeStr);

        if (childBean != null)
            childBean.setAmount(fee);

        return childBean;
    }

    public EditText getEditText() {
        return feeView;
    }
}
