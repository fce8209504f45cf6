/*
 * Binds each OrderListBean.RowsBean audit record into an item_report_list row. convert first makes
 * the status, delay and reason views visible again. It then fills in the source label, the
 * urgency, VIP and urge indicators, and the identifying fields, and writes the application text
 * that matches auditType. Last, it sets the audit status text and color. Row views are reused, so
 * most fields are set on both branches of their checks; a field left unset would keep an earlier
 * item's value.
 */
package com.bradedex.housekeeper.report.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.utils.ReportSpanUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

public class ReportExamineAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {
    /**
     * The base adapter inflates item_report_list for every row; data is supplied later through the
     * base adapter's data methods.
     */
    public ReportExamineAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean item) {
        TextView deviceNumber=helper.getView(R.id.device_number);
        TextView reportType=helper.getView(R.id.report_type);
        TextView houseNumber=helper.getView(R.id.house_number);
        TextView appointmentTime=helper.getView(R.id.appointment_time);
        TextView reportContent=helper.getView(R.id.report_content);
        TextView orderStatus=helper.getView(R.id.order_status);
        TextView reportDelay=helper.getView(R.id.report_delay);
        TextView reportReason=helper.getView(R.id.report_reason);
        TextView areaAuditExplain=helper.getView(R.id.areaAuditExplain);
        TextView hqAuditExplain=helper.getView(R.id.hqAuditExplain);
        // These three are reset to visible because the auditType switch below hides reportDelay
        // for types 1 to 3; for type 0 and any other value it stays visible.
        orderStatus.setVisibility(View.VISIBLE);
        reportDelay.setVisibility(View.VISIBLE);
        reportReason.setVisibility(View.VISIBLE);
        reportDelay.setText("");
        reportReason.setText("");
        // Any nonzero sourceId, not only 1, gets the self-check label: sourceId 2 also shows 自查报事.
        if (item.sourceId==0) {//sourceId: 0:业主报事,1:自查报事
            helper.setText(R.id.order_type,"业主报事") ;
        }else {
            helper.setText(R.id.order_type,"自查报事") ;
        }
        ImageView iv_hurry = helper.getView(R.id.iv_hurry);
        ImageView img_cui = helper.getView(R.id.img_cui);
        TextView tv_vip = helper.getView(R.id.tv_vip);
        // Only urgentLevel 1 or 2 shows the urgent icon; 0, 3 or any other value hides it.
        if(item.urgentLevel == 1 || item.urgentLevel == 2){
            iv_hurry.setVisibility(View.VISIBLE);
        }else{
            iv_hurry.setVisibility(View.GONE);
        }
        // The badge text is "V" plus the level name, so "3" shows "V3"; a null or empty name hides
        // the badge.
        if(!TextUtils.isEmpty(item.vipLevelName)){
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("V"+item.vipLevelName);
        }else{
            tv_vip.setVisibility(View.GONE);
        }

        // Any nonzero urgeIconView shows the urge icon.
        if(item.urgeIconView == 0){
            img_cui.setVisibility(View.GONE);
        }else{
            img_cui.setVisibility(View.VISIBLE);
        }
        // Colors are looked up on every bind: the first is used for labels, the second for
        // ordinary values, and the purple one for application and audit text.
        int keySpen_color= mContext.getResources().getColor(R.color.black_3);
        int valueSpen_color= mContext.getResources().getColor(R.color.color_151515);
        int valueSpen_color2= mContext.getResources().getColor(R.color.purple);
        //parentId父报事id
        //如果父报事id不等空，则显示父报事ID
        //如果父报事id等空，则显示工单ID
        if (!TextUtils.isEmpty(item.parentId)) {
            if (!TextUtils.isEmpty(item.parentId)) {
                ReportSpanUtils.setText("报事编号：", keySpen_color, item.parentId, valueSpen_color, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            }else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", keySpen_color, " ", valueSpen_color, deviceNumber);
            }

        }else {
            // Without a parent id the row falls back to orderId; if that is also empty a single
            // space is passed, so the label still shows with a blank value.
            if (!TextUtils.isEmpty(item.orderId)) {
                ReportSpanUtils.setText("报事编号：", keySpen_color, item.orderId, valueSpen_color, deviceNumber);
                deviceNumber.setVisibility(View.VISIBLE);
            }else {
                deviceNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("报事编号：", keySpen_color, " ", valueSpen_color, deviceNumber);
            }
        }
        //flowName报事类别
        if (!EmptyUtil.isEmpty(item.flowName)) {
            ReportSpanUtils.setText("报事类别：", keySpen_color, item.flowName, valueSpen_color, reportType);
        }else {
            // An empty category still shows the label, with a single space as its value.
            ReportSpanUtils.setText("报事类别：", keySpen_color, " ", valueSpen_color, reportType);
        }
        // Room and reservation time are always visible; an empty value shows just the label
        // followed by a space.
        if (!TextUtils.isEmpty(item.room)) {
            ReportSpanUtils.setText("房间号：", keySpen_color, item.room, valueSpen_color, houseNumber);
            houseNumber.setVisibility(View.VISIBLE);
            }else {
                houseNumber.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("房间号：", keySpen_color, " ", valueSpen_color, houseNumber);
            }
        //reservationTime预约时间
        if (!TextUtils.isEmpty(item.reservationTime)) {
            ReportSpanUtils.setText("预约处理时间：", keySpen_color, item.reservationTime, valueSpen_color, appointmentTime);
            appointmentTime.setVisibility(View.VISIBLE);
            }else {
                appointmentTime.setVisibility(View.VISIBLE);
                ReportSpanUtils.setText("预约处理时间：", keySpen_color,  " ", valueSpen_color, appointmentTime);
            }
        if (!EmptyUtil.isEmpty(item.issueNote)) {
            ReportSpanUtils.setText("报事内容：", keySpen_color, item.issueNote, valueSpen_color, reportContent);
        }else {
            ReportSpanUtils.setText("报事内容：", keySpen_color, " ", valueSpen_color, reportContent);
        }
        // Both audit explanation views are hidden before the switch, so only types 2 and 3 can
        // reveal them and a reused row never keeps an old explanation.
        areaAuditExplain.setVisibility(View.GONE);
        hqAuditExplain.setVisibility(View.GONE);

        //auditType 操作类型 0:延期,1:关单,2:结案,3:投诉
        switch (item.auditType) {
            // Delay request: the value is "延期至" followed by applicationTime, so an applicationTime
            // of "X" shows "延期至X".
            case 0:
                    reportReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.applicationTime)) {
                    String days = "延期至" + item.applicationTime;
                    ReportSpanUtils.setText("延期申请：", keySpen_color, days, valueSpen_color2, reportDelay);
                }
                if (!TextUtils.isEmpty(item.applicationReason)) {
                    ReportSpanUtils.setText("延期原因：", keySpen_color, item.applicationReason, valueSpen_color2, reportReason);
                }
                break;
            // Close request: only the reason line is used, under the close-reason label.
            case 1:
                reportDelay.setVisibility(View.GONE);
                reportReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.applicationReason)) {
                    ReportSpanUtils.setText("关单原因：", keySpen_color, item.applicationReason, valueSpen_color2, reportReason);
                }
                break;
            // Case-closing request: shows the description and, when present, the area explanation;
            // hqAuditExplain stays hidden from the reset above.
            case 2:
                reportDelay.setVisibility(View.GONE);
                reportReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.applicationReason)) {
                    ReportSpanUtils.setText("结案描述：", keySpen_color, item.applicationReason, valueSpen_color2, reportReason);
                }
                if (!TextUtils.isEmpty(item.areaAuditExplain)) {
                    areaAuditExplain.setVisibility(View.VISIBLE);
                    ReportSpanUtils.setText(" 区域投诉审核说明：", keySpen_color, item.areaAuditExplain, valueSpen_color2, areaAuditExplain);
                }else {
                    areaAuditExplain.setVisibility(View.GONE);
                }
                break;
            // Complaint: shows the description plus both the area and head-office explanations,
            // each hidden when its text is empty.
            case 3:
                reportDelay.setVisibility(View.GONE);
                reportReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.applicationReason)) {
                    ReportSpanUtils.setText("结案描述：", keySpen_color, item.applicationReason, valueSpen_color2, reportReason);
                  }
                if (!TextUtils.isEmpty(item.areaAuditExplain)) {
                    ReportSpanUtils.setText("区域投诉审核说明：", keySpen_color, item.areaAuditExplain, valueSpen_color2, areaAuditExplain);
                    areaAuditExplain.setVisibility(View.VISIBLE);
                    }else {
                        areaAuditExplain.setVisibility(View.GONE);
                    }
                if (!TextUtils.isEmpty(item.hqAuditExplain)) {
                    ReportSpanUtils.setText("总部投诉审核说明：", keySpen_color, item.hqAuditExplain, valueSpen_color2, hqAuditExplain);
                    hqAuditExplain.setVisibility(View.VISIBLE);
                }else {
                    hqAuditExplain.setVisibility(View.GONE);
                }
                break;

        }
        //审核状态 0:待审核,1:通过,2:不通过
        switch (item.auditStatus) {
            // Each known auditStatus gets its own label and fixed text color; there is no default
            // case, so any other value leaves orderStatus as it was.
            case 0:
                orderStatus.setText("待审核");
                orderStatus.setTextColor(0xFFFF8F13);
                break;
            case 1:
                orderStatus.setText("通过");
                orderStatus.setTextColor(0xFF4DB953);
                break;
            case 2:
                orderStatus.setText("不通过");
                orderStatus.setTextColor(0xFFD71438);
                break;
        }

    }
}
