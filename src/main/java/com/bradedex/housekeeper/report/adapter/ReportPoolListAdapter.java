/*
 * Binds OrderListBean rows into item_report_list for a list that shows the take_dan_iv image on
 * every row. Each bind sets the source label and the urgency, VIP and reminder markers. It then
 * fills five label/value lines through ReportSpanUtils.setText, with one color for labels and
 * another for values. Unlike the search adapter, it loads no status icon and keeps the base
 * class's item id and view type.
 */
package com.bradedex.housekeeper.report.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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

public class ReportPoolListAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {

    public ReportPoolListAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean.RowsBean item) {
        TextView deviceNumber = baseViewHolder.getView(R.id.device_number);
        TextView reportType = baseViewHolder.getView(R.id.report_type);
        TextView houseNumber = baseViewHolder.getView(R.id.house_number);
        TextView appointmentTime = baseViewHolder.getView(R.id.appointment_time);
        TextView reportContent = baseViewHolder.getView(R.id.report_content);
        ImageView takeDanIv =  baseViewHolder.getView(R.id.take_dan_iv);
        // The take_dan_iv image is always shown in this list.
        takeDanIv.setVisibility(View.VISIBLE);

        // sourceId 0 is labelled as an owner report; any other number as self-inspection.
        if (item.sourceId == 0) {
            baseViewHolder.setText(R.id.order_type, "业主报事");
        } else {
            baseViewHolder.setText(R.id.order_type, "自查报事");
        }

        // The urgency marker shows for levels 1 and 2 only; level 0 or 3 hides it.
        ImageView imgHurry = baseViewHolder.getView(R.id.iv_hurry);

        ImageView imgCui = baseViewHolder.getView(R.id.img_cui);

        TextView tvVip = baseViewHolder.getView(R.id.tv_vip);

        //紧急程度
        if (item.urgentLevel == 1 || item.urgentLevel == 2) {
            imgHurry.setVisibility(View.VISIBLE);
        } else {
            imgHurry.setVisibility(View.GONE);
        }

        //贵宾等级
        if (!TextUtils.isEmpty(item.vipLevelName)) {
            tvVip.setVisibility(View.VISIBLE);
            // A vipLevelName of "2" becomes "V2"; an empty or null name hides the tag.
            tvVip.setText("V" + item.vipLevelName);
        } else {
            tvVip.setVisibility(View.GONE);

        }
        // Only 0 hides the reminder icon; any other value shows it.
        if (item.urgeIconView == 0) {
            imgCui.setVisibility(View.GONE);
        } else {
            imgCui.setVisibility(View.VISIBLE);
        }

        // color1 is passed with each label and color2 with each value in the span lines below.
        int color1 = mContext.getResources().getColor(R.color.black_3);
        int color2 = mContext.getResources().getColor(R.color.color_151515);
        //报事编号
        if (!TextUtils.isEmpty(item.parentId)) {
            if (!TextUtils.isEmpty(item.parentId)) {
                ReportSpanUtils.setText("报事编号：", color1,item.parentId, color2, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            } else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", color1, " ", color2, deviceNumber);
            }
        } else {
            // Without a parentId, orderId is the displayed number. For example, parentId "" with
            // orderId "R1" shows R1, while both empty leave a single space after the label.
            if (!TextUtils.isEmpty(item.orderId)) {
                ReportSpanUtils.setText("报事编号：", color1,item.orderId, color2, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            } else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", color1, " ", color2, deviceNumber);
            }
        }
        //报事类别
        if (!EmptyUtil.isEmpty(item.flowName)) {
            // flowName is tested with EmptyUtil rather than TextUtils; the single-space branch
            // keeps the category label on screen.
            ReportSpanUtils.setText("报事类别：", color1,item.flowName, color2, reportType);
        } else {
            ReportSpanUtils.setText("报事类别：", color1, " ", color2, reportType);
        }
        //房间号
        if (!TextUtils.isEmpty(item.room)) {
            // Room and reservation time force VISIBLE in each branch, so a recycled row never
            // keeps a hidden state.
            ReportSpanUtils.setText("房间号：", color1,item.room, color2, houseNumber);
            houseNumber.setVisibility(View.VISIBLE);
        } else {
            houseNumber.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("房间号：", color1, " ", color2, houseNumber);
        }
        //预约时间
        if (!TextUtils.isEmpty(item.reservationTime)) {
            ReportSpanUtils.setText("预约处理时间：", color1,item.reservationTime, color2, appointmentTime);
            appointmentTime.setVisibility(View.VISIBLE);
        } else {
            appointmentTime.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("预约处理时间：", color1, " ", color2, appointmentTime);
        }

        if (!EmptyUtil.isEmpty(item.issueNote)) {
            // Content follows the same rule: an empty issueNote passes a single space so the label
            // line still appears.
            ReportSpanUtils.setText("报事内容：", color1,item.issueNote, color2,reportContent);
        } else {
            ReportSpanUtils.setText("报事内容：", color1, " ", color2, reportContent);
        }
    }


    private void setText(String keyword, String content, TextView updateTimes) {
        SpannableString title = new SpannableString(keyword + content);
        title.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_3)), 0, keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_151515)), keyword.length(), keyword.length() + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        updateTimes.setText(title);
    }
}
