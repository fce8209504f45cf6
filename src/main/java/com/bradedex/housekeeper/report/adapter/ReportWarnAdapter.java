/*
 * Binds warning work-order rows into the shared report list layout. It first sets the status text
 * and three badges: urgent, VIP and urge. Then it sets the source label, and finally fills five
 * "label: value" lines through ReportSpanUtils.setText, using one colour for labels and another
 * for values. Empty values are replaced by a single space, so each label still appears and the
 * line keeps its place. Every branch sets visibility explicitly because recycled rows keep earlier
 * state.
 */
package com.bradedex.housekeeper.report.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.utils.ReportSpanUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

/**
 * 预警工单适配器
 */
public class ReportWarnAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {


    public ReportWarnAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean item) {
        TextView deviceNumber = helper.getView(R.id.device_number);
        TextView reportType = helper.getView(R.id.report_type);
        TextView houseNumber = helper.getView(R.id.house_number);
        TextView appointmentTime = helper.getView(R.id.appointment_time);
        TextView reportContent = helper.getView(R.id.report_content);
        ImageView ivHurry = helper.getView(R.id.iv_hurry);
        ImageView imgCui = helper.getView(R.id.img_cui);
        TextView tvVip = helper.getView(R.id.tv_vip);
        TextView tvStatus = helper.getView(R.id.order_status);
        // The status is shown only when nodeDescribe has text. Otherwise it is removed from the
        // layout.
        if (!TextUtils.isEmpty(item.nodeDescribe)) {
            tvStatus.setText(item.nodeDescribe);
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // 紧急程度为1或2时显示加急标识
        if (item.urgentLevel == 1 || item.urgentLevel == 2) {
            ivHurry.setVisibility(View.VISIBLE);
        } else {
            ivHurry.setVisibility(View.GONE);
        }
        // The VIP badge prefixes the level name with "V", so "3" shows as "V3". An empty or null
        // name hides the badge.
        if (!TextUtils.isEmpty(item.vipLevelName)) {
            tvVip.setVisibility(View.VISIBLE);
            tvVip.setText("V" + item.vipLevelName);
        } else {
            tvVip.setVisibility(View.GONE);
        }
        // Any non-zero urgeIconView shows the urge icon. Only 0 hides it.
        if (item.urgeIconView == 0) {
            imgCui.setVisibility(View.GONE);
        } else {
            imgCui.setVisibility(View.VISIBLE);
        }
        // sourceId 0 is labelled as an owner report. Every other value is labelled as a
        // self-inspection report.
        if (item.sourceId == 0) {
            helper.setText(R.id.order_type, "业主报事");
        } else {
            helper.setText(R.id.order_type, "自查报事");
        }
        // Both colours are resolved once per bind. The first is passed for every label and the
        // second for every value.
        int color_black_3 = mContext.getResources().getColor(R.color.black_3);
        int color_151515 = mContext.getResources().getColor(R.color.color_151515);
        // The number prefers parentId, falls back to orderId, and otherwise shows a blank. For
        // example, an empty parentId with orderId "A1" shows the label followed by "A1".
        if (!TextUtils.isEmpty(item.parentId)) {
            if (!TextUtils.isEmpty(item.parentId)) {
                ReportSpanUtils.setText("报事编号：", color_black_3, item.parentId,
                        color_151515, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            } else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", color_black_3, " ",
                        color_151515, deviceNumber);
            }
        } else if (!TextUtils.isEmpty(item.orderId)) {
            ReportSpanUtils.setText("报事编号：", color_black_3, item.orderId,
                    color_151515, deviceNumber);
            deviceNumber.setVisibility(View.VISIBLE);
        } else {
            deviceNumber.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("报事编号：", color_black_3, " ",
                    color_151515, deviceNumber);
        }

        // flowName and issueNote are checked with EmptyUtil, while the other fields use TextUtils.
        // The empty case writes a space after the label.
        if (!EmptyUtil.isEmpty(item.flowName)) {
            ReportSpanUtils.setText("报事类别：", color_black_3, item.flowName,
                    color_151515, reportType);
        } else {
            ReportSpanUtils.setText("报事类别：", color_black_3, " ",
                    color_151515, reportType);
        }

        // The room line stays visible in both cases. An empty room just shows the label with a
        // blank value.
        if (!TextUtils.isEmpty(item.room)) {
            ReportSpanUtils.setText("房间号：", color_black_3, item.room,
                    color_151515, houseNumber);
            houseNumber.setVisibility(View.VISIBLE);
        } else {
            houseNumber.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("房间号：", color_black_3, " ",
                    color_151515, houseNumber);
        }

        // The reservation time follows the same rule: always visible, with a blank when the value
        // is empty.
        if (!TextUtils.isEmpty(item.reservationTime)) {
            ReportSpanUtils.setText("预约处理时间：", color_black_3, item.reservationTime,
                    color_151515, appointmentTime);

            appointmentTime.setVisibility(View.VISIBLE);
        } else {
            appointmentTime.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("预约处理时间：", color_black_3, " ",
                    color_151515, appointmentTime);
        }
        if (!EmptyUtil.isEmpty(item.issueNote)) {
            ReportSpanUtils.setText("报事内容：", color_black_3, item.issueNote,
                    color_151515, reportContent);
        } else {
            ReportSpanUtils.setText("报事内容：", color_black_3, " ",
                    color_151515, reportContent);
        }
    }

    /**
     * Builds label plus value in one SpannableString and colours the label range and the value
     * range separately. For example, left "房间号：" (4 chars) and right "101" give spans 0–4 and 4–7.
     */
    private void setText(String left, String right, TextView textView) {
        SpannableString spannableString = new SpannableString(left + right);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_3)), 0,
                left.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_151515)), left.length(), left.length() + right.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
