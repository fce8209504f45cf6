/*
 * Builds the top of a report detail page: the report number, description, image files, voice
 * messages and status badges. The remaining fields are handed to an embedded ReportDetailTvView.
 * setData decides the badge icons itself and forwards everything else, and the type, address and
 * appointment setters also just delegate to that child. The voice row stays hidden until
 * setVideoMsgData supplies a non-empty list. The media-control methods work through static
 * MediaPlayerManager calls.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;

import java.util.List;

/**
 * 报事详情头部
 */
public class ReportDetailHeadView extends FrameLayout {
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.detail_head_tv)
    ReportDetailTvView detailTvView;
    @BindView(R.id.video_msg_view)
    ReportVideoMsgView videoMsgView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.multi_img)
    MutilFileView multiImg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_hurry)
    ImageView ivHurry;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.img_cui)
    ImageView imgCui;

    public ReportDetailHeadView(Context context) {
        super(context);
        initView();
    }

    public ReportDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_detail_head,null);
        ButterKnife.bind(this,view);
        addView(view);
        // The voice row starts hidden so an empty row never shows before data arrives.
        llMsg.setVisibility(GONE);

    }

    public void setImgActivity(FragmentActivity fragmentActivity){
        multiImg.setActivity(fragmentActivity);

    }
    /**
     * 编号
     * @param numberTvData
     */
    public void setNumberTvData(String numberTvData){
        // Puts a fixed label in front of the number, so "R001" is shown as that label followed by
        // R001. This setter and the ones after it use their fields without null checks, so they
        // must not run after unbind.
        numberTv.setText("报事编号："+numberTvData);
    }

    /**
     * 描述
     * @param contentTvData
     */
    public void setContentTvData(String contentTvData){
        tvContent.setText(contentTvData);
    }

    /**
     * 基本信息，加急标志只用于头部显示，不传给详情视图
     */
    public void setData(String appointmentTime, int urgent, int reportState, String type,String code, int piecework, String unit,
                        String reportCode, String contactName, String phone, String notifyTime, String bussId,int state,int subState,boolean isAppointment,boolean isOverTime, String flowCode, String residentVipLevel, int counterUrgeCount,
                        boolean isNewRefund, ReportDetailInfoBean.DataBean.PaidOrderInfoBean paidOrderInfoBean,boolean isAssign) {
        //是否加急
        if (urgent == 1 ||urgent == 2){
            // Urgent values 1 and 2 both show the hurry icon; 0 or any other value hides it.
            ivHurry.setVisibility(VISIBLE);
        }else {
            ivHurry.setVisibility(GONE);
        }

        //是否是vip用户
        if(!TextUtils.isEmpty(residentVipLevel)){
            tvVip.setVisibility(VISIBLE);
            // A non-empty level is shown with a V in front, so "2" becomes "V2"; a null or empty
            // level hides the badge.
            tvVip.setText("V"+residentVipLevel);
        }else {
            tvVip.setVisibility(GONE);
        }
        // Any count other than zero shows the urge icon, including a negative one; only zero hides
        // it.
        if (counterUrgeCount == 0){
            imgCui.setVisibility(GONE);
        }else {
            imgCui.setVisibility(VISIBLE);
        }

        // urgent, residentVipLevel and counterUrgeCount are used above and are not passed on.
        // Every other argument goes to the child in the same order.
        detailTvView.setData(appointmentTime,reportState, type,code,piecework,unit,reportCode,contactName,phone,notifyTime,bussId,state,subState,isAppointment,isOverTime,flowCode,isNewRefund,paidOrderInfoBean,isAssign);
    }
    /**
     * 报事类型
     * @param typeViewData
     */
    public void setTypeViewData(String typeViewData){
        detailTvView.setTypeViewData(typeViewData);
    }

    /**
     * 报事类型 设置名字和报事类型id
     * @param typeName
     * @param typeViewDataId
     */
    public void setTypeViewDataId(String typeName,String typeViewDataId){
        detailTvView.setTypeViewDataId(typeName,typeViewDataId);
    }

    /**
     * 设置地址
     * @param unitViewData
     */
    public void setUnitView(String unitViewData){
        detailTvView.setUnitView(unitViewData);
    }

    /**
     * 设置预约时间
     * @param appointmentViewData
     */
    public void setAppointmentView(String appointmentViewData){
        detailTvView.setAppointmentView(appointmentViewData);
    }

    /**
     * 设置图片信息
     * @param data
     */
    public void setImgData(List<OrderListBean.RowsBean.FlowFilesBean> data){
        multiImg.setFile(data);
    }


    /**
     * 设置语音信息
     * @param data
     */
    public void setVideoMsgData(ReportMsgBean data){
        // A null message leaves both the voice view and the row's visibility as they were.
        if (data == null || videoMsgView == null){
            return;
        }
        videoMsgView.setData(data);
        // Visibility follows the list the voice view holds after setData, so the row hides when
        // that list ends up empty.
        if (ListUtils.isEmpty(videoMsgView.getData())){
            llMsg.setVisibility(GONE);
        }else {
            llMsg.setVisibility(VISIBLE);
        }

    }

    /**
     * 清除语音数据
     */
    public void clearVideoMsgView(){
        // Only the voice view's data is cleared, and llMsg keeps its current visibility.
        videoMsgView.clearData();
    }

    public ReportDetailTvView getDetailTvView() {
        return detailTvView;
    }

    /**
     * 停止播放动画
     */
    public void stopAnim(){
        videoMsgView.stopAnim();
    }

    /**
     * 释放媒体播放器
     */
    public void videoMsgRelease(){
        // These are static calls on MediaPlayerManager and do not go through this view's
        // videoMsgView.
        MediaPlayerManager.release();
    }

    /**
     * 暂停音频播放
     */
    public void videoMsgPause(){
        MediaPlayerManager.pause();
    }
}
