/*
 * Renders a list of titles. A divider separates consecutive rows, and each title's colour reflects
 * its status flag.
 */
package com.bradedex.housekeeper.report.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.RepostTitleBean;

public class ReportTitleAdapter extends BaseQuickAdapter<RepostTitleBean, BaseViewHolder> {

    public ReportTitleAdapter() {
        super(R.layout.item_report_warn_title);
    }

    @Override
    public void convert(BaseViewHolder helper, RepostTitleBean item) {
        // The layout position decides the divider. The first row has none, so no line appears
        // above the list, and every later row shows one.
        helper.getView(R.id.line).setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        TextView tvTitle = helper.getView(R.id.title);
        tvTitle.setText(item.getTitle());
        boolean isShow = item.isStatus();
        // A true status selects the red colour. A false one selects the dark grey text colour.
        int status = isShow ? R.color.red_d71438 : R.color.color_333333;
        tvTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), status));
    }

}
