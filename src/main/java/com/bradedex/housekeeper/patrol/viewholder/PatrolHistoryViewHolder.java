/*
 * Shows one patrol history record: the point name, the patrol time after a fixed label, and
 * whether the patrol was done online or offline.
 */
package com.bradedex.housekeeper.patrol.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryDetailBean;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;

public class PatrolHistoryViewHolder extends BaseViewHolder<PatrolHistoryDetailBean> {
    @BindView(R.id.tv_patrol_location)
    TextView tvPatrolLocation;
    @BindView(R.id.tv_patrol_time)
    TextView tvPatrolTime;
    @BindView(R.id.tv_net_status)
    TextView tvNetStatus;

    public PatrolHistoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(PatrolHistoryDetailBean bean) {
        super.bindViewData(bean);

        tvPatrolLocation.setText(bean.getDotName());
        tvPatrolTime.setText("巡更时间：" + bean.getPetrolTime());

        String status = "";
        // Only a status of 1 counts as online. Any other value shows the offline label in red,
        // which is why the text goes through Html.fromHtml.
        if (bean.getNetStatus() == 1) {
            status = "在线巡更";
        } else {
            status = "<font color='#d71438'>离线巡更</font>";
        }
        tvNetStatus.setText(Html.fromHtml(status));
    }
}
