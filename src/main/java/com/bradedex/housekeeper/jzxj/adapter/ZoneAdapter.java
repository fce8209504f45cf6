/*
 * Lists zones as single-line rows, reusing item_jz_project and its title id. Each holder shows the
 * bean's zone name, and no click callback is exposed.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.ProjectBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ZoneAdapter extends RecyclerArrayAdapter<ProjectBean.ResultBean> {

    private Context context;

    public ZoneAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImgHolder(parent);
    }

    public class ChooseImgHolder extends BaseViewHolder<ProjectBean.ResultBean>{
        @BindView(R.id.tv_title) TextView tvTitle;

        public ChooseImgHolder(ViewGroup parent) {
            super(parent,R.layout.item_jz_project);
            ButterKnife.bind(this,itemView);
        }


        @Override
        public void setData(ProjectBean.ResultBean bean) {
            super.setData(bean);
            // Shows the zone name, overwriting whatever the recycled row held.
            tvTitle.setText(bean.getZoneName());

        }
    }
}
