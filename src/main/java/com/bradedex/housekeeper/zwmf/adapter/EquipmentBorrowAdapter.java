/*
 * Lists depot groups, each row showing a title and a nested vertical list of that group's items
 * through its own EquipmentBorrowItemAdapter. An item event from a nested list reaches the outer
 * listener as the item index plus the group's position, so the caller can tell which item in which
 * group was acted on. The outer listener is optional and can be set at any time.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ECBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EquipmentBorrowAdapter extends RecyclerArrayAdapter<ECBean> {

    private Context context;
    /**
     * Every holder's nested callback reads this field at event time, so setting it after rows
     * exist still takes effect.
     */
    private xxInterFace xxInterfaceListener;

    public EquipmentBorrowAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentBorrowHolder(parent);
    }

    public void xxInterfaceListener(xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    public class EquipmentBorrowHolder extends BaseViewHolder<ECBean> {

        @BindView(R.id.tv_depot_name)
        TextView tvDepotName;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        EquipmentBorrowItemAdapter adapter;

        public EquipmentBorrowHolder(ViewGroup parent) {
            super(parent, R.layout.item_equipment_borrow);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(OrientationHelper.VERTICAL);

            recyclerView.setLayoutManager(manager);

            // Turning off nested scrolling lets the outer list handle scroll gestures for the
            // inner list.
            recyclerView.setNestedScrollingEnabled(false);

            // Each holder creates one nested adapter in its constructor and reuses it across
            // binds.
            adapter = new EquipmentBorrowItemAdapter(context);
            recyclerView.setAdapter(adapter);
            // Forward item events from the nested list together with this group's position
            adapter.xxInterfaceListener(new EquipmentBorrowItemAdapter.xxInterFace() {
                @Override
                public void xx(int index) {
                    // getDataPosition is read when the event fires, so it reflects the group
                    // currently bound to this holder.
                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.xx(index, getDataPosition());
                    }
                }
            });
        }

        @Override
        public void setData(ECBean bean) {
            super.setData(bean);

            tvDepotName.setText(bean.title);
            // Clearing first stops a reused holder from keeping the previous group's items
            // alongside the new ones.
            adapter.clear();
            adapter.addAll(bean.listBeans);
        }

    }

    /**
     * index is the item's place within a group's nested list; position is the group's place in
     * this adapter.
     */
    public interface xxInterFace {
        void xx(int index, int position);
    }

}
