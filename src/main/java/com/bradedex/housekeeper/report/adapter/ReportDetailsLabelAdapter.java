/*
 * Shows plain string labels as read-only pills, one per list item, with no selection state and no
 * click handling. It reuses the comment label layout, so the labels share its default look;
 * setData only sets the text.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ReportDetailsLabelAdapter extends RecyclerArrayAdapter<String> {


    private Context context;

    public ReportDetailsLabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }


    public class CheckAttrituesHolder extends BaseViewHolder<String> {

        @BindView(R.id.tv_label)
        TextView tvLabel;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_comment_label);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String item) {
            super.setData(item);
            // Only the text changes, so every label keeps the layout's default background and
            // colour.
            tvLabel.setText(item);
        }
    }


}
