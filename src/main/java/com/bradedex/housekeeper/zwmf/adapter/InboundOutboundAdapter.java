/*
 * Shows the stock-in and stock-out records of depot equipment as a vertical timeline list. The
 * adapter holds the record beans. OnCreateViewHolder inflates one row per record, and ButterKnife
 * fills the holder's view fields. setData then writes the record's texts, picks labels from the
 * type and operateType codes, and shows or hides the timeline connector lines. Which lines show
 * depends on the row's place in the adapter's data list, so it needs getAllData() to hold the
 * current records.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentDetailBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class InboundOutboundAdapter extends RecyclerArrayAdapter<DepotEquipmentDetailBean.DataBean.ListBean> {
    private Context context;

    public InboundOutboundAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, so viewType is ignored.
        return new InboundOutboundHolder(parent);
    }

    public class InboundOutboundHolder extends BaseViewHolder<DepotEquipmentDetailBean.DataBean.ListBean> {

        @BindView(R.id.title_line)
        ImaginaryLineView titleLine;
        @BindView(R.id.top)
        LinearLayout top;
        @BindView(R.id.red_img)
        ImageView redImg;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottom_line)
        ImaginaryLineView bottomLine;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv_operateType)
        TextView tvOperateType;
        @BindView(R.id.tv_operateType_name)
        TextView tvOperateTypeName;
        @BindView(R.id.tv_num_name)
        TextView tvNumName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_num)
        LinearLayout llNum;

        public InboundOutboundHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_inbound_outbound_records);
            // This must run after the super constructor has inflated the row, because only then
            // does itemView exist for ButterKnife to search.
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void setData(DepotEquipmentDetailBean.DataBean.ListBean data) {
            super.setData(data);

            tvTime.setText(data.getCreateTime());
            // Only type 0 counts as stock-in. Any other value, including unexpected ones, is
            // labelled as stock-out with its own colour.
            if(data.getType() == 0){
                tvType.setText("入库");
                tvType.setTextColor(Color.parseColor("#D71438"));
                tvOperateTypeName.setText("入库类型");
                tvNumName.setText("入库数量");
            }else{
                tvType.setText("出库");
                tvType.setTextColor(Color.parseColor("#7dbc5d"));
                tvOperateTypeName.setText("出库类型");
                tvNumName.setText("出库数量");
            }

            // An eType of 0 hides the whole quantity row. tvNum is still filled below, so a
            // recycled holder shows the right number when it is later bound to a record with a
            // non-zero eType.
            if(data.geteType() == 0){
                llNum.setVisibility(View.GONE);
            }else{
                llNum.setVisibility(View.VISIBLE);
            }
            // Appending "" turns the count into a String, so setText receives text rather than a
            // bare number.
            tvNum.setText(data.getOperateNum()+"");
            tvUser.setText(data.getApplyUser());
            tvTel.setText(data.getApplyPhone());

            // Codes map as follows: 0 borrow, 1 requisition, 2 return, 3 lost, 4 scrapped, 5
            // returned to depot, 10 newly added.
            switch (data.getOperateType()){
                case 0:
                    tvOperateType.setText("借用");
                    break;
                case 1:
                    tvOperateType.setText("领用");
                    break;
                case 2:
                    tvOperateType.setText("归还");
                    break;
                case 3:
                    tvOperateType.setText("遗失");
                    break;
                case 4:
                    tvOperateType.setText("报废");
                    break;
                case 5:
                    tvOperateType.setText("退库");
                    break;
                case 10:
                    tvOperateType.setText("新增");
                    break;

            }
            //竖线展示情况
            //第一个数据不展示上半段的竖线
            if (getDataPosition() == 0) {
                titleLine.setVisibility(View.GONE);
            } else {
                titleLine.setVisibility(View.VISIBLE);
            }

            //最后一个数据不展示下半段的竖线
            if (getDataPosition() == getAllData().size() - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
