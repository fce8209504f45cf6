/*
 * Lists ProjectBean.ChildrenBean rows, each with a title, a selection icon and a next link that
 * appears only for some rows. setData sets the icon from the bean's choose flag and shows the next
 * link only when orgType is not 5 and the bean has children. Taps go to the xxInterFace listener
 * by data position: title and icon call choose, the next link calls next. The adapter never
 * changes the choose flag itself, so the listener must update the beans and redraw.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseProjectAdapter extends RecyclerArrayAdapter<ProjectBean.ChildrenBean> {
    private Context context;
    private xxInterFace xxInterfaceListener;

    public ChooseProjectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public void xxInterfaceListener(xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    public class SingleChoiceHolder extends BaseViewHolder<ProjectBean.ChildrenBean> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView  tvTitle;
        @BindView(R.id.tv_next)
        TextView  tvNext;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_choose_project);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(ProjectBean.ChildrenBean bean) {
            super.setData(bean);
            tvTitle.setText(bean.getTitle());
            if (bean.isChoose()) {
                img.setImageResource(R.mipmap.choose_s_icon);
            } else {
                img.setImageResource(R.mipmap.choose_s_icon_no);
            }
            // orgType 5 hides the link even when children exist; for other types, a children list
            // that ListUtils.isEmpty reports as empty hides it. orgType 3 with two children shows
            // it.
            if (bean.getOrgType()==5) {
                tvNext.setVisibility(View.GONE);
            } else {
                if (ListUtils.isEmpty(bean.getChildren())) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
            }
            // Handlers are attached only if a listener is already set at bind time, so rows bound
            // before xxInterfaceListener is set get no click handling until they are bound again.
            if (xxInterfaceListener != null) {
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getDataPosition is read at tap time, so the index reported follows the
                        // row even after items move.
                        xxInterfaceListener.choose(getDataPosition());
                    }
                });
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxInterfaceListener.choose(getDataPosition());
                    }
                });
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxInterfaceListener.next(getDataPosition());
                    }
                });
            }
        }
    }

    public interface xxInterFace {
        void choose(int pos);
        void next(int pos);
    }
}
