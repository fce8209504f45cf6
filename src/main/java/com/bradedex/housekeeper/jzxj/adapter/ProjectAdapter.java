/*
 * Lists projects as single-line rows. Each ChooseImgHolder inflates item_jz_project and shows the
 * bean's project name in tvTitle. No click callback is exposed, and the context field is kept only
 * for the base adapter.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.ProjectInfoVoListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ProjectAdapter extends RecyclerArrayAdapter<ProjectInfoVoListBean> {

    private Context context;

    public ProjectAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImgHolder(parent);
    }

    public class ChooseImgHolder extends BaseViewHolder<ProjectInfoVoListBean>{
        @BindView(R.id.tv_title) TextView tvTitle;

        public ChooseImgHolder(ViewGroup parent) {
            super(parent,R.layout.item_jz_project);
            ButterKnife.bind(this,itemView);
        }


        @Override
        public void setData(ProjectInfoVoListBean bean) {
            super.setData(bean);
            // Runs on every bind, so a recycled row's old title is always overwritten.
            tvTitle.setText(bean.getProjectName());
        }
    }
}
