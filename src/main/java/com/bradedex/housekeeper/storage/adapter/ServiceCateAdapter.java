/*
 * The service categories of the order filter as chips; a ticked category shows highlighted.
 */
package com.bradedex.housekeeper.storage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.storage.bean.ServiceCateBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ServiceCateAdapter extends RecyclerArrayAdapter<ServiceCateBean.ResultDataBean> {

    public ServiceCateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CateHolder(parent);
    }

    static class CateHolder extends BaseViewHolder<ServiceCateBean.ResultDataBean> {
        private final TextView tvName;

        CateHolder(ViewGroup parent) {
            super(parent, R.layout.item_storage_chip);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(ServiceCateBean.ResultDataBean data) {
            tvName.setText(data.getCateName());
            tvName.setSelected(data.isChoose());
        }
    }
}
