/*
 * Lists categories by name and highlights one row, the index held in selectItem. That row shows
 * its indicator view, a larger text size and darker text, while every other row hides the
 * indicator and uses the smaller, lighter style. Callers move the highlight through setSelectItem.
 * The item click listener receives the tapped position and category.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.InformationBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.face.DensityUtils;

/**
 * 类别列表适配器，突出显示选中项
 */

public class ClassAdapter extends AFinalRecyclerViewAdapter<InformationBean.DataBean.ResultDataBean, ClassAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; starting at 0 means the first category is highlighted before
     * any selection is made.
     */
    private int selectItem = 0;

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Every row is rebound, because the previously highlighted row must also be redrawn in the
        // plain style.
        notifyDataSetChanged();
    }

    public ClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information_class, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvName;
        View mView;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_class_name);
            mView = (View) view.findViewById(R.id.view);
        }

        public void setData(final int position, final InformationBean.DataBean.ResultDataBean bean){
            tvName.setText(""+bean.getCategoryName());

            if (position == selectItem){
                mView.setVisibility(View.VISIBLE);
                tvName.setTextSize(DensityUtils.sp2px(m_Context,6));
                tvName.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
            }else {
                // INVISIBLE rather than GONE keeps the indicator's space, so selected and
                // unselected rows keep the same layout.
                mView.setVisibility(View.INVISIBLE);
                tvName.setTextSize(DensityUtils.sp2px(m_Context,5));
                tvName.setTextColor(m_Context.getResources().getColor(R.color.color_666666));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });

        }


    }
}
