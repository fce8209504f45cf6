/*
 * Shows PopModel options as chips in a popup filter. setData only styles each chip: it reads
 * isChecked and picks the matching background and text colour. The holder is an inner class, so it
 * resolves colour resources through the outer adapter's context field, which the constructor sets.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.PopModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PopSystemAdapter extends RecyclerArrayAdapter<PopModel> {
    private Context context;

    public PopSystemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopSystemHolder(parent);
    }

    public class PopSystemHolder extends BaseViewHolder<PopModel> {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public PopSystemHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_pop_system_filter);
            // The fields are bound only after the super constructor has inflated
            // item_pop_system_filter into itemView.
            ButterKnife.bind(this, this.itemView);

        }

        @Override
        public void setData(PopModel data) {
            super.setData(data);
            if (data.isChecked()) {
                tvContent.setBackgroundResource(R.drawable.shape_pop_choose);
                // ContextCompat.getColor looks up the colour resource through the given context
                // and works across platform versions.
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.red_d714));
            } else {
                tvContent.setBackgroundResource(R.drawable.shape_pop_choose_no);
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_3333));
            }

        }
    }
}
