/*
 * Shows a single-choice list of ChildrenBeanX items, the type nested inside
 * EquipmentNameBean.SystemManagersBean, with one title and one check icon per row. The holder
 * binds both views in its constructor. In setData it writes the item's name and picks the icon
 * from isChoose. Selection lives only in the items' choose flags, so a caller changes a flag and
 * rebinds the row to make the change visible.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EquipmentName2Adapter extends RecyclerArrayAdapter<EquipmentNameBean.SystemManagersBean.ChildrenBeanX> {
    private Context mContext;

    public EquipmentName2Adapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<EquipmentNameBean.SystemManagersBean.ChildrenBeanX> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            // Binding needs the itemView that super has just inflated, so this call must stay
            // after it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(EquipmentNameBean.SystemManagersBean.ChildrenBeanX item) {
            super.setData(item);
            tvTitle.setText(item.getName());
            // Because each bind sets one of the two icons, a recycled row always shows its current
            // item's state and never a stale one.
            if (item.isChoose()){
                img.setImageResource(R.mipmap.choose_s_icon);
            }else{
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
        }
    }
}
