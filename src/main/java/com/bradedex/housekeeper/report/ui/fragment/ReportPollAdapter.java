/*
 * Renders PollBean orders as timeline cards in a RecyclerArrayAdapter and forwards taps on each
 * card's action buttons to one listener. OnCreateViewHolder gives every row a StorageOrderHolder.
 * Its setData fills the badges and text, formats the start, deadline and current times, and
 * colours the timeline by processing status and deadline. It then builds one button for each entry
 * in item.buttons. Button clicks go to btnClickInterFace, so setOnBtnClickInterfaceListener must
 * be called before a button is tapped. The Context passed in is kept for resource lookups and for
 * creating the buttons.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.PollBean;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MaginUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.sbxj.utils.ScreenUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportPollAdapter extends RecyclerArrayAdapter<PollBean> {
    /**
     * Holders use this context through the enclosing adapter to load colours and drawables and to
     * create button views.
     */
    private Context context;

    public ReportPollAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type shares one holder class and the item_poll layout.
        return new StorageOrderHolder(parent);
    }

    /**
     * Declared as a non-static inner class, so setData can read the adapter's context and
     * btnClickInterFace.
     */
    public class StorageOrderHolder extends BaseViewHolder<PollBean> {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.iv_hurry)
        ImageView ivHurry;
        @BindView(R.id.img_cui)
        ImageView imgCui;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.take_dan_iv)
        ImageView takeDanIv;
        @BindView(R.id.status_img)
        ImageView statusImg;
        @BindView(R.id.tv_matter_type)
        SuperTextView tvMatterType;
        @BindView(R.id.tv_matter_no)
        SuperTextView tvMatterNo;
        @BindView(R.id.tv_matter_class)
        SuperTextView tvMatterClass;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.line_center)
        View lineCenter;
        @BindView(R.id.circle_center)
        View circleCenter;
        @BindView(R.id.tv_forecast_time)
        TextView tvForecastTime;
        @BindView(R.id.tv_now_time)
        TextView tvNowTime;
        @BindView(R.id.ll_now)
        LinearLayout llNow;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.tv_room_num)
        TextView tvRoomNum;

        public StorageOrderHolder(ViewGroup parent) {
            super(parent, R.layout.item_poll);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The check is posted because getLineCount is only known after layout. Single-line text is
         * aligned to the end and wrapped text to the start.
         */
        public void setTextViewGravity(TextView tv) {
            tv.post(new Runnable() {
                @Override
                public void run() {
                    if (tv.getLineCount() > 1) {
                        tv.setGravity(GravityCompat.START);
                    } else {
                        tv.setGravity(GravityCompat.END);
                    }
                }
            });

        }

        @Override
        public void setData(final PollBean item) {
            super.setData(item);
            // Only the first data row shows the top connector line. Holders are recycled, so the
            // else branch must hide the line again.
            if (getDataPosition() == 0) {
                lineTop.setVisibility(View.VISIBLE);
            } else {
                lineTop.setVisibility(View.GONE);
            }
            // A sourceId of 0 picks the first origin label, and any other value picks the second.
            if (item.sourceId == 0) {
                orderType.setText("业主报事");
            } else {
                orderType.setText("自查报事");
            }
            if (!TextUtils.isEmpty(item.vipLevelName)) {
                tvVip.setVisibility(View.VISIBLE);
                // The level name is prefixed with "V", so a vipLevelName of "3" shows "V3".
                tvVip.setText("V" + item.vipLevelName);
            } else {
                tvVip.setVisibility(View.GONE);
            }
            // The urgent icon shows only for urgentLevel 1 or 2; any other value, including 0,
            // hides it.
            if (item.urgentLevel == 1 || item.urgentLevel == 2) {
                ivHurry.setVisibility(View.VISIBLE);
            } else {
                ivHurry.setVisibility(View.GONE);
            }
            if (item.urgeIconView == 0) {
                imgCui.setVisibility(View.GONE);
            } else {
                imgCui.setVisibility(View.VISIBLE);
            }
            tvMatterNo.setRightString(item.parentId);
            tvMatterClass.setRightString(item.flowName);
            if (!TextUtils.isEmpty(item.room)) {
                tvRoomNum.setText(item.room);
                tvRoomNum.setVisibility(View.VISIBLE);
            } else {
                tvRoomNum.setVisibility(View.GONE);
            }
            tvContent.setText(item.issueNote);
            // Both views are realigned after their text is set, so the posted line count reflects
            // the new text.
            setTextViewGravity(tvContent);
            setTextViewGravity(tvRoomNum);
            try {
                SimpleDateFormat sdf;
                // This pattern puts the date on the first line and the time on the second,
                // matching the two-line time labels.
                sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm", Locale.CHINA);
                String nowTime = sdf.format(new Date());
                // finishTimeLimit and foundTime are parsed as yyyy-MM-dd HH:mm:ss. If either
                // fails, the ParseException skips the rest of this block, so the time texts and
                // timeline colours keep whatever this recycled holder last showed.
                String forecastTime = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.finishTimeLimit));
                String startTime = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.foundTime));
                tvStartTime.setText(startTime);
                tvForecastTime.setText(forecastTime);
                tvNowTime.setText(nowTime);
                // Both values are epoch milliseconds and feed the deadline comparison below.
                long now = TimeUtils.string2Millis(TimeUtils.getNowString());
                long endtime = TimeUtils.string2Millis(item.finishTimeLimit);
                llNow.setVisibility(View.VISIBLE);
                // The overdue text shows unless isOvertime is exactly "0".
                if (item.isOvertime.equals("0")) {
                    orderStatus.setVisibility(View.GONE);
                } else {
                    orderStatus.setVisibility(View.VISIBLE);
                    orderStatus.setText("已逾期");
                }
                //已处理，不显示
                if (item.processStatus >= 4) {
                    llNow.setVisibility(View.GONE);
                    lineCenter.setBackgroundColor(ContextCompat.getColor(context, R.color.red_d714));
                    circleCenter.setBackground(ContextCompat.getDrawable(context, R.drawable.red_poll_circle));
                } else if (now < endtime) {
                    llNow.setVisibility(View.GONE);
                    lineCenter.setBackgroundColor(Color.parseColor("#e0e0e3"));
                    circleCenter.setBackground(ContextCompat.getDrawable(context, R.drawable.e0_circle));
                } else {
                    llNow.setVisibility(View.VISIBLE);
                    lineCenter.setBackgroundColor(ContextCompat.getColor(context, R.color.red_d714));
                    circleCenter.setBackground(ContextCompat.getDrawable(context, R.drawable.red_poll_circle));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Buttons are rebuilt on every bind, so a recycled holder's old buttons are removed
            // first. When ListUtils.isEmpty reports the list empty, the row stays empty.
            llBtn.removeAllViews();
            if (!ListUtils.isEmpty(item.buttons)) {
                for (int i = 0; i < item.buttons.size(); i++) {
                    final PollBean.ButtonsBean button = item.buttons.get(i);
                    TextView childBtn = new TextView(context);
                    // Each button is half of the screen width minus 72dp wide and 40dp tall. For
                    // example, on a 1080px screen at density 3: (1080 - 216) / 2 = 432px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 72)) / 2, DisplayUtil.dip2px(context, 40));
                    childBtn.setLayoutParams(params);
                    childBtn.setGravity(Gravity.CENTER);
                    childBtn.setText(button.actionPsdName);
                    // A lone button gets granb_bg with white text. With several buttons, the first
                    // gets assignment_bg with gray_64 text and the rest get granb_bg with white
                    // text.
                    if (item.buttons.size() == 1) {
                        childBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.granb_bg));
                        childBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else if (i == 0) {
                        childBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.assignment_bg));
                        childBtn.setTextColor(ContextCompat.getColor(context, R.color.gray_64));
                    } else {
                        childBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.granb_bg));
                        childBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                    // Only the first of several buttons gets a 12dp end margin, which spaces it
                    // from the next one. Every other button has its margins reset to zero.
                    if (i == 0 && item.buttons.size() > 1) {
                        MaginUtils.setMargins(childBtn, 0, 0, DisplayUtil.dip2px(context, 12), 0);
                    } else {
                        MaginUtils.setMargins(childBtn, 0, 0, 0, 0);
                    }
                    // The listener captures this bind's button and item, so each new button
                    // reports its own action and order.
                    childBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // btnClickInterFace is read when the button is clicked, not when the
                            // row is bound, so a listener set after binding still receives the
                            // click.
                            btnClickInterFace.btnClick(button.actionPsdName, button.actionPsdId, item.orderId, item.nowNodeId);
                        }
                    });
                    llBtn.addView(childBtn);
                }

            }

        }
    }

    /**
     * One listener serves all rows and is set through setOnBtnClickInterfaceListener.
     */
    private BtnClickInterFace btnClickInterFace;

    public void setOnBtnClickInterfaceListener(BtnClickInterFace btnClickInterFace) {
        this.btnClickInterFace = btnClickInterFace;
    }

    public interface BtnClickInterFace {
        void btnClick(String actionPsdName, String actionPsdId, String orderId, String nowNodeId);
    }
}
