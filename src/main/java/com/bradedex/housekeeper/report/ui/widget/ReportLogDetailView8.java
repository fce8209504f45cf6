/*
 * Custom frame that pairs a title with a ReportVideoMsgView. setData sets the title, and
 * setVideoMsgData passes the message to the embedded view. clearVideoMsgView and stopAnim act on
 * that embedded view, while videoMsgPause and videoMsgRelease call static MediaPlayerManager
 * methods that are not bound to this instance.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;

/**
 * 小票展示类型，视频
 **/
public class ReportLogDetailView8 extends FrameLayout{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_msg_view)
    ReportVideoMsgView videoMsgView;

    public ReportLogDetailView8(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailView8(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportLogDetailView8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_log_details8,null);
        ButterKnife.bind(this,view);
        addView(view);
    }

    public void setData(String title){
        tvTitle.setText(title);
    }

    public void setVideoMsgData(ReportMsgBean data){
        // A null message is ignored. videoMsgView is also checked because it becomes null once the
        // bindings are cleared, and this check avoids a crash in that case.
        if(data!= null && videoMsgView != null){
            videoMsgView.setData(data);
        }
    }

    public void clearVideoMsgView(){
        // Unlike setVideoMsgData, this has no null check, so it must not be called after the
        // bindings are cleared.
        videoMsgView.clearData();
    }

    public void videoMsgPause(){
        // A static call on MediaPlayerManager, not on videoMsgView, so its effect does not depend
        // on which instance calls it.
        MediaPlayerManager.pause();
    }

    public void stopAnim(){
        videoMsgView.stopAnim();
    }

    public void videoMsgRelease(){
        MediaPlayerManager.release();
    }
}
