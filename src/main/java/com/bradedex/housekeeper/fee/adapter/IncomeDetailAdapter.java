/*
 * Adapter base for a list of income months: the given list goes straight to the quick-adapter
 * base, and each row uses the item_income_detail layout with a ListBean as its data.
 */
package com.bradedex.housekeeper.fee.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;

import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailEntity.ListBean, BaseViewHolder> {


    public IncomeDetailAdapter(List<IncomeDetailEntity.ListBean> myOrderEntities) {
        super(R.layout.item_income_detail, myOrderEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailEntity.ListBean item) {

    }
}
