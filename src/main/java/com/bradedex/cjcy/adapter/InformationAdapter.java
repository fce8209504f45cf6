/*
 * Renders categories as sections. Each outer row shows the category name and hosts a nested
 * RecyclerView that lays the category's children out in a four-column grid through
 * InformationItemAdapter. A tap on a child travels from the inner adapter's item click listener to
 * OnInformationListener, which is set on this outer adapter, so callers receive the child bean
 * rather than the category. The base adapter's own item click listener is never fired here.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.InformationBean;
import com.bradedex.housekeeper.R;

/**
 * 按类别分组展示子项的适配器，每组内为四列网格
 */

public class InformationAdapter extends AFinalRecyclerViewAdapter<InformationBean.DataBean.ResultDataBean, InformationAdapter.ViewHolder> {

    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvName;
        RecyclerView rlvInformation;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_information_name);
            rlvInformation = (RecyclerView) view.findViewById(R.id.rlv_information);

        }

        public void setData(final int position, final InformationBean.DataBean.ResultDataBean bean) {
            tvName.setText("" + bean.getCategoryName());
            // A new four-span grid is built on every bind, with vertical scrolling turned off so
            // the inner grid does not take vertical scrolling from the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(m_Context, 4) {
                @Override
                public boolean canScrollVertically () {
                    return false;
                }
            };
            rlvInformation.setLayoutManager(gridLayoutManager);
            // A fresh inner adapter on every bind means a recycled row never keeps children from
            // the category it showed before.
            InformationItemAdapter adapter = new InformationItemAdapter(m_Context);
            rlvInformation.setAdapter(adapter);
            adapter.appendToList(bean.getChildren());

            adapter.setOnItemClickListener(new OnItemClickListener<InformationBean.DataBean.ResultDataBean.ChildrenBean>() {
                @Override
                public void onItemClick (View view, int position, InformationBean.DataBean.ResultDataBean.ChildrenBean mBean) {
                    if (mOnInformationListener != null) {
                        mOnInformationListener.onInformationClick(view, position, mBean);
                    }
                }

                // Long presses on children are ignored.
                @Override
                public void onItemLongClick (View view, int position, InformationBean.DataBean.ResultDataBean.ChildrenBean mBean) {

                }
            });
        }
    }

    public interface OnInformationListener {
        public void onInformationClick(View view, int position, InformationBean.DataBean.ResultDataBean.ChildrenBean mBean);
    }

    /**
     * Null until setOnInformationListener is called; it is read at click time, so child taps
     * before then are dropped.
     */
    private OnInformationListener mOnInformationListener;

    public void setOnInformationListener(OnInformationListener mOnInformationListener) {
        this.mOnInformationListener = mOnInformationListener;
    }
}
