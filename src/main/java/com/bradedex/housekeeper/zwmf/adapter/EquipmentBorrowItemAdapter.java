/*
 * Shows equipment-borrow rows, each an ECBean.ListBean, in an easyrecyclerview list, and reports
 * taps on a row's delete area to a listener. The adapter creates one EquipmentBorrowItemHolder per
 * row. The holder binds its views through ButterKnife in its constructor and fills them in
 * setData. The adapter and all its holders share the onDeleteListener field, which the holder
 * reads only at click time, so a listener set later also applies to rows already on screen.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ECBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EquipmentBorrowItemAdapter extends RecyclerArrayAdapter<ECBean.ListBean> {
    private Context                    mContext;
    /**
     * Read each time a delete area is clicked, not when a row is bound; while it is null, clicks
     * do nothing.
     */
    private xxInterFace onDeleteListener;


    public interface xxInterFace {
        void xx(int i);
    }

    public EquipmentBorrowItemAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentBorrowItemHolder(parent);
    }

    /**
     * Replaces any earlier listener, because only one is kept; passing null turns delete callbacks
     * off.
     */
    public void xxInterfaceListener(xxInterFace onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public class EquipmentBorrowItemHolder extends BaseViewHolder<ECBean.ListBean> {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_system)
        TextView tvSystem;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.tv_name)
        TextView tvName;

        public EquipmentBorrowItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_equipment_borrow_adapter_item);
            // This must run after super has inflated the layout into itemView, because the binding
            // looks up each view inside itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ECBean.ListBean garbageBean) {
            super.setData(garbageBean);

            tvName.setText(garbageBean.title );


            // A null or empty price shows a zero amount rather than a bare currency sign. Any
            // other value is appended as it stands, so "12.5" shows as "￥12.5", not as "￥12.50".
            if(garbageBean.price==null||"".equals(garbageBean.price)){

                tvPrice.setText("￥0.00");
            }else{
                tvPrice.setText("￥"+garbageBean.price );
            }


            tvNum.setText(garbageBean.num+"" );
            // Only type 0 selects the first label; every other value, whatever it is, falls to the
            // second.
            if(garbageBean.type==0){
                tvTypeName.setText("设备类型");
            }else{
                tvTypeName.setText("耗材类型");
            }

            tvSystem.setText(garbageBean.eqType );
            tvModel.setText(garbageBean.model );


            // A new listener is attached on each bind and replaces the one from the row this
            // holder showed before.
            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        // The position is looked up at click time rather than captured at bind
                        // time, so it stays correct if rows have moved since then.
                        onDeleteListener.xx(getDataPosition());
                    }
                }
            });


        }
    }

}
