/*
 * A file attachment field for a report node that wraps ReportFileView beneath a title, a required
 * marker and a limit label. Limits, picture type, host activity and activity results are passed
 * straight to the file view, and getFile returns its current list.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.content.Intent;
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

public class NodePicView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.file_view)
    ReportFileView fileView;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;

    private NodeActionBean bean;

    public NodePicView(Context context) {
        super(context);
        initView();
    }

    public NodePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view5, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    public List<LocalMedia> getFile() {
        return fileView.getFile();
    }

    public void setActivity(FragmentActivity activity) {
        fileView.setActivity(activity);
    }

    public void setData(String title, boolean isRequired) {
        tvTitle.setText(title);
        if (isRequired) {//必填
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }
    }

    /**
     * The minimum appears only when minNum is positive and the field is required. (9, 1, true)
     * shows both limits, while (9, 1, false) and (9, 0, true) show only the maximum of 9. This
     * label is text only, because the limit the file view applies comes from setMaxNum, so both
     * calls should get the same maximum.
     */
    public void setTvContent(int maxNum, int minNum, boolean isRequired) {
        if (minNum > 0) {
            if (isRequired) {
                tvContent.setText("（最多" + maxNum + "个文件,最少" + minNum + "个文件）");
            } else {
                tvContent.setText("（最多" + maxNum + "个文件）");
            }
        } else {
            tvContent.setText("（最多" + maxNum + "个文件）");
        }
    }

    public void setMaxNum(int maxNum) {
        fileView.setMaxNum(maxNum);
    }

    public void setPicType(int type) {
        fileView.setPicType(type);
    }

    /**
     * A view receives no activity results on its own, so the host must call this for picked files
     * to reach the file view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fileView.onActivityResult(requestCode, resultCode, data);
    }
}
