/*
 * Shows a labelled slot for audio files: a title, a required marker, a file-count hint, and a
 * ReportFileAudioView that does the picking. Limits, picker types, the activity and activity
 * results are passed straight to the inner view, and getFile reads its files back. The
 * NodeActionBean is only stored so the caller can read it back.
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

public class NodeAudioView extends FrameLayout {
    @BindView(R.id.file_view)
    ReportFileAudioView fileView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    private NodeActionBean bean;

    public NodeAudioView(Context context) {
        super(context);
        initView();
    }

    public NodeAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so it is bound first and then added to this FrameLayout by
        // hand.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view_audio, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return this.bean;
    }

    public List<EssFile> getFile() {
        return fileView.getFile();
    }

    public void setActivity(FragmentActivity activity) {
        fileView.setActivity(activity);
    }

    public void setData(String title, boolean required) {
        tvTitle.setText(title);
        if (required) {
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }
    }

    /**
     * The minimum appears only when minNum is above zero and the field is required. For example,
     * max 5 and min 2 shows both numbers, while min 0, or min 2 on an optional field, shows only
     * the maximum.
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
     * Changes only the inner view's limit; the hint text is set separately through setTvContent.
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
