/*
 * Rows of the single-choice picker (SingleChoiceActivity): the name with a ticked or empty mark,
 * in the item_single_choice row that the other name pickers use.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SingleChoiceAdapter extends RecyclerArrayAdapter<SingleChoiceBean> {

    public SingleChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<SingleChoiceBean> {
        private final ImageView img;
        private final TextView tvTitle;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            img = itemView.findViewById(R.id.img);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void setData(SingleChoiceBean item) {
            super.setData(item);
            tvTitle.setText(item.getName());
            img.setImageResource(item.isChoose() ? R.mipmap.choose_s_icon : R.mipmap.choose_s_icon_no);
        }
    }
}
