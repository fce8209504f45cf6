/*
 * Shows a labelled slot for document files: a title, a required marker, a file-count hint, and a
 * ReportFileDocView that does the picking. Limits, picker types, the activity and activity results
 * go straight to the inner view, and getFile reads its files back. The NodeActionBean is only kept
 * so the caller can read it back.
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

import com.ess.filepicker.model.EssFile;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;

public class NodeDocView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.file_view)
    ReportFileDocView fileView;
    private NodeActionBean bean;

    public NodeDocView(Context context) {
        super(context);
        initView();
    }

    public NodeDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so it is bound first and then added to this FrameLayout by
        // hand.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view_doc, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public List<EssFile> getFile() {
        return fileView.getFile();
    }

    public void setActivity(FragmentActivity activity) {
        fileView.setActivity(activity);
    }

    /**
     * 设置标题，并按是否必填显示必填标记
     */
    public void setData(String title, boolean required) {
        tvTitle.setText(title);
        if (required) {
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }
    }

    public void setBean(NodeActionBean bean){
        this.bean = bean;
    }

    public NodeActionBean getBean(){
        return this.bean;
    }

    /**
     * The minimum shows only when minNum is above zero and the field is required. For example, max
     * 3 and min 1 shows both, while min 0, or min 1 on an optional field, shows the maximum alone.
     */
    public void setTvContent(int maxNum, int minNum, boolean required) {
        if(minNum>0){
            if(required){
                tvContent.setText("（最多" + maxNum + "个文件,最少" + minNum + "个文件）");
            }else{
                tvContent.setText("（最多" + maxNum + "个文件）");
            }
        }else{
            tvContent.setText("（最多" + maxNum + "个文件）");
        }

    }

    /**
     * Only the inner view's limit changes; the hint text comes from setTvContent.
     */
    public void setMaxNum(int num) {
        fileView.setMaxNum(num);
    }

    public void setPicType(String... param) {
        fileView.setPicType(param);
    }

    /**
     * The host activity has to forward its results here for the inner file view to see them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fileView.onActivityResult(requestCode, resultCode, data);
    }
}
