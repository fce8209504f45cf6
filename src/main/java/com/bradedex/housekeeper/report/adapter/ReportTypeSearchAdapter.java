/*
 * Lists type rows by name. It shows a forward arrow only on types that report children.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.TypeListBean;

public class ReportTypeSearchAdapter extends BaseQuickAdapter<TypeListBean.RowsBean, BaseViewHolder> {
    public ReportTypeSearchAdapter() {
        super(R.layout.report_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBean.RowsBean item) {
        TextView view = helper.itemView.findViewById(R.id.room_list_name);
        view.setText(item.name);
        // A childCount above zero shows the arrow. Zero or a negative count hides it, and the else
        // branch resets recycled rows.
        if(item.childCount>0){
            helper.getView(R.id.next_iv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.next_iv).setVisibility(View.GONE);
        }
    }
}
