/*
 * Binds each Depart in the list to an item_depart row and writes its name into the row's name text
 * view; the base adapter creates and recycles the holders.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.Depart;

import java.util.List;

public class DepartAdapter extends BaseQuickAdapter<Depart, BaseViewHolder> {
    public DepartAdapter(List<Depart> data) {
        super(R.layout.item_depart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Depart item) {
        helper.setText(R.id.name, item.getName());
    }
}
