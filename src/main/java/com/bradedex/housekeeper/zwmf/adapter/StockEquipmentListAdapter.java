/*
 * Lists depot equipment in a RecyclerView. The adapter builds an EquipmentListHolder per row from
 * item_stock_equipment, and ButterKnife binds its views. setData then copies the name, price,
 * code, the system and category pair, and the model text from the bean into those views.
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
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StockEquipmentListAdapter extends RecyclerArrayAdapter<DepotEquipmentListBean.DataBean.ListBean> {
    private Context context;

    public StockEquipmentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentListHolder(parent);
    }

    public class EquipmentListHolder extends BaseViewHolder<DepotEquipmentListBean.DataBean.ListBean> {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.ll_no)
        LinearLayout llNo;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_system)
        TextView tvSystem;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.line_bottom)
        View lineBottom;

        public EquipmentListHolder(ViewGroup parent) {
            // super inflates the row into itemView, which must exist before bind looks up the
            // @BindView fields.
            super(parent, R.layout.item_stock_equipment);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DepotEquipmentListBean.DataBean.ListBean listBean) {
            super.setData(listBean);
            tvName.setText(listBean.getName());
            // The price is shown with the yuan sign in front, so a salesPrice of 12.5 gives
            // "￥12.5".
            tvPrice.setText("￥" + listBean.getSalesPrice());
            tvNo.setText(listBean.getCode());
            // The system and category names are joined by a hyphen, so "A" and "B" give "A-B".
            tvSystem.setText(listBean.getSystemName() + "-" + listBean.getCategoryName());
            tvModel.setText(listBean.getFormateModel());
        }
    }
}
