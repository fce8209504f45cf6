/*
 * Shows follow-up options in a dialog's RecyclerView, one row per NodeActionBean.ValueListBean,
 * with a title, content text and a selection marker. The marker is read from the bean's isChecked
 * flag on each bind, so changing the flag and refreshing moves the selection.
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

public class DialogFollowUpAdapter extends RecyclerArrayAdapter<NodeActionBean.ValueListBean> {

    public DialogFollowUpAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder.
        return new DialogFollowUpHolder(parent);
    }

    public static class DialogFollowUpHolder
            extends com.jude.easyrecyclerview.adapter.BaseViewHolder<NodeActionBean.ValueListBean> {

        @BindView(R.id.img_choice)
        ImageView imgChoice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public DialogFollowUpHolder(ViewGroup parent) {
            super(parent, R.layout.item_dialog_follow_up_reason);
            // Fills the annotated fields from the row view; this must happen before setData uses
            // them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NodeActionBean.ValueListBean data) {
            super.setData(data);
            tvTitle.setText(data.optionTitle);
            tvContent.setText(data.optionContent);

            // Both branches set the image so a recycled row never keeps the previous row's marker.
            if (data.isChecked) {
                imgChoice.setImageResource(R.drawable.bg_red_d7_coner30);
            } else {
                imgChoice.setImageResource(R.drawable.bg_transparent);
            }

        }
    }
}
