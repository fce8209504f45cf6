/*
 * Lists suppliers, reusing the item_jz_project layout and the same title id as the project and
 * zone lists, with each row showing only the supplier name. No listener is exposed, so row taps
 * are not reported from here.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.SupplierInfoVoListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SupplierAdapter extends RecyclerArrayAdapter<SupplierInfoVoListBean> {

    private Context context;

    public SupplierAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImgHolder(parent);
    }

    public class ChooseImgHolder extends BaseViewHolder<SupplierInfoVoListBean>{
        @BindView(R.id.tv_title) TextView tvTitle;

        public ChooseImgHolder(ViewGroup parent) {
            super(parent,R.layout.item_jz_project);
            ButterKnife.bind(this,itemView);
        }


        @Override
        public void setData(SupplierInfoVoListBean bean) {
            super.setData(bean);
            // The supplier name is the only data each row shows.
            tvTitle.setText(bean.getSupplierName());
        }
    }
}
