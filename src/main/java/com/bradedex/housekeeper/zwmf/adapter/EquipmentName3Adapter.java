/*
 * Shows a single-choice list of ChildrenBean items, the type nested inside
 * EquipmentNameBean.SystemManagersBean.ChildrenBeanX. Each row has a title and a check icon. The
 * holder binds its views once in its constructor and refreshes both in setData from getName and
 * isChoose. The adapter holds no chosen index: the items' choose flags are the only selection
 * state, so showing a new choice means updating those flags and binding the rows again.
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

public class EquipmentName3Adapter extends RecyclerArrayAdapter<EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean> {
    private Context mContext;

    public EquipmentName3Adapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView  tvTitle;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            // This comes after super because the views are looked up inside the itemView that
            // super inflates.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean item) {
            super.setData(item);
            tvTitle.setText(item.getName());
            // Every bind sets either the chosen or the unchosen icon, so the icon always matches
            // the flag of the item now shown, even in a recycled row.
            if (item.isChoose()) {
                img.setImageResource(R.mipmap.choose_s_icon);
            } else {
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
        }
    }
}
