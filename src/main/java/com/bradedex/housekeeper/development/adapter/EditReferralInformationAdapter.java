/*
 * Binds editable project info rows where the user enters covered area, property fee and usage text
 * and sees the chosen project type. Each bind numbers the row, installs decimal input filters and
 * fills the fields from the SubmitAdapterEntity, with numbers normalized through doubleToString,
 * then attaches text watchers. Every edit, an emptied field too, goes to the optional
 * EditTextListener along with the row's current layout position, and updating the data is left to
 * that listener. Taps on remove and type selection go through the library's child click mechanism.
 */
package com.bradedex.housekeeper.development.adapter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.SubmitAdapterEntity;
import com.bradedex.housekeeper.development.utils.DecimalBeforeAndRearInputFilter;
import com.bradedex.housekeeper.development.weight.LastInputEditText;

import java.math.BigDecimal;
import java.util.List;

public class EditReferralInformationAdapter extends BaseQuickAdapter<SubmitAdapterEntity, BaseViewHolder> {
    /**
     * Optional; while it is null, edits are not reported anywhere.
     */
    private EditTextListener editTextListener; //文本监听


    public void setEditTextListener(EditTextListener editTextListener) {
        this.editTextListener = editTextListener;
    }

    public EditReferralInformationAdapter(List<SubmitAdapterEntity> data) {
        super(R.layout.item_edit_referral_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitAdapterEntity item) {
        // Child clicks for removing the row and for opening type selection, passed by view id to
        // the caller's item child click listener.
        helper.addOnClickListener(R.id.img_remove);
        helper.addOnClickListener(R.id.ll_select_type);
        // Titles count from one: layout position 0 shows 项目信息1, and position 2 shows 项目信息3.
        helper.setText(R.id.tv_project_info, "项目信息" + (helper.getLayoutPosition() + 1));
        LastInputEditText et_area = helper.getView(R.id.et_area);
        LastInputEditText et_price = helper.getView(R.id.et_price);
        AppCompatEditText et_info = helper.getView(R.id.et_info);
        AppCompatTextView tv_type = helper.getView(R.id.tv_type);
        //设置小数位数
        et_area.setFilters(new InputFilter[]{new DecimalBeforeAndRearInputFilter()});
        // setFilters replaces the whole filter array, so filters declared in the layout are
        // dropped and only the decimal filter applies.
        et_price.setFilters(new InputFilter[]{new DecimalBeforeAndRearInputFilter()});

        // Each input carries its row's layout position as a tag, refreshed on every bind.
        et_area.setTag(helper.getLayoutPosition());
        et_price.setTag(helper.getLayoutPosition());
        et_info.setTag(helper.getLayoutPosition());
        tv_type.setTag(helper.getLayoutPosition());
        dropWatcher(et_area);
        dropWatcher(et_price);
        dropWatcher(et_info);
        //初始化数据-都带tag防止 混乱
        if (!TextUtils.isEmpty(item.getCoveredArea())) {
            // Stored strings are normalized for display: 120.500 parses to 120.5, rounds to 120.50
            // and trims to 120.5, while 80.00 shows as 80. Empty or null values skip parsing and
            // are set as they are.
            et_area.setText(doubleToString(Double.parseDouble(item.getCoveredArea())));
        } else {
            et_area.setText(item.getCoveredArea());
        }
        if (!TextUtils.isEmpty(item.getPropertyFee())) {
            et_price.setText(doubleToString(Double.parseDouble(item.getPropertyFee())));
        } else {
            et_price.setText(item.getPropertyFee());
        }
        et_info.setText(item.getIsUse());
        tv_type.setText(item.getProjectType());

        // The watchers read helper.getLayoutPosition() when the text changes, not at bind time, so
        // the index they report follows the row's current position.
        et_area.addTextChangedListener(keepWatcher(et_area, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is passed on too, so clearing a field clears the row's value.
                if (null != editTextListener) {
                    editTextListener.areaMsg(s.toString(), helper.getLayoutPosition());
                }
            }
        }));
        et_price.addTextChangedListener(keepWatcher(et_price, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != editTextListener) {
                    editTextListener.priceMsg(s.toString(), helper.getLayoutPosition());
                }
            }
        }));
        et_info.addTextChangedListener(keepWatcher(et_info, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != editTextListener) {
                    editTextListener.infoMsg(s.toString(), helper.getLayoutPosition());
                }
            }
        }));


    }

    private void dropWatcher(EditText et) {
        Object old = et.getTag(R.id.et_area);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    private TextWatcher keepWatcher(EditText et, TextWatcher watcher) {
        et.setTag(R.id.et_area, watcher);
        return watcher;
    }

    /**
     * double转string并去掉 .0
     */
    private String doubleToString(double num) {
        //四舍五入 .00
        return trimShu(new BigDecimal(Double.toString(num)).divide(new BigDecimal(Integer.toString(1)), 2, BigDecimal.ROUND_HALF_UP).toString());
    }

    // 功能描述：返回字符串数字
    private String trimShu(String str) {
        // Same trimming as the home list adapter: with two-decimal input, 0.10 becomes 0.1 and
        // 5.00 becomes 5.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(".") && str.charAt(str.length() - 1) == '0') {
                return trimShu(str.substring(0, str.length() - 1));
            } else {
                if (str.charAt(str.length() - 1) == '.') {
                    return str.substring(0, str.length() - 1);
                } else {
                    return str;
                }
            }
        }
        return "";

    }

    /**
     * Each callback gets the raw field text and the row's layout position at the moment of the
     * edit. All three fire for empty text too.
     */
    public interface EditTextListener {
        void areaMsg(String string, int position);

        void priceMsg(String string, int position);

        void infoMsg(String string, int position);
    }
}
