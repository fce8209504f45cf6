/*
 * Shows a single-choice list of EquipmentPrincipalBean.DataBean entries. Each row shows the
 * entry's nick name beside a check icon. The holder binds its two views when it is built and sets
 * both in setData. The icon reflects only the entry's own choose flag, so a caller that changes
 * the choice must update those flags and rebind the affected rows to see the new state.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.EquipmentPrincipalBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EquipmentPrincipalAdapter extends RecyclerArrayAdapter<EquipmentPrincipalBean.DataBean> {
    private Context                    mContext;

    public EquipmentPrincipalAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<EquipmentPrincipalBean.DataBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView  tvTitle;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            // ButterKnife searches itemView for the views, and itemView exists only once super has
            // inflated the layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(EquipmentPrincipalBean.DataBean item) {
            super.setData(item);
            tvTitle.setText(item.getNickName());
            // Both outcomes set an image, so the previous row's icon cannot linger when a holder
            // is reused.
            if (item.isChoose()){
                img.setImageResource(R.mipmap.choose_s_icon);
            }else{
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
        }
    }
}
