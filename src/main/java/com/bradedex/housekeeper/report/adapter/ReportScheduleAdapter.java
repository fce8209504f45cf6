/*
 * Binds each message-list row to the schedule layout. It loads the row icon, shows the creation
 * time, and picks one of three text arrangements. If messageTitle is set, it shows a plain
 * message. If instead messageTypeName is set, it shows a progress line under the order number.
 * Otherwise it shows the order number over a plain message. Rows are recycled, so every visibility
 * that a branch may change is reset at the start of each convert call. Read rows are dimmed.
 */
package com.bradedex.housekeeper.report.adapter;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.MessageListBean;
import com.bradedex.housekeeper.report.utils.ImageLoadUtils;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;

import java.text.SimpleDateFormat;

import www.bradedex.com.library.Config.UrlConfig;

public class ReportScheduleAdapter extends BaseQuickAdapter<MessageListBean.RowsBean, BaseViewHolder> {

    public ReportScheduleAdapter() {
        super(R.layout.item_report_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.RowsBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView time = (TextView) helper.getView(R.id.tv_time);
        TextView order = (TextView) helper.getView(R.id.tv_order);
        TextView schedule = (TextView) helper.getView(R.id.tv_schedule);
        TextView msg = (TextView) helper.getView(R.id.tv_msg);
        TextView content = (TextView) helper.getView(R.id.tv_content);
        TextView tvUrgeCount = helper.getView(R.id.tv_urge_count);
        LinearLayout contentLayout = (LinearLayout) helper.getView(R.id.content_layout);

        String s = (!TextUtils.isEmpty(item.icon)) ? (item.icon.contains("http://") ||
                item.icon.contains("https://")) ? item.icon : UrlConfig.getReport_img() + item.icon
                : UrlConfig.getReport_img() + item.icon;
        ImageLoadUtils.loadImg(img, s);
        // The parsed millis feed both the today check and the formatting. Today's entries show
        // only the clock time, such as "09:05". Older ones show only the date, such as
        // "2020-01-31".
        long last_time = TimeUtils.string2Millis(item.createTime);
        // 判断是否是今天
        if (TimeUtils.isToday(last_time)) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String time1 = TimeUtils.millis2String(last_time, format);
            time.setText(time1);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time1 = TimeUtils.millis2String(last_time, sdf);
            time.setText(time1);
        }
        // These two defaults undo whatever a previous bind of this recycled view left visible. The
        // branches below then hide what their case does not use.
        contentLayout.setVisibility(View.VISIBLE);
        tvUrgeCount.setVisibility(View.GONE);
        // A titled message shows the bold title plus its content in msg. The progress line and the
        // description block are both hidden.
        if (!TextUtils.isEmpty(item.messageTitle)) {
            order.setText(SpannableStringUtils.getBuilder(mContext, item.messageTitle).setBold().create());
            msg.setText(item.messageContent);

            schedule.setVisibility(View.GONE);
            msg.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            // Untitled messages use a bold order-number label followed by prentId as the header.
            order.setText(SpannableStringUtils.getBuilder(mContext, "报事单号：")
                    .setBold()
                    .append(item.prentId).create());
            if (!TextUtils.isEmpty(item.messageTypeName)) {
                msg.setVisibility(View.GONE);
                schedule.setVisibility(View.VISIBLE);

                //报事有催办的才变红色文字
                if (item.messageType == 1) {
                    schedule.setText(SpannableStringUtils.getBuilder(mContext, item.messageTypeName).setBold().append(item.messageContent)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.red_d714)).create());

                    tvUrgeCount.setVisibility(View.VISIBLE);
                    tvUrgeCount.setText("催办" + item.urgePushCount + "次");

                } else {
                    schedule.setText(SpannableStringUtils.getBuilder(mContext, item.messageTypeName).setBold().append(item.messageContent).create());

                }
            } else {
                // Without a type name, the row falls back to the same plain-message layout as the
                // titled case, but it keeps the order-number header.
                msg.setText(item.messageContent);
                schedule.setVisibility(View.GONE);
                msg.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }
        // The description is always written, even when its enclosing layout was hidden above.
        content.setText(item.description);

        // An isRead of 0 gives full opacity. Any other value dims the whole row to half opacity.
        if (item.isRead == 0) {//未读
            helper.getView(R.id.ll_rootView).setAlpha(1f);
        } else {//已读
            helper.getView(R.id.ll_rootView).setAlpha(0.5f);
        }

    }
}
