/*
 * Lists the entries of a node action's value list by cateName. A forward arrow marks the entries
 * that lead further.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;

public class ReportSearchAdapter extends BaseQuickAdapter<NodeActionBean.ValueListBean, BaseViewHolder> {
    public ReportSearchAdapter() {
        super(R.layout.report_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeActionBean.ValueListBean item) {
        TextView view = helper.itemView.findViewById(R.id.room_list_name);
        view.setText(item.cateName);
        // Only catesType 0 shows the next arrow. Every other value hides it, and the else branch
        // is needed so that a recycled row does not keep an old arrow.
        if (item.catesType == 0) {
            helper.getView(R.id.next_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.next_iv).setVisibility(View.GONE);
        }
    }
}
