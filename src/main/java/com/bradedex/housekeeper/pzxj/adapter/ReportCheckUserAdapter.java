/*
 * Shows one inspector per row: name, total report count, completed report count and creation time,
 * with each count after its label.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;

import java.util.List;

public class ReportCheckUserAdapter extends BaseQuickAdapter<ReportHistoryCheckUserEntity.WorkReportUserInfo, BaseViewHolder> {
    public ReportCheckUserAdapter(List<ReportHistoryCheckUserEntity.WorkReportUserInfo> screeningEntityList) {
        super(R.layout.item_history_inspector, screeningEntityList);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReportHistoryCheckUserEntity.WorkReportUserInfo item) {
        helper.setText(R.id.tvUserName, item.getCheckUserName())
                .setText(R.id.totalReportNum, "报事量：" + item.getTotalReportNum())
                .setText(R.id.completeReportNum, "报事完成量：" + item.getCompleteReportNum())
                .setText(R.id.createTime, item.getCreateTime());
        // This only registers tv_check; taps on it reach the host's item-child click listener.
        helper.addOnClickListener(R.id.tv_check);
    }
}
