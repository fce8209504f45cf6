/*
 * Shows review entries in a RecyclerView through EasyRecyclerView's array adapter.
 * OnCreateViewHolder builds one StaffReviewHolder per row, and the adapter later calls that
 * holder's setData with the bean at its position. The holder inflates item_staff_review and binds
 * its views through ButterKnife. It fills in the code, count and apply time, and maps the numeric
 * application type to a fixed label. The review-time and reason rows are shown only for the
 * statuses that carry them.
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
import com.bradedex.housekeeper.zwmf.bean.StaffReviewListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StaffReviewAdapter extends RecyclerArrayAdapter<StaffReviewListBean.DataBean.ListBean> {
    private Context context;

    public StaffReviewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder, so the list uses a single row layout.
        return new StaffReviewHolder(parent);
    }

    public class StaffReviewHolder extends BaseViewHolder<StaffReviewListBean.DataBean.ListBean> {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.tv_no)
        TextView tvNo;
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

        public StaffReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_staff_review);
            // This must run after super(...), which inflates the layout into itemView; ButterKnife
            // then looks up the @BindView fields inside that view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(StaffReviewListBean.DataBean.ListBean listBean) {
            super.setData(listBean);
            tvNo.setText(listBean.getCode());
            // Appending "" turns the count into a String, so the CharSequence overload of setText
            // is used and the value is never taken as a string resource id.
            tvNum.setText(listBean.getApplicationNum() + "");
            tvApplyTime.setText(listBean.getApplyTime());
            // Each type code from 0 to 5 selects one fixed label for tvType.
            switch (listBean.getApplicationType()){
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
            // Holders are reused for other rows, so both optional rows are hidden first, and each
            // status case then only shows what it needs.
            llReviewTime.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            // For example, status 2 shows the review-time row filled from getAuditTime, while
            // status 3 also shows the content row filled from getReason.
            switch (listBean.getStatus()){
                case 0:
                case 1:
                    llReviewTime.setVisibility(View.GONE);
                    llContent.setVisibility(View.GONE);
                    break;
                case 2:
                    llReviewTime.setVisibility(View.VISIBLE);
                    tyReviewTime.setText(listBean.getAuditTime());
                    break;
                case 3:
                    llReviewTime.setVisibility(View.VISIBLE);
                    tyReviewTime.setText(listBean.getAuditTime());
                    llContent.setVisibility(View.VISIBLE);
                    tvContent.setText(listBean.getReason());
                    break;
            }
        }
    }
}
