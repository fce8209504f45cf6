/*
 * Renders each selectable label as a text row with a check marker. The name is drawn in the darker
 * color only when isUpdate equals 1, and the marker switches between a filled drawable and a
 * transparent one according to isChecked. Both branches set color and image, so recycled rows
 * never keep a prior item's state.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.TypeListBean;

/**
 * Label adapter.
 * 标签 adapter
 */
public class ReportLabelAdapter extends BaseQuickAdapter<TypeListBean.RowsBean, BaseViewHolder> {


    /**
     * Supplies the context for the ContextCompat color lookups in convert.
     */
    private Context mContext;

    public ReportLabelAdapter(Context context) {
        super(R.layout.item_report_person_chose);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeListBean.RowsBean entity) {
        TextView content = (TextView) holder.itemView.findViewById(R.id.content);
        content.setText(entity.name);
        // Only the value 1 gets the darker text; 0 or any other value gets the lighter color.
        if (entity.isUpdate == 1) {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        } else {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

        }

        ImageView checkStatus = holder.getView(R.id.check_status);
        if (entity.isChecked) {
            checkStatus.setImageResource(R.drawable.bg_red_d7_coner30);
        } else {
            checkStatus.setImageResource(R.drawable.bg_transparent);
        }
    }
}
