/*
 * Binds each order-search row into item_report_list. For each row it sets the source label,
 * toggles the urgency, VIP and reminder markers, fills five label/value lines through
 * ReportSpanUtils.setText, and loads a status icon whose address is resolved against
 * UrlConfig.getReport_img(). Every field is rebound on every convert call, and each branch sets
 * visibility or text, so a reused row never keeps the previous order's state. getItemId and
 * getItemViewType return the adapter position and the base class's view type respectively.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ImageLoadUtils;
import com.bradedex.housekeeper.report.utils.ReportSpanUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import www.bradedex.com.library.Config.UrlConfig;

/**
 * 工单
 */
public class ReportFindOrderAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {


    /**
     * Used only to convert 30 dp into pixels for the status image height; the colors in convert
     * come from the base class's mContext instead.
     */
    private Context context;

    public ReportFindOrderAdapter(Context context) {
        super(R.layout.item_report_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean.RowsBean rowBean) {
        TextView deviceNumber = baseViewHolder.getView(R.id.device_number);
        TextView reportType = baseViewHolder.getView(R.id.report_type);
        TextView houseNumber = baseViewHolder.getView(R.id.house_number);
        TextView appointmentTime = baseViewHolder.getView(R.id.appointment_time);
        TextView reportContent = baseViewHolder.getView(R.id.report_content);
        ImageView status = baseViewHolder.getView(R.id.status_img);
        // The status image is always shown in this list; its content and size are set at the end
        // of convert.
        status.setVisibility(View.VISIBLE);


        // color1 is passed with every label and color2 with every value in the span lines below.
        int color1 = mContext.getResources().getColor(R.color.black_3);
        int color2 = mContext.getResources().getColor(R.color.color_151515);

        // Only sourceId 0 is labelled as an owner report; any other number, negatives included, is
        // labelled as a self-inspection report.
        if (rowBean.sourceId == 0) {
            baseViewHolder.setText(R.id.order_type, "业主报事");
        } else {
            baseViewHolder.setText(R.id.order_type, "自查报事");
        }

        // The urgency marker shows for levels 1 and 2 only; for example, level 0 or 3 hides it.
        ImageView imgHurry = baseViewHolder.getView(R.id.iv_hurry);
        ImageView imgCui = baseViewHolder.getView(R.id.img_cui);
        TextView tvVip = baseViewHolder.getView(R.id.tv_vip);
        //紧急程度
        if (rowBean.urgentLevel == 1 || rowBean.urgentLevel == 2) {
            imgHurry.setVisibility(View.VISIBLE);
        } else {
            imgHurry.setVisibility(View.GONE);
        }
        //贵宾等级
        if (!TextUtils.isEmpty(rowBean.vipLevelName)) {
            tvVip.setVisibility(View.VISIBLE);
            // A vipLevelName of "3" displays as "V3"; an empty or null name hides the tag.
            tvVip.setText("V" + rowBean.vipLevelName);
        } else {
            tvVip.setVisibility(View.GONE);

        }
        //催单
        if (rowBean.urgeIconView == 0) {
            // Only 0 hides the reminder icon; any other value shows it.
            imgCui.setVisibility(View.GONE);
        } else {
            imgCui.setVisibility(View.VISIBLE);
        }
        //报事编号
        if (!TextUtils.isEmpty(rowBean.parentId)) {
            if (!TextUtils.isEmpty(rowBean.parentId)) {
                ReportSpanUtils.setText("报事编号：", color1, rowBean.parentId, color2, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            } else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", color1, " ", color2, deviceNumber);
            }
        } else {
            // Without a parentId, the order's own orderId is shown, so parentId takes precedence;
            // when both are empty a single space is passed so the label line still renders.
            if (!TextUtils.isEmpty(rowBean.orderId)) {
                ReportSpanUtils.setText("报事编号：", color1, rowBean.orderId, color2, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            } else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", color1, " ", color2, deviceNumber);
            }
        }
        //报事类别
        if (!EmptyUtil.isEmpty(rowBean.flowName)) {
            // flowName is tested with EmptyUtil rather than TextUtils; the single-space branch
            // keeps the category label on screen.
            ReportSpanUtils.setText("报事类别：", color1, rowBean.flowName, color2, reportType);
        } else {
            ReportSpanUtils.setText("报事类别：", color1, " ", color2, reportType);
        }
        //房间号
        if (!TextUtils.isEmpty(rowBean.room)) {
            // Room and reservation lines set VISIBLE in both branches, so a recycled row always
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
        if (!EmptyUtil.isEmpty(rowBean.issueNote)) {
            ReportSpanUtils.setText("报事内容：", color1, rowBean.issueNote, color2, reportContent);
        } else {
            ReportSpanUtils.setText("报事内容：", color1, " ", color2, reportContent);
        }

        String icon = TextUtils.isEmpty(rowBean.icon) ? UrlConfig.getReport_img() + rowBean.icon : rowBean.icon.contains("http://") || rowBean.icon.contains("https://") ? rowBean.icon : UrlConfig.getReport_img() + rowBean.icon;
        ImageLoadUtils.loadImg(status, icon);
        // New LinearLayout params replace the ones from the layout: width wraps the loaded image
        // and height is fixed at 30 dp converted to pixels.
        status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dip2px(context, 30)));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so they follow the row's place in the list rather than the order
        // it shows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The base class assigns the view types, so header, loading, footer and empty rows keep
        // their own holders and order rows share one recyclable type.
        return super.getItemViewType(position);
    }
}
