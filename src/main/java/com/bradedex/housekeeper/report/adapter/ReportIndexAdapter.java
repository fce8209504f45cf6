/*
 * Shows report types as cells, each holding a type name and its count. Every holder sets a minimum
 * cell width of one third of the screen width left after 64 dp is removed, so three cells fit
 * across.
 */
package com.bradedex.housekeeper.report.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportIndexBean;
import com.js.photosdk.utils.LittleUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ReportIndexAdapter extends RecyclerArrayAdapter<ReportIndexBean.TypeBean> {
    private Activity context;

    public ReportIndexAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder class serves every viewType.
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends BaseViewHolder<ReportIndexBean.TypeBean> {

        @BindView(R.id.tv_property)
        TextView tvProperty;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll)
        LinearLayout ll;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_index);
            // Binding must run before ll is used below; until then the field is still null.
            ButterKnife.bind(this, itemView);
            // For example, a 1080 px screen with dip2px returning 192 gives (1080 − 192) / 3 = 296
            // px minimum width.
            int width = (LittleUtil.getScreenWidth(context) - LittleUtil.dip2px(context, 64)) / 3;
            ll.setMinimumWidth(width);

        }

        @Override
        public void setData(ReportIndexBean.TypeBean data) {
            super.setData(data);
            tvName.setText(data.typeName);
            tvProperty.setText(data.nums);

        }
    }

}
