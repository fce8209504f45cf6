/*
 * Binds NodeActionBean value options into report_item_type rows, the same layout
 * ReportRoomSearchAdapter uses. A null or empty valName shows blank text. The next arrow appears
 * only when the option has child values or its type is "3".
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

public class ReportRoomSelectAdapter extends BaseQuickAdapter<NodeActionBean.ValueListBean, BaseViewHolder> {

    public ReportRoomSelectAdapter() {
        super(R.layout.report_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeActionBean.ValueListBean item) {
        TextView title_name = (TextView) helper.itemView.findViewById(R.id.room_list_name);
        if (item.valName == null || "".equals(item.valName)) {
            title_name.setText("");
        } else {
            title_name.setText(item.valName);
        }
        // The arrow is hidden first and then set again by the branches below, so its final state
        // depends only on this item.
        helper.getView(R.id.next_iv).setVisibility(View.GONE);
        // A non-empty valueList shows the arrow even if type is not "3". For type "3" the arrow
        // appears with no children present.
        if (!EmptyUtil.isEmpty(item.valueList)) {
            helper.getView(R.id.next_iv).setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(item.type) && item.type.equals("3")) {
            helper.getView(R.id.next_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.next_iv).setVisibility(View.GONE);
        }
    }
}
