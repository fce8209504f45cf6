/*
 * Lists candidate people for a report action. Each row shows the name and a check marker that
 * takes the filled drawable when isChecked is true and the transparent one otherwise.
 */
package com.bradedex.housekeeper.report.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;

/**
 * The type Report person chose adapter.
 * 人员 adapter
 */
public class ReportPersonChoseAdapter extends BaseQuickAdapter<NodeActionBean.ValueListBean, BaseViewHolder> {


    public ReportPersonChoseAdapter() {
        super(R.layout.item_report_person_chose);
    }

    @Override
    protected void convert(BaseViewHolder holder, NodeActionBean.ValueListBean entity) {
        // The name view is found through itemView directly instead of through the holder's
        // getView.
        TextView content = (TextView) holder.itemView.findViewById(R.id.content);
        content.setText(entity.name);
        ImageView checkStatus = holder.getView(R.id.check_status);
        // Both branches set the image, so a recycled row never shows the previous person's check.
        if (entity.isChecked) {
            checkStatus.setImageResource(R.drawable.bg_red_d7_coner30);
        } else {
            checkStatus.setImageResource(R.drawable.bg_transparent);
        }
    }
}
