/*
 * Shows comment labels as selectable pills: red with white text when isChoose is true, light grey
 * otherwise. A tap passes the label's data position to the onSelectInterFace listener. The adapter
 * does not flip isChoose itself; the look changes only after the bean is updated and the item is
 * bound again.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.LabelBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ReportCommentLabelAdapter extends RecyclerArrayAdapter<LabelBean> {

    /**
     * Optional; stays null until setOnSeletInterfaceListener is called, and taps are ignored until
     * then.
     */
    private onSelectInterFace selectInterFace;

    public void setOnSeletInterfaceListener(onSelectInterFace selectInterFace) {
        this.selectInterFace = selectInterFace;
    }

    /**
     * Used to resolve the text colours in setData, so it must be the context given to the
     * constructor.
     */
    private Context context;

    public ReportCommentLabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }


    public class CheckAttrituesHolder extends BaseViewHolder<LabelBean> {

        @BindView(R.id.tv_label)
        TextView tvLabel;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_comment_label);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(LabelBean bean) {
            super.setData(bean);

            // Both branches set the background and the text colour, so a recycled holder never
            // keeps the other state's look.
            if (bean.isChoose()) {
                tvLabel.setBackgroundResource(R.drawable.circle20_red);
                tvLabel.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvLabel.setBackgroundResource(R.drawable.circle20_grayf9);
                tvLabel.setTextColor(context.getResources().getColor(R.color.text_color_3));
            }

            tvLabel.setText(bean.getLabelName());

            tvLabel.setOnClickListener(view -> {
                // Taps are reported only when more than one label is loaded; with a single label
                // or none nothing is sent.
                if (getAllData() != null && getAllData().size() > 1) {
                    if (selectInterFace != null)
                        selectInterFace.select(getDataPosition());
                }
            });

        }
    }


    /**
     * Called with the tapped label's position in the data list.
     */
    public interface onSelectInterFace {
        void select(int position);
    }

}
