/*
 * Binds audit log entries to list rows. Each row shows the update time and a note line, with an
 * empty reason shown as blank after the label. It also shows a status text, red for "0" (not
 * passed) and green for "1" (passed), and an operator label that depends on the operator type. The
 * base quick adapter calls convert for each item it shows, and views are looked up by id inside
 * the row.
 */
package com.bradedex.housekeeper.housefitment.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.bean.DataReviewBean;

import java.util.List;

/**
 * 审核记录列表adapter
 */
public class LogAdapter extends BaseQuickAdapter<DataReviewBean.StatusBean, BaseViewHolder> {

    public LogAdapter(int layoutResId, List<DataReviewBean.StatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataReviewBean.StatusBean item) {
        TextView status = helper.itemView.findViewById(R.id.status);
        TextView tvTime = helper.itemView.findViewById(R.id.time);
        TextView tvOperator = helper.itemView.findViewById(R.id.operator);
        TextView tvNote = helper.itemView.findViewById(R.id.note);

        tvTime.setText(item.getUpdateDate());
        tvNote.setText("备注：" + (TextUtils.isEmpty(item.getReason()) ? "" : item.getReason()));

        // Only "0" and "1" set the status view; any other value clears its text.
        switch (item.getDocumentStatus()) {
            case "0": // 审核不通过
                status.setText("审核不通过");
                status.setTextColor(mContext.getResources().getColor(R.color.them_jk_red));
                break;
            case "1": // 审核通过
                status.setText("审核通过");
                status.setTextColor(mContext.getResources().getColor(R.color.color_7dbc5d));
                break;
            default:
                status.setText("");
                break;
        }
        // Type "1" and unknown types clear the operator view. Types "2" and "3" put a
        // role label before the operator's user name.
        switch (item.getOperatorUserType()) {
            case "1":
                tvOperator.setText("");
                break;
            case "2": // 房修专员
                tvOperator.setText("房修专员：" + item.getOperatorUserName());

                break;
            case "3": // "3":平台审核
                tvOperator.setText("平台审核：" + item.getOperatorUserName());

                break;
            default:
                tvOperator.setText("");
                break;
        }
    }
}
