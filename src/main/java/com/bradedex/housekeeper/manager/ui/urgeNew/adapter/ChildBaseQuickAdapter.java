/*
 * Supplies the nested list adapter that FormulaActivity builds each time a row is checked, binding
 * FormulaChildBean items to the layout id passed in.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.manager.bean.FormulaChildBean;

import java.util.List;

public class ChildBaseQuickAdapter extends BaseQuickAdapter<FormulaChildBean, BaseViewHolder> {


    /**
     * Hands the layout id and list to BaseQuickAdapter, which inflates that layout for each item.
     */
    public ChildBaseQuickAdapter(int layoutResId, List<FormulaChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormulaChildBean item) {

    }

}
