/*
 * Lists payment methods in a dialog, one row per PayMethodBean showing its name. The chosen method
 * is highlighted, and a divider appears under every row except the last.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.PayMethodBean;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DialogReportPayAdapter extends RecyclerArrayAdapter<PayMethodBean> {
    /**
     * Kept so the inner holder can resolve colours through ContextCompat.
     */
    private Context context;

    public DialogReportPayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogReportPayHolder(parent);
    }

    public class DialogReportPayHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<PayMethodBean> {

        @BindView(R.id.tv_pay_method)
        TextView tvPayMethod;
        @BindView(R.id.line)
        View line;

        public DialogReportPayHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_pay);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PayMethodBean data) {
            super.setData(data);
            tvPayMethod.setText(data.getPayModeName());

            // Chosen rows use red 16 sp text; others use 14 sp in the regular colour. Both size
            // and colour are set on every bind because rows are recycled.
            if (data.isChoose()) {
                tvPayMethod.setTextColor(ContextCompat.getColor(context, R.color.red_d714));
                tvPayMethod.setTextSize(16);
            } else {
                tvPayMethod.setTextSize(14);
                tvPayMethod.setTextColor(ContextCompat.getColor(context, R.color.color_3333));
            }

            // The divider is hidden only on the row whose position equals the data size minus one.
            // With three methods, rows 0 and 1 show it and row 2 does not.
            if (getDataPosition() == getAllData().size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

        }
    }
}
