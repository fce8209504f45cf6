/*
 * Binds offline report rows into the shared item_report_list layout. It hides the status text and
 * fills the device, category, room, reservation time and content lines through
 * ReportSpanUtils.setText, with one color for labels and another for values. The row background
 * marks selection: isChoose gives the red-outlined white shape, otherwise the plain white one,
 * both resolved through the static BaseActivity.activity. Here sourceId is a String and is
 * compared with "0" instead of an int.
 */
package com.bradedex.housekeeper.report.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.OfflineBean;
import com.bradedex.housekeeper.report.utils.ReportSpanUtils;

/**
 * The type Report offline adapter.
 * 工单 adapter
 */
public class ReportOfflineAdapter extends BaseQuickAdapter<OfflineBean.OfflineRowBean, BaseViewHolder> {


    public ReportOfflineAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfflineBean.OfflineRowBean rowBean) {
        TextView deviceNumber = baseViewHolder.getView(R.id.device_number);
        TextView reportType = baseViewHolder.getView(R.id.report_type);
        TextView houseNumber = baseViewHolder.getView(R.id.house_number);
        TextView appointmentTime = baseViewHolder.getView(R.id.appointment_time);
        TextView reportContent = baseViewHolder.getView(R.id.report_content);
        // The layout's status text exists here, but offline rows always hide it.
        TextView status = baseViewHolder.getView(R.id.order_status);
        LinearLayout rootView = baseViewHolder.getView(R.id.ll_rootView);
        status.setVisibility(View.GONE);

        //sourceId 0 ：业主申请  其他 ：自查
        if (rowBean.sourceId.equals("0")) {
            // Only the exact string "0" counts as an owner report; values such as "00" or " 0" are
            // labelled as self-inspection.
            baseViewHolder.setText(R.id.order_type, "业主报事");
        } else {
            baseViewHolder.setText(R.id.order_type, "自查报事");
        }

        // color1 is passed with each label and color2 with each value in the span lines below.
        int color1 = mContext.getResources().getColor(R.color.black_3);
        int color2 = mContext.getResources().getColor(R.color.color_151515);
        //设备信息
        if (!TextUtils.isEmpty(rowBean.device)) {
            // An empty device value becomes a single space, so the label line is still drawn.
            ReportSpanUtils.setText("设备信息：", color1, rowBean.device, color2, deviceNumber);
            deviceNumber.setVisibility(View.VISIBLE);
        } else {
            deviceNumber.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("设备信息：", color1, " ", color2, deviceNumber);
        }
        //报事类别
        ReportSpanUtils.setText("报事类别：", color1, rowBean.duty, color2, reportType);
        //房间号
        if (!TextUtils.isEmpty(rowBean.room)) {
            // Room and reservation lines force VISIBLE in both branches, so a recycled row always
            // shows them.
            ReportSpanUtils.setText("房间号：", color1, rowBean.room, color2, houseNumber);
            houseNumber.setVisibility(View.VISIBLE);
        } else {
            houseNumber.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("房间号：", color1, " ", color2, houseNumber);
        }
        //预约时间
        if (!TextUtils.isEmpty(rowBean.reservationTime)) {
            ReportSpanUtils.setText("预约处理时间：", color1, rowBean.reservationTime, color2, appointmentTime);
            appointmentTime.setVisibility(View.VISIBLE);
        } else {
            appointmentTime.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("预约处理时间：", color1, " ", color2, appointmentTime);
        }
        //issueNote
        ReportSpanUtils.setText("报事内容:", color1, rowBean.issueNote, color2, reportContent);
        // The background is set on every bind because rows are recycled; without the else branch,
        // a red outline could remain on an unselected row.
        if (rowBean.isChoose) {
            // The drawable is resolved from the static BaseActivity.activity rather than the
            // adapter's mContext.
            rootView.setBackground(ContextCompat.getDrawable(BaseActivity.activity, R.drawable.shape_circle_white1_red_line));
        } else {
            rootView.setBackground(ContextCompat.getDrawable(BaseActivity.activity, R.drawable.shape_circle_white1));
        }

    }


    private void setText(String keyword, String content, TextView updateTimes) {
        SpannableString title = new SpannableString(keyword + content);
        title.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_3)), 0, keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_151515)), keyword.length(), keyword.length() + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        updateTimes.setText(title);
    }
}
