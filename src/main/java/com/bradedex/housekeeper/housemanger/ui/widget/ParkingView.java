/*
 * Vertical row that shows a parking entry's short house name and takes a fee amount. getResult
 * writes a valid fee back into the bound ParkingBean. The bean is set only after construction, so
 * init always shows an empty title and setParkingBean fills it in later.
 */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ParkingBean;
import com.bradedex.housekeeper.housemanger.util.filter.NumberInputFilter;

public class ParkingView extends LinearLayout {

    private ParkingBean parkingBean;

    private TextView titleView;
    private EditText feeView;

    public ParkingView(Context context) {
        this(context, null);
    }

    public ParkingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        // The filter is installed after init because feeView is bound only once the layout is
        // inflated.
        feeView.setFilters(new InputFilter[]{
                new NumberInputFilter().setDigits(2)});
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_parking, this, true);

        titleView = view.findViewById(R.id.tv_title);
        feeView = view.findViewById(R.id.ed_fee);

        titleView.setText(parkingBean == null ? "" : parkingBean.getHouseShortName());
    }

    public void setParkingBean(ParkingBean parkingBean) {
        this.parkingBean = parkingBean;

        // The null check guards against a call before the views exist.
        if (titleView != null)
            titleView.setText(this.parkingBean == null ? "" : this.parkingBean.getHouseShortName());
    }

    /**
     * Returns null when the field is empty, when no bean is bound, or when the fee is not above
     * zero, for example "0" or "0.00". Otherwise it stores the text exactly as typed, such as
     * "12.50", on the bean and returns that same instance. Text that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    public ParkingBean getResult() {

        final String feeStr = feeView.getText().toString();

        if (TextUtils.isEmpty(feeStr))
            return null;

        final double fee = Double.parseDouble(feeStr);

        // Written as !(fee > 0) so that a NaN value is rejected as well.
        if (parkingBean == null || !(fee > 0))
            return null;

        parkingBean.setAmount(feeStr);

        return parkingBean;
    }

    public EditText getEditText() {
        return feeView;
    }
}
