/*
 * Shows a single-choice list of EquipmentNameBean.SystemManagersBean items. Each row holds a title
 * and an icon that is either checked or unchecked. The holder binds its two views when it is
 * created, then redraws both in setData from the item's name and its choose flag. The adapter
 * keeps no selection of its own. To change the selection, a caller sets the items' choose flags
 * and has the rows bound again, because the icon is updated only in setData.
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

public class EquipmentName1Adapter extends RecyclerArrayAdapter<EquipmentNameBean.SystemManagersBean> {
    private Context mContext;

    public EquipmentName1Adapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<EquipmentNameBean.SystemManagersBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            // itemView exists only after super has inflated item_single_choice, so binding has to
            // come after it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(EquipmentNameBean.SystemManagersBean item) {
            super.setData(item);
            tvTitle.setText(item.getName());
            // Both branches set an image, so a recycled holder never keeps the icon of the row it
            // showed before.
            if (item.isChoose()){
                img.setImageResource(R.mipmap.choose_s_icon);
            }else{
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
        }
    }
}
