/*
 * Lists node values by name, with a next arrow marking entries that lead further. The arrow shows
 * when the item has a non-empty valueList. Failing that, it shows when the item's type is "3". In
 * every other case it is hidden, and each branch sets it explicitly so a recycled row doesn't keep
 * the old arrow.
 */
package com.bradedex.housekeeper.report.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.utils.EmptyUtil;

public class ReportChooseSearchAdapter extends BaseQuickAdapter<NodeActionBean.ValueListBean, BaseViewHolder> {
    public ReportChooseSearchAdapter() {
        super(R.layout.report_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeActionBean.ValueListBean listBean) {
        TextView textView = helper.itemView.findViewById(R.id.room_list_name);
        textView.setText(listBean.name);
        helper.getView(R.id.next_iv).setVisibility(View.GONE);
        // show the arrow when the item has children or is of type "3"
        if (!EmptyUtil.isEmpty(listBean.valueList)) {
            helper.getView(R.id.next_iv).setVisibility(View.VISIBLE);
        } else {
            // The empty check keeps equals from being called on a null type.
            if (!TextUtils.isEmpty(listBean.type)&&listBean.type.equals("3")){
                helper.getView(R.id.next_iv).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.next_iv).setVisibility(View.GONE);

            }
        }

    }
}
