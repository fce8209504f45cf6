/*
 * Shows a list of equipment task records, one row per record, using the easyrecyclerview
 * RecyclerArrayAdapter. The adapter only creates DepotReviewHolder rows. Each holder inflates
 * item_equipment_task, binds its views with ButterKnife and fills them from a ListBean in setData.
 * The row decorations depend on the row's data position and the total list size, so they are
 * worked out again on every bind rather than stored.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ImaginaryLineView;
import com.bradedex.housekeeper.zwmf.bean.OmEquipmentDetailBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EquipmentTaskAdapter extends RecyclerArrayAdapter<OmEquipmentDetailBean.DataBean.ListBean> {
    private Context context;

    public EquipmentTaskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every view type gets the same holder, because viewType is ignored.
     */
    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<OmEquipmentDetailBean.DataBean.ListBean> {
        @BindView(R.id.title_line)
        ImaginaryLineView titleLine;
        @BindView(R.id.top)
        LinearLayout top;
        @BindView(R.id.red_img)
        ImageView redImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv_operateType_name)
        TextView tvOperateTypeName;
        @BindView(R.id.tv_taskCode)
        TextView tvTaskCode;
        @BindView(R.id.tv_compleTime)
        TextView tvCompleTime;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottom_line)
        ImaginaryLineView bottomLine;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.tv_matter_code)
        TextView tvMatterCode;
        @BindView(R.id.ll_matter_code)
        LinearLayout llMatterCode;
        @BindView(R.id.tv_matter_status)
        TextView tvMatterStatus;
        @BindView(R.id.ll_matter_status)
        LinearLayout llMatterStatus;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_equipment_task);
            // Binding here, once per holder, fills every @BindView field. If the layout lacks any
            // of these ids, construction fails, so setData always sees non-null views.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OmEquipmentDetailBean.DataBean.ListBean data) {
            super.setData(data);
            tvName.setText(data.getPlanName());
            tvUser.setText(data.getUser());
            tvTel.setText(data.getPhone());
            tvTaskCode.setText(data.getTaskCode());
            tvCompleTime.setText(data.getCompleTime());
            tvRemark.setText(data.getRemark());
            // The matter code and status rows appear together, and only when a matter code is
            // present. An empty or null code hides both, even when a status exists. Both branches
            // set visibility because rows are reused and would otherwise keep the previous
            // record's state.
            if (TextUtils.isEmpty(data.getMatterCode())) {
                llMatterCode.setVisibility(View.GONE);
                llMatterStatus.setVisibility(View.GONE);
            } else {
                llMatterCode.setVisibility(View.VISIBLE);
                llMatterStatus.setVisibility(View.VISIBLE);
                tvMatterCode.setText(data.getMatterCode());
                tvMatterStatus.setText(data.getMatterStatus());
            }
            // The dashed line above is hidden only on the first record, and the one below only on
            // the last. With three records, index 0 hides the title line, index 2 hides the bottom
            // line and index 1 shows both. A single record hides both.
            if (getDataPosition() == 0) {
                titleLine.setVisibility(View.GONE);
            } else {
                titleLine.setVisibility(View.VISIBLE);
            }
            if (getDataPosition() == getAllData().size()-1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
