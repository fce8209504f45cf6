/*
 * Binds StaffListData entries into staff_item rows, filling the time, name and depart text views
 * with each entry's creation time, name and department name through chained setText calls.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.StaffListData;

import java.util.List;

public class StaffListAdapter extends BaseQuickAdapter<StaffListData, BaseViewHolder> {
    public StaffListAdapter(List<StaffListData> data) {
        super(R.layout.staff_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffListData item) {
        helper.setText(R.id.time, item.getCreatTime()).setText(R.id.name, item.getName())
                .setText(R.id.depart, item.getDeptName());
    }
}
