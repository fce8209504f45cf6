/*
 * Renders the line items of a depot application detail: name, yen-prefixed price, model,
 * storehouse, code, a quantity and a type label. Three item codes drive the row: type (0 marked as
 * equipment, anything else consumable), status (0 editable, anything else read-only) and
 * applicationType (0 or 1, versus other values). For editable rows, the minus and plus buttons and
 * the text field keep the count between 1 and a cap. The cap is lastNum when positive, otherwise
 * applicationNum. The choose icon toggles the item's flag. All changes are written into the item
 * objects themselves, so callers read choose and actualNum back from the adapter's items.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DepotApplyDetailAdapter extends RecyclerArrayAdapter<DepotApplyDetailBean.DataBean.ListBean> {


    private Context context;

    public DepotApplyDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotApplyDetailHolder(parent);
    }

    public class DepotApplyDetailHolder extends BaseViewHolder<DepotApplyDetailBean.DataBean.ListBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_choose)
        ImageView imgChoose;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_system)
        TextView tvSystem;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.et_num)
        EditText etNum;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.tv_apply_num)
        TextView tvApplyNum;
        @BindView(R.id.ll_no_edit)
        LinearLayout llNoEdit;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.ll_system)
        LinearLayout llSystem;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.ll_code)
        LinearLayout llCode;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        private TextWatcher numWatcher;

        public DepotApplyDetailHolder(ViewGroup parent) {
            // Inflation into itemView happens in super(), so ButterKnife can only bind after it.
            super(parent, R.layout.item_depot_apply_detail_equipment_info);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DepotApplyDetailBean.DataBean.ListBean item) {
            super.setData(item);
            if (numWatcher != null) {
                etNum.removeTextChangedListener(numWatcher);
            }

            tvName.setText(item.getName());
            tvPrice.setText("￥" + item.getSalesPrice());
            tvModel.setText(item.getFormateModel());
            tvProjectName.setText(item.getStorehouseName());
            tvCode.setText(item.getCode());

            // Status 1 shows the actual count, and any other status shows the requested count. For
            // example, status 0 with applicationNum 5 shows 5.
            if (item.getStatus() == 1) {
                tvNum.setText("" + item.getActualNum());
            } else {
                tvNum.setText("" + item.getApplicationNum());
            }

            //设备  0
            if (item.getType() == 0) {
                // Equipment joins system and category with " - ", for example "A - B". Other types
                // show only the category under the consumable label.
                tvTypeName.setText("设备类型");
                tvSystem.setText(item.getSystemName() + " - " + item.getCategoryName());
            } else {
                tvTypeName.setText("耗材类型");
                tvSystem.setText(item.getCategoryName());
            }

            // Both panels are hidden first because holders are reused; without this reset a row
            // could keep the panel shown for an earlier item.
            llNum.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);

            // Equipment in status 0 with applicationType 0 or 1 shows the count panel, and all
            // other equipment shows the code panel. Every non-equipment type always shows the
            // count panel.
            if (item.getType() == 0) {
                if (item.getStatus() == 0) {
                    if (item.getApplicationType() == 1 || item.getApplicationType() == 0) {
                        llNum.setVisibility(View.VISIBLE);
                    } else {
                        llCode.setVisibility(View.VISIBLE);
                    }
                } else {
                    llCode.setVisibility(View.VISIBLE);
                }
            } else {
                llNum.setVisibility(View.VISIBLE);
            }

            // Only status 0 with applicationType 0 or 1 gets the checkbox and the editable
            // stepper. Other status-0 rows hide all three areas.
            if (item.getStatus() == 0) {
                //可以编辑
                if (item.getApplicationType() == 1 || item.getApplicationType() == 0) {
                    imgChoose.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.VISIBLE);
                    llNoEdit.setVisibility(View.GONE);

                    // An actualNum of 0 means the count was never set, so it is seeded from
                    // applicationNum: with applicationNum 5 the field shows 5 and actualNum
                    // becomes 5. The first count seen is kept in lastNum, which then caps the
                    // buttons and typed input, so a lowered count can be raised back to it.
                    if (item.getActualNum() == 0) {
                        etNum.setText("" + item.getApplicationNum());
                        item.setActualNum(item.getApplicationNum());
                        item.setLastNum(item.getApplicationNum());
                    } else {
                        etNum.setText("" + item.getActualNum());
                        if (item.getLastNum() == 0) {
                            item.setLastNum(item.getActualNum());
                        }
                    }

                } else {
                    imgChoose.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    llNoEdit.setVisibility(View.GONE);
                }
            } else {//不可编辑
                imgChoose.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
                // Read-only rows show the stored actual count only for non-equipment items with
                // applicationType 0 or 1. Equipment and other application types show no count
                // panel here.
                if (item.getApplicationType() == 1 || item.getApplicationType() == 0) {
                    if (item.getType() == 0) {//设备
                        llNoEdit.setVisibility(View.GONE);
                    } else {
                        llNoEdit.setVisibility(View.VISIBLE);
                        tvApplyNum.setText("" + item.getActualNum());
                    }
                } else {
                    llNoEdit.setVisibility(View.GONE);
                }
            }

            if (item.isChoose()) {
                imgChoose.setImageResource(R.mipmap.choose_s_icon);
            } else {
                imgChoose.setImageResource(R.mipmap.choose_s_icon_no);
            }

            // A new listener is set on each bind so that it captures the current item rather than
            // the one the holder showed before.
            imgChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the item and every row is redrawn, because setData is
                    // what chooses the icon.
                    item.setChoose(!item.isChoose());
                    notifyDataSetChanged();
                }
            });

            imgReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from the field, not from actualNum, and the floor is 1: 3
                    // becomes 2, and 1 stays 1.
                    int result = Integer.parseInt(etNum.getText().toString());
                    if (result > 1) result=result-1;
                    else result=1;
                    etNum.setText("" + result);
                    item.setActualNum(result);
                }
            });

            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int result = Integer.parseInt(etNum.getText().toString());
                    // The count goes up by one and is then clamped. With lastNum 0, applicationNum
                    // 5 and a field showing 5, the result stays 5; with lastNum 3 and a field
                    // showing 3, it stays 3.
                    result=result+1;
                    //控制最大值
                    if (item.getLastNum() > 0) {
                        if (result > item.getLastNum()) result = item.getLastNum();
                    } else {
                        if (result > item.getApplicationNum()) {
                            result = item.getApplicationNum();
                        }
                    }
                    etNum.setText("" + result);
                    item.setActualNum(result);
                }
            });

            numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An emptied field is refilled with "1" before it is parsed.
                    if (TextUtils.isEmpty(etNum.getText())) {
                        etNum.setText("1");
                    }

                    int num = Integer.parseInt(etNum.getText().toString());

                    // Typed values use the same cap as the plus button, and a value over it is
                    // replaced in the field. The resulting value is written into actualNum.
                    if (item.getLastNum() > 0) {
                        if (num > item.getLastNum()) {
                            num = item.getLastNum();
                            etNum.setText("" + num);
                        }
                    } else {
                        if (num > item.getApplicationNum()) {
                            num = item.getApplicationNum();
                            etNum.setText("" + num);
                        }
                    }
                    item.setActualNum(num);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            etNum.addTextChangedListener(numWatcher);
        }
    }
}
