/*
 * The same read-only log detail row as the other detail views, but its attachments are shown by a
 * MutilFileView. The layout is inflated and bound in every constructor, so both setters write
 * straight to the bound children. setActivity passes the host activity on, and setData fills in
 * the title, the files and the "required" marker.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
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
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;

public class ReprotLogDetailView5 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.extension_img)
    MutilFileView extensionImg;

    public ReprotLogDetailView5(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReprotLogDetailView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReprotLogDetailView5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated without a parent, bound to the fields, and attached as the only
     * child.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_reprot_log_detail_view5, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Forwards the activity to the MutilFileView child.
     */
    public void setActivity(FragmentActivity activity) {
        extensionImg.setActivity(activity);
    }

    /**
     * The files go to the file view unchanged. When isMust is false the marker is set to GONE, so
     * it takes no space in the row.
     */
    public void setData(String title, List<OrderListBean.RowsBean.FlowFilesBean> files, boolean isMust) {
        tvTitle.setText(title);
        extensionImg.setFile(files);

        if (isMust) {
            tvIsMust.setVisibility(VISIBLE);
        } else {
            tvIsMust.setVisibility(GONE);
        }
    }
}
