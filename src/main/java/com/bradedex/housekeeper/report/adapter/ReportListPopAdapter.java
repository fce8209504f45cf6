/*
 * Fills a popup's option rows with a title that takes one color when its item is checked and
 * another otherwise, and hides the divider above the first row.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportListPopBean;

public class ReportListPopAdapter extends BaseQuickAdapter<ReportListPopBean, BaseViewHolder> {

    public ReportListPopAdapter() {
        super(R.layout.item_report_list_pop);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportListPopBean item) {
        View line = baseViewHolder.getView(R.id.line);
        // Layout position 0 has nothing above it, so its divider is hidden; every other row shows
        // one.
        line.setVisibility(baseViewHolder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        baseViewHolder.setText(R.id.title, item.getTitle());
        TextView tvTitle = baseViewHolder.getView(R.id.title);
        // Both are full-alpha ARGB constants; a checked item gets the first.
        int titleColor = item.isCheckStatus() ? 0xFFD71438 : 0xFF333333;
        tvTitle.setTextColor(titleColor);
    }
}
