/*
 * The provider's packages for an order, each with its name and price; the chosen one shows
 * highlighted (ChoosePackageActivity keeps one chosen).
 */
package com.bradedex.housekeeper.storage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.storage.bean.SetMealBean;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChoosePackageAdapter extends RecyclerArrayAdapter<SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean> {

    public ChoosePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageHolder(parent);
    }

    static class PackageHolder extends BaseViewHolder<SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean> {
        private final TextView tvName;
        private final TextView tvPrice;

        PackageHolder(ViewGroup parent) {
            super(parent, R.layout.item_storage_package);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_combo_price);
        }

        @Override
        public void setData(SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean data) {
            tvName.setText(data.getServiceProviderComboName());
            tvPrice.setText("￥" + MathUtil.formatNumber(data.getServiceProviderComboPrice()));
            itemView.setSelected(data.isChoose());
        }
    }
}
