/*
 * Shows each check-list entry of a scanned equipment record as a row holding only its check name.
 * RecyclerArrayAdapter calls OnCreateViewHolder to inflate a DepotReviewHolder from
 * item_check_detail, then calls setData on that holder for each bound position. The holder's text
 * view is injected in its constructor, before any setData call.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CheckItemAdapter extends RecyclerArrayAdapter<ScanCodeEquipmentListBean.DataBean.CheckListBean> {
    private Context context;

    public CheckItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<ScanCodeEquipmentListBean.DataBean.CheckListBean> {

        @BindView(R.id.tv_checkName)
        TextView tvCheckName;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_check_detail);
            // Binding must happen here, before setData runs, because tvCheckName stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ScanCodeEquipmentListBean.DataBean.CheckListBean item) {
            super.setData(item);
            tvCheckName.setText(item.getCheckName());
        }
    }
}
