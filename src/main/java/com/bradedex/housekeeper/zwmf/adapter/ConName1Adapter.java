/*
 * Shows a list of ConsBean.DataBean entries as single-choice rows, each with the entry's name and
 * a checked or unchecked icon. The adapter only creates holders. Each holder inflates
 * item_single_choice, binds its two views through ButterKnife, and redraws the icon from the
 * item's choose flag on every setData call. Changing an item's flag and then refreshing the
 * adapter therefore updates its icon.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ConName1Adapter extends RecyclerArrayAdapter<ConsBean.DataBean> {

    private Context context;

    public ConName1Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<ConsBean.DataBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img)
        ImageView img;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            // Binding must come after super(), which inflates the row into itemView; tvTitle and
            // img stay null until this call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ConsBean.DataBean item) {
            super.setData(item);

            tvTitle.setText(item.getName());
            // The icon only reflects isChoose(). Nothing in this holder changes the flag, so
            // selection is set by whoever owns the items.
            if (item.isChoose()) {
                img.setImageResource(R.mipmap.choose_s_icon);
            } else {
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
        }
    }
}
