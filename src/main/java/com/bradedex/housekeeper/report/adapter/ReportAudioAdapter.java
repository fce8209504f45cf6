/*
 * Renders one row per recorded audio clip, with play and delete buttons and the clip length. Taps
 * on either button go to the adapter's child click listener. When isHideDelete is true the delete
 * button is made invisible but keeps its space in the row.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportMsgBean;

public class ReportAudioAdapter extends BaseQuickAdapter<ReportMsgBean, BaseViewHolder> {

    public ReportAudioAdapter() {
        super(R.layout.item_audio);
    }


    @Override
    protected void convert(BaseViewHolder holder, ReportMsgBean item) {
        holder.addOnClickListener(R.id.img_play);
        holder.addOnClickListener(R.id.img_delete);
        holder.getView(R.id.img_delete).setVisibility(item.isHideDelete() ? View.INVISIBLE : View.VISIBLE);
        // The value is cast to int and suffixed, so a time of 15 shows as "15S".
        holder.setText(R.id.tv_time, (int) item.getTime() + "S");
    }
}
