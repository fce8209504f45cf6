/*
 * Lists reason options in a dialog. Each row shows the option name and a marker image, which is
 * filled when the bean's isChecked flag is set and transparent otherwise.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DialogReasonsAdapter extends RecyclerArrayAdapter<NodeActionBean.ValueListBean> {

    public DialogReasonsAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogReasonsHolder(parent);
    }

    public class DialogReasonsHolder
            extends com.jude.easyrecyclerview.adapter.BaseViewHolder<NodeActionBean.ValueListBean> {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.img_choice)
        ImageView imgChoice;

        public DialogReasonsHolder(ViewGroup parent) {
            super(parent, R.layout.item_dialog_reason);
            // Binds the annotated fields from the row view before setData can use them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NodeActionBean.ValueListBean data) {
            super.setData(data);
            tvName.setText(data.name);

            // Both branches set an image so a recycled row drops the previous selection.
            if (data.isChecked) {
                imgChoice.setImageResource(R.drawable.bg_red_d7_coner30);
            } else {
                imgChoice.setImageResource(R.drawable.bg_transparent);
            }

        }
    }
}
