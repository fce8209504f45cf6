/*
 * A file attachment form row that adds a title, a required mark and a limit hint around a
 * ReportFileZipView. Picked files are returned as EssFile items. The maximum count, allowed types
 * and activity results are forwarded to the inner view, so the host must pass onActivityResult
 * here for picks to arrive.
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

import com.ess.filepicker.model.EssFile;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;

/**
 * description:  文件上报
 */
public class NodeZipView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.file_view)
    ReportFileZipView fileView;

    private NodeActionBean bean;


    public NodeZipView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NodeZipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeZipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view_zip, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Returns the inner view's current list as it is.
     */
    public List<EssFile> getFile() {
        return fileView.getFile();
    }

    /*设置activity*/
    public void setActivity(FragmentActivity activity) {
        // Forwarded to the inner view. Call it before the user taps to pick files.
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
     * Label only. For num 5, minNum 2 and isRadio true it shows "（最多5个文件,最少2个文件）". Otherwise only
     * "（最多5个文件）" is shown.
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
     * This is the enforced limit. setTvContent only changes text, so pass the same number to both.
     */
    public void setMaxNum(int num) {
        fileView.setMaxNum(num);
    }

    /**
     * The varargs types are passed unchanged to the inner view, unlike NodeVideoView, which takes
     * a single int.
     */
    public void setPicType(String... types) {
        fileView.setPicType(types);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fileView.onActivityResult( requestCode, resultCode, data);
    }
}
