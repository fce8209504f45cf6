/*
 * Binds fitment records to list rows showing a title, a time and a coloured status badge.
 * Unaudited records show the apply time and a red-text badge that says what is pending, approval
 * or acceptance. Audited records show the audit time with a white-text badge on a red or blue
 * background for unqualified or approved.
 */
package com.bradedex.housekeeper.fitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;

public class FitmentListAdapter extends MyBaseAdapter<FitmentListBeans.ResultBean> {

    public FitmentListAdapter(Context context) {
        super(context);

    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_fitment, null);
        }

        TextView tv_time = BaseViewHolder.get(convertView, R.id.time);
        TextView tv_status = BaseViewHolder.get(convertView, R.id.status);
        TextView tv_address = BaseViewHolder.get(convertView, R.id.incident);

        tv_address.setText(getItem(position).getTitle());

        // A null or empty status, or one outside the three handled values, leaves the time and
        // badge untouched, so a reused row keeps the previous record's values.
        if (!TextUtils.isEmpty(getItem(position).getStatus())) {

            if (getItem(position).getStatus().equals("unaudited")) {

                tv_time.setText(getItem(position).getApplyTime());


                // getAuditApplyType must be non-null, because a String switch on null throws
                // NullPointerException. An unlisted type keeps the badge's old text, but the
                // colour still turns red.
                switch (getItem(position).getAuditApplyType()) {

                    case "apply":
                        tv_status.setText("待审批");
                        break;
                    // first_accept and second_accept fall through to the same 待验收 label.
                    case "first_accept":
                    case "second_accept":
                        tv_status.setText("待验收");
                        break;


                }
                tv_status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
                tv_status.setBackgroundResource(R.drawable.status_red_bg);
            } else if (getItem(position).getStatus().equals("unqualified")) {
                tv_time.setText(getItem(position).getAuditTime());

                tv_status.setText("不合格");
                tv_status.setTextColor(context.getResources().getColor(R.color.white));
                tv_status.setBackgroundResource(R.drawable.circular_red_bg);
            } else if (getItem(position).getStatus().equals("approved")) {
                tv_time.setText(getItem(position).getAuditTime());
                tv_status.setText("合格");
                tv_status.setTextColor(context.getResources().getColor(R.color.white));
                tv_status.setBackgroundResource(R.drawable.status_blue_bg);
            }
        }


        return convertView;
    }

}
