/*
 * The equipment and consumables of one of the staff member's applications (StaffApplyDetailActivity):
 * name, type, code or count, in the depot's application row (item_depot_apply_detail_equipment_info).
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StaffApplyDetailAdapter extends RecyclerArrayAdapter<DepotApplyDetailBean.DataBean.ListBean> {

    public StaffApplyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StaffApplyDetailHolder(parent);
    }

    public class StaffApplyDetailHolder extends BaseViewHolder<DepotApplyDetailBean.DataBean.ListBean> {

        public StaffApplyDetailHolder(ViewGroup parent) {
            super(parent, R.layout.item_depot_apply_detail_equipment_info);
        }

        @Override
        public void setData(DepotApplyDetailBean.DataBean.ListBean item) {
            super.setData(item);
            text(R.id.tv_name).setText(item.getName());
            text(R.id.tv_model).setText(item.getFormateModel());
            text(R.id.tv_projectName).setText(item.getStorehouseName());
            text(R.id.tv_code).setText(item.getCode());
            text(R.id.tv_price).setText("￥" + item.getSalesPrice());
            text(R.id.tv_num).setText("" + (item.getStatus() == 1 ? item.getActualNum() : item.getApplicationNum()));
            boolean equipment = item.getType() == 0;
            text(R.id.tv_type_name).setText(equipment ? "设备类型" : "耗材类型");
            text(R.id.tv_system).setText(equipment ? item.getSystemName() + " - " + item.getCategoryName() : item.getCategoryName());
            itemView.findViewById(R.id.ll_code).setVisibility(equipment ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.ll_num).setVisibility(equipment ? View.GONE : View.VISIBLE);
        }

        private TextView text(int id) {
            return itemView.findViewById(id);
        }
    }
}
