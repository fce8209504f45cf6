/*
 * Shows a list of ConsBean.DataBean.ChildrenBean entries, the items nested under a DataBean, as
 * single-choice rows with a name and a checked or unchecked icon. The adapter only creates
 * holders. Each holder inflates the same item_single_choice row as the top-level list, binds it
 * through ButterKnife, and picks the icon from the child's choose flag each time setData runs.
 * Toggling a child's flag and refreshing the adapter updates its icon.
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

public class ConName2Adapter extends RecyclerArrayAdapter<ConsBean.DataBean.ChildrenBean> {

    private Context context;

    public ConName2Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<ConsBean.DataBean.ChildrenBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img)
        ImageView img;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_choice);
            // Inflation happens in super(), so the view fields can only be bound after it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ConsBean.DataBean.ChildrenBean item) {
            super.setData(item);

            tvTitle.setText(item.getName());
            // The holder reads the flag but never writes it, so the caller must change isChoose
            // and then refresh the list.
            if (item.isChoose()) {
                img.setImageResource(R.mipmap.choose_s_icon);
            } else {
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
        }
    }
}
