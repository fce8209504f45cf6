/*
 * A read-only detail row of a log entry: a title, a "required" marker and the entry's attached
 * files, shown by a MutilDocView. The layout is inflated and bound in every constructor, so
 * setActivity and setData can write straight to the bound children. setActivity forwards the host
 * activity to the file view, and setData fills the row.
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

public class ReprotLogDetailView10 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.extension_img)
    MutilDocView extensionImg;

    public ReprotLogDetailView10(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReprotLogDetailView10(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReprotLogDetailView10(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated without a parent, bound to the fields, and added as the single child.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_reprot_log_detail_view10, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Passes the host activity on to the file view unchanged.
     */
    public void setActivity(FragmentActivity activity) {
        extensionImg.setActivity(activity);
    }

    /**
     * The title is set, and the file list is handed to the file view as it is. isMust shows the
     * marker or sets it to GONE, so a non-required entry leaves no empty gap where the marker
     * would be.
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
