/*
 * Lists ChooseTypeBean entries as single text rows, marking chosen ones by text color alone. The
 * adapter only draws rows and sets no click handlers, so changing a selection means updating each
 * bean's choose flag and notifying the adapter from outside.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseTypeAdapter extends RecyclerArrayAdapter<ChooseTypeBean> {

    /**
     * Used by the holders to resolve color resources.
     */
    private Context context;

    public ChooseTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ChooseDepotHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDepotHolder(parent);
    }

    public class ChooseDepotHolder extends BaseViewHolder<ChooseTypeBean> {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ChooseDepotHolder(ViewGroup parent) {
            super(parent, R.layout.item_choose_type);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(ChooseTypeBean item) {
            super.setData(item);
            tvName.setText(item.getName());
            // Both branches set a color, so a reused holder never keeps the red of the row it
            // showed before.
            if (item.isChoose()) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.red_d714));
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_3333));
            }
        }
    }
}
