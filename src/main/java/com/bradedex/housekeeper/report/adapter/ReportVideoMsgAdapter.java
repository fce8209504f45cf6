/*
 * Binds recorded report messages. Each row shows either a voice or video clip layout with its
 * duration, or plain text content, and has an optional delete button.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportMsgBean;

public class ReportVideoMsgAdapter extends BaseQuickAdapter<ReportMsgBean, BaseViewHolder> {
    public ReportVideoMsgAdapter() {
        super(R.layout.item_report_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportMsgBean item) {
        // Registering both ids routes their taps to the adapter's child-click listener rather than
        // the item click. The delete button stays hidden but keeps its space when isHideDelete is
        // true.
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.delete);
        helper.getView(R.id.delete).setVisibility(item.isHideDelete()?View.INVISIBLE:View.VISIBLE);
        // The two views are mutually exclusive: isVideo shows the clip layout and hides the text,
        // otherwise the reverse.
        helper.getView(R.id.msg_tv_layout).setVisibility(item.isVideo()? View.VISIBLE:View.GONE);
        helper.getView(R.id.msg_tv).setVisibility(item.isVideo()? View.GONE:View.VISIBLE);
        helper.setText(R.id.msg_tv,item.getContent());
        // The time is cast to int, so any fractional part is dropped before the double-apostrophe
        // suffix is added. For example, 5 becomes "5''".
        helper.setText(R.id.msg_time_tv,(int)item.getTime()+"''");
    }
}
