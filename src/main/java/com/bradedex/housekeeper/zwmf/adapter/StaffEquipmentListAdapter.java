/*
 * The staff member's equipment and consumables in hand (StaffEquipmentListFragment): name, type,
 * code or count, return date, with the scrap / return / borrow-on / lost buttons reported through
 * xxInterFace by row position (none on a scrapped row).
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.StaffEquBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StaffEquipmentListAdapter extends RecyclerArrayAdapter<StaffEquBean.DataBean.ListBean> {

    public interface xxInterFace {
        void onScrap(int position);

        void onReturn(int position);

        void onBorrow(int position);

        void onLost(int position);
    }

    private xxInterFace listener;

    public StaffEquipmentListAdapter(Context context) {
        super(context);
    }

    public void xxInterfaceListener(xxInterFace listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StaffEquipmentHolder(parent);
    }

    public class StaffEquipmentHolder extends BaseViewHolder<StaffEquBean.DataBean.ListBean> {

        public StaffEquipmentHolder(ViewGroup parent) {
            super(parent, R.layout.item_staff_equipment_list);
            itemView.findViewById(R.id.tv_scrap).setOnClickListener(v -> listener.onScrap(getDataPosition()));
            itemView.findViewById(R.id.tv_return).setOnClickListener(v -> listener.onReturn(getDataPosition()));
            itemView.findViewById(R.id.tv_borrow).setOnClickListener(v -> listener.onBorrow(getDataPosition()));
            itemView.findViewById(R.id.tv_lost).setOnClickListener(v -> listener.onLost(getDataPosition()));
        }

        @Override
        public void setData(StaffEquBean.DataBean.ListBean item) {
            super.setData(item);
            boolean equipment = item.getType() == 0;
            text(R.id.tv_name).setText(item.getName());
            text(R.id.tv_system).setText(equipment ? item.getSystemName() + " - " + item.getCategoryName() : item.getCategoryName());
            text(R.id.tv_code).setText(equipment ? "设备编码：" + item.getCode() : "数量：" + item.getActualNum());
            text(R.id.tv_return_date).setText("归还日期：" + (item.getReturnTime() == null ? "" : item.getReturnTime()));
            // Consumables are used up, not lent on or lost.
            itemView.findViewById(R.id.tv_borrow).setVisibility(equipment ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.tv_lost).setVisibility(equipment ? View.VISIBLE : View.GONE);
            // A lost (3) or scrapped (4) row of 报废设备 is no longer held: it offers no action.
            ((View) itemView.findViewById(R.id.tv_scrap).getParent()).setVisibility(item.getApplicationType() == 3 || item.getApplicationType() == 4 ? View.GONE : View.VISIBLE);
        }

        private TextView text(int id) {
            return itemView.findViewById(id);
        }
    }
}
