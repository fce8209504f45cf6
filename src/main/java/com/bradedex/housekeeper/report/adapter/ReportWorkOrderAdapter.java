/*
 * Binds ordinary work-order rows into the same list layout used for warning orders. It sets the
 * source label and the urgent, VIP and urge badges. It then fills five two-colour "label: value"
 * lines through ReportSpanUtils.setText, with a single space standing in for empty values. The
 * status line is always visible here. Its text comes from nodeDescribe, and its colour comes from
 * the isOvertime string. Each branch sets visibility explicitly so that recycled rows do not keep
 * state from a previous item.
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
 * 工单适配器
 */
public class ReportWorkOrderAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {

    public ReportWorkOrderAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean item) {
        TextView deviceNumber = helper.getView(R.id.device_number);
        TextView reportType = helper.getView(R.id.report_type);
        TextView houseNumber = helper.getView(R.id.house_number);
        TextView appointmentTime = helper.getView(R.id.appointment_time);
        TextView reportContent = helper.getView(R.id.report_content);
        TextView tvStatus = helper.getView(R.id.order_status);
        // The status is always shown here, unlike the warning list, even when nodeDescribe is
        // empty.
        tvStatus.setVisibility(View.VISIBLE);
        // sourceId 0 gets the owner-report label, and any other value gets the self-inspection
        // label.
        if (item.sourceId == 0) {
            helper.setText(R.id.order_type, "业主报事");
        } else {
            helper.setText(R.id.order_type, "自查报事");
        }
        ImageView ivHurry = helper.getView(R.id.iv_hurry);
        ImageView imgCui = helper.getView(R.id.img_cui);
        TextView tvVip = helper.getView(R.id.tv_vip);
        // 紧急程度为1或2时显示加急标识
        if (item.urgentLevel == 1 || item.urgentLevel == 2) {
            ivHurry.setVisibility(View.VISIBLE);
        } else {
            ivHurry.setVisibility(View.GONE);
        }
        // A non-empty VIP level name shows as "V" plus the name, for example "2" gives "V2".
        // Otherwise the badge is removed.
        if (!TextUtils.isEmpty(item.vipLevelName)) {
            tvVip.setVisibility(View.VISIBLE);
            tvVip.setText("V" + item.vipLevelName);
        } else {
            tvVip.setVisibility(View.GONE);
        }
        // The urge icon is hidden only for 0. Every non-zero value shows it.
        if (item.urgeIconView == 0) {
            imgCui.setVisibility(View.GONE);
        } else {
            imgCui.setVisibility(View.VISIBLE);
        }
        // The label colour and value colour are looked up once and reused for all five lines
        // below.
        int color_black_3 = mContext.getResources().getColor(R.color.black_3);
        int color_151515 = mContext.getResources().getColor(R.color.color_151515);
        // The number comes from parentId when it has text, else from orderId. If both are empty,
        // the label is followed by a space.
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

        // The category uses EmptyUtil for its check. A missing flowName leaves a blank after the
        // label.
        if (!EmptyUtil.isEmpty(item.flowName)) {
            ReportSpanUtils.setText("报事类别：", color_black_3, item.flowName,
                    color_151515, reportType);
        } else {
            ReportSpanUtils.setText("报事类别：", color_black_3, " ",
                    color_151515, reportType);
        }

        // The room and reservation lines are always visible. Empty values become a single space,
        // so the row height stays stable.
        if (!TextUtils.isEmpty(item.room)) {
            ReportSpanUtils.setText("房间号：", color_black_3, item.room,
                    color_151515, houseNumber);
            houseNumber.setVisibility(View.VISIBLE);
        } else {
            houseNumber.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("房间号：", color_black_3, " ",
                    color_151515, houseNumber);
        }

        if (!TextUtils.isEmpty(item.reservationTime)) {
            ReportSpanUtils.setText("预约处理时间：", color_black_3, item.reservationTime,
                    color_151515, appointmentTime);

            appointmentTime.setVisibility(View.VISIBLE);
        } else {
            appointmentTime.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("预约处理时间：", color_black_3, " ",
                    color_151515, appointmentTime);
        }
        // The content line uses EmptyUtil like the category line, with the same blank fallback.
        if (!EmptyUtil.isEmpty(item.issueNote)) {
            ReportSpanUtils.setText("报事内容：", color_black_3, item.issueNote,
                    color_151515, reportContent);
        } else {
            ReportSpanUtils.setText("报事内容：", color_black_3, " ",
                    color_151515, reportContent);
        }
        tvStatus.setText(item.nodeDescribe);

        // "0" and "1" each select their own fixed ARGB colour. Any other string gets a third fixed
        // colour.
        switch (item.isOvertime) {
            case "0":
                tvStatus.setTextColor(0xFF4DBA53);
                break;
            case "1":
                tvStatus.setTextColor(0xFFD71438);
                break;
            default:
                tvStatus.setTextColor(0xFF999999);
                break;
        }
    }

    /**
     * Colours the label range [0, left length) and the value range up to left plus right length.
     * For example, "房间号：" plus "12" gives 0–4 and 4–6.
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
