/*
 * Binds ReportRadioBean options into item_report_radio rows. isAction sets the title color, and
 * isCheckStaus together with isAction picks the check indicator. Unchecked rows show the
 * transparent drawable, checked rows show bg_red_d7_coner30 when actionable and bg_gray_d7_coner30
 * when not.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportRadioBean;

public class ReportRadioAdapter extends BaseQuickAdapter<ReportRadioBean, BaseViewHolder> {

    private Context mContext;

    public ReportRadioAdapter(Context context) {
        super(R.layout.item_report_radio);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportRadioBean item) {
        ImageView mCheckStatus = (ImageView) helper.getView(R.id.check_status);
        helper.setText(R.id.title, item.getTitle());
        TextView titlt_tv = (TextView) helper.getView(R.id.title);
        // Actionable options use color_333333 and the others use color_999999, whether or not they
        // are checked.
        if (item.isAction()) {
            titlt_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            titlt_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        if (item.isCheckStaus()) {
            if (item.isAction()) {
                mCheckStatus.setImageResource(R.drawable.bg_red_d7_coner30);
            } else {
                mCheckStatus.setImageResource(R.drawable.bg_gray_d7_coner30);
            }
        } else {
            mCheckStatus.setImageResource(R.drawable.bg_transparent);
        }
    }
}
