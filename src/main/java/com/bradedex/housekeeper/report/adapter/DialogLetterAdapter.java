/*
 * Lists letter options in a dialog, one text row per NodeActionBean.ValueListBean. The name is red
 * when isChecked is set and dark otherwise.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DialogLetterAdapter extends RecyclerArrayAdapter<NodeActionBean.ValueListBean> {

    /**
     * Kept for the inner holder's colour lookups, which need a context.
     */
    private Context context;

    public DialogLetterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogReasonsHolder(parent);
    }

    /**
     * This is an inner class, not a static one, because setData reads the outer adapter's context.
     */
    public class DialogReasonsHolder
            extends com.jude.easyrecyclerview.adapter.BaseViewHolder<NodeActionBean.ValueListBean> {

        @BindView(R.id.tv_name)
        TextView tvName;

        public DialogReasonsHolder(ViewGroup parent) {
            super(parent, R.layout.item_dialog_letter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NodeActionBean.ValueListBean data) {
            super.setData(data);
            tvName.setText(data.name);

            // A colour is set on every bind in both cases, because rows are recycled and would
            // otherwise keep the old colour.
            if (data.isChecked) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.red_d714));
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.black_3));
            }

        }
    }
}
