/*
 * Shows depot application reviews as list rows, one DepotReviewHolder per item inflated from
 * item_depot_review. setData maps the numeric application type to a text label. The string status
 * then decides which time, reason and count rows appear and which count is shown. The holder is
 * bound through ButterKnife in its constructor and rewrites its views on each bind.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.DepotReviewListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DepotReviewAdapter extends RecyclerArrayAdapter<DepotReviewListBean.DataBean.ListBean> {

    private Context context;

    public DepotReviewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<DepotReviewListBean.DataBean.ListBean> {

        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.ll_no)
        LinearLayout llNo;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_type)
        LinearLayout llType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.ll_apply_time)
        LinearLayout llApplyTime;
        @BindView(R.id.ty_review_time)
        TextView tyReviewTime;
        @BindView(R.id.ll_review_time)
        LinearLayout llReviewTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_depot_review);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DepotReviewListBean.DataBean.ListBean bean) {
            super.setData(bean);
            tvUser.setText(bean.getApplyUser());
            tvNo.setText(bean.getCode());
            // Application type codes 0 to 5 each pick a fixed label for tvType.
            switch (bean.getApplicationType()) {
                case 0:
                    tvType.setText("借用");
                    break;
                case 1:
                    tvType.setText("领用");
                    break;
                case 2:
                    tvType.setText("归还");
                    break;
                case 3:
                    tvType.setText("遗失");
                    break;
                case 4:
                    tvType.setText("报废");
                    break;
                case 5:
                    tvType.setText("退库");
                    break;
            }
            tvApplyTime.setText(bean.getApplyTime());
            // Status is compared as a string, so "0" matches but "00" or " 0" would not. Status
            // "0" hides the review time and reason and shows the applied count. Status "2" shows
            // the audit time and the actual count. Status "3" shows the audit time, the reason and
            // the applied count.
            switch (bean.getStatus()) {
                case "0":
                    // Each case sets the visibility of both optional rows, because holders are
                    // reused and the previous bean's row state would otherwise carry over.
                    llReviewTime.setVisibility(View.GONE);
                    llContent.setVisibility(View.GONE);
                    // Concatenating with an empty string keeps a numeric count from being taken as
                    // a resource id by setText.
                    tvNum.setText("" + bean.getApplicationNum());
                    break;
                case "2":
                    llReviewTime.setVisibility(View.VISIBLE);

                    tyReviewTime.setText(bean.getAuditTime());

                    llContent.setVisibility(View.GONE);
                    tvNum.setText("" + bean.getActualNum());
                    break;
                case "3":
                    llReviewTime.setVisibility(View.VISIBLE);

                    tyReviewTime.setText(bean.getAuditTime());

                    llContent.setVisibility(View.VISIBLE);
                    tvContent.setText(bean.getReason());

                    tvNum.setText("" + bean.getApplicationNum());
                    break;
            }

        }
    }
}
