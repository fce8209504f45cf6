/*
 * A video attachment form row that adds a title, a required mark and a limit hint around a
 * ReportFileVideoView. Selection, the maximum count, the media type and activity results are all
 * forwarded to that inner view, and getFile returns its current list. The host must route
 * onActivityResult here so that picked media reach the inner view.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * description:  视频上报
 */
public class NodeVideoView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.file_view)
    ReportFileVideoView fileView;


    private NodeActionBean bean;


    public NodeVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NodeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view7, null);
        ButterKnife.bind(this, view);
        addView(view);

    }

    /**
     * Returns whatever the inner view holds, with no filtering here.
     */
    public List<LocalMedia> getFile() {
        return fileView.getFile();
    }

    /*设置activity*/
    public void setActivity(FragmentActivity activity) {
        // Forwarded to the inner view. It presumably needs the activity to start pickers, so call
        // it before the user can tap.
        fileView.setActivity(activity);
    }

    public void setData(String title, boolean isMust) {
        this.tvTitle.setText(title);
        if (isMust) {
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * Only the label text is changed here. For num 9, minNum 1 and isRadio true it shows
     * "（最多9个文件,最少1个文件）". If isRadio is false or minNum is 0, only the maximum is shown.
     */
    public void setTvContent(int num, int minNum, boolean isRadio) {
        if (minNum > 0) {
            if (isRadio) {
                tvContent.setText("（最多" + num + "个文件,最少" + minNum + "个文件）");
            } else {
                tvContent.setText("（最多" + num + "个文件）");
            }
        } else {
            tvContent.setText("（最多" + num + "个文件）");
        }
    }

    /**
     * Sets the real limit on the inner view. It is kept separate from setTvContent, so pass the
     * same number to both.
     */
    public void setMaxNum(int num) {
        fileView.setMaxNum(num);
    }

    public void setPicType(int type) {
        fileView.setPicType(type);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fileView.onActivityResult( requestCode, resultCode, data);
    }
}
