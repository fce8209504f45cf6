package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.RoomBean;

/**
 * Lists room search results in report_item_type rows, showing each row's currTagLabelName. The
 * next arrow is always hidden, since these rows open no deeper level.
 */
public class ReportRoomSearchAdapter extends BaseQuickAdapter<RoomBean.RowsBean, BaseViewHolder> {

    public ReportRoomSearchAdapter() {
        super(R.layout.report_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean.RowsBean item) {
        // The view is found through itemView rather than the helper's cache; the result is the
        // same view for this id.
        TextView title_name = (TextView) helper.itemView.findViewById(R.id.room_list_name);
        title_name.setText( item.currTagLabelName);
        helper.getView(R.id.next_iv).setVisibility(View.GONE);
    }
}
