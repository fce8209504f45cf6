/*
 * Shows equipment entries in a recycler list, each row with name, price, count, category, model
 * and a selectable check icon. The adapter creates one ChooseEquipmentHolder per row, and the
 * holder's setData fills the views from a ChooseListBean.DataBean and attaches two click handlers.
 * Tapping the icon flips the item's choose flag in place, redraws the whole list, then passes the
 * row's data position to the xxInterFace listener. Tapping the depot text passes the position to
 * the ChooseDepotInterFace listener. Both listeners are optional and read only when a tap happens,
 * so they can be set before or after rows are bound.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ChooseListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseEquipmentAdapter extends RecyclerArrayAdapter<ChooseListBean.DataBean> {

    private Context context;
    /**
     * Receives the row position when the depot text is tapped; while it is null those taps do
     * nothing.
     */
    private ChooseDepotInterFace   chooseDepotInterFace;
    private xxInterFace   xxInterfaceListener;

    public ChooseEquipmentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Can be called after rows are bound, because the click handlers read this field when the tap
     * happens, not when the row is bound.
     */
    public void setChooseDepotInterFaceListener(ChooseDepotInterFace   chooseDepotInterFace) {
        this.chooseDepotInterFace =   chooseDepotInterFace;
    }

    @Override
    public ChooseEquipmentHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseEquipmentHolder(parent);
    }

    public void xxInterfaceListener(xxInterFace xxInterFace) {
        this.xxInterfaceListener = xxInterFace;
    }

    public class ChooseEquipmentHolder extends BaseViewHolder<ChooseListBean.DataBean> {
        @BindView(R.id.tv_price)
        TextView    tvPrice;
        @BindView(R.id.tv_num)
        TextView    tvNum;
        @BindView(R.id.tv_system)
        TextView    tvSystem;
        @BindView(R.id.tv_model)
        TextView    tvModel;
        @BindView(R.id.tv_choose_depot)
        TextView    tvChooseDepot;
        @BindView(R.id.tv_name)
        TextView    tvName;
        @BindView(R.id.img_choose)
        ImageView imgChoose;

        public ChooseEquipmentHolder(ViewGroup parent) {
            super(parent, R.layout.item_choose_equipment_info);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(final ChooseListBean.DataBean item) {
            super.setData(item);
            tvName.setText(item.getName());
            // A null or empty sales price shows as "￥0.00"; otherwise the string is shown as
            // given, so "12.5" becomes "￥12.5" with no reformatting.
            if (item.getSalesPrice()!=null&&!"".equals(item.getSalesPrice())) {
                tvPrice.setText("￥" + item.getSalesPrice());
            }else {
                tvPrice.setText("￥0.00");
            }
            // Concatenating with an empty string turns the count into text, so the CharSequence
            // overload of setText is used whatever type getNum returns.
            tvNum.setText(item.getNum() + "");
            tvSystem.setText(item.getCategoryName());
            tvModel.setText(item.getFormateModel());
            // Both branches set an icon, so a recycled holder never keeps the check state of the
            // row it showed before.
            if (item.isChoose()) {
                imgChoose.setImageResource(R.mipmap.choose_s_icon);
            } else {
                imgChoose.setImageResource(R.mipmap.choose_s_icon_no);
            }
            imgChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is changed on the bean itself, so the selection lives in the
                    // adapter's data and survives scrolling. notifyDataSetChanged rebinds every
                    // row so the icon matches. getDataPosition gives the index into the data list.
                    item.setChoose(!item.isChoose());
                    final int pos = getDataPosition();
                    notifyDataSetChanged();
                    if (xxInterfaceListener!=null) {
                        xxInterfaceListener.xx(pos);
                    }
                }
            });
            tvChooseDepot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chooseDepotInterFace!=null) {
                        chooseDepotInterFace.chooseDepot(getDataPosition());
                    }
                }
            });
        }
    }

    public interface ChooseDepotInterFace {
        void chooseDepot(int pos);
    }

    public interface xxInterFace {
        void xx(int pos);
    }
}
