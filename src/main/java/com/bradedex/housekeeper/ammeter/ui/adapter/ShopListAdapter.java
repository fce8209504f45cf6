/*
 * Lists shop names from ShopListBean rows and reports taps on them. setData replaces the rows
 * wholesale and refreshes the whole list. Each bind sets the name and a new click listener, so a
 * recycled row always reports its current bean.
 */
package com.bradedex.housekeeper.ammeter.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.ShopListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the caller's rows; never null.
     */
    private List<ShopListBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_meter_shop_list, parent, false);
        return new ShopViewHolder(view);
    }

    public void setData(List<ShopListBean> data) {
        if (mData.size() > 0) mData.clear();
        // A null or empty list clears the adapter, which leaves getItemCount at 0.
        if (data != null && data.size() > 0) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopListBean bean = null;
        // If the position is past the data, the row gets an empty name and its clicks are ignored.
        if (position < mData.size()) {
            bean = mData.get(position);
        }
        // The name goes into the view with id tv_code of item_meter_shop_list.
        TextView tvName = holder.itemView.findViewById(R.id.tv_code);
        tvName.setText(bean == null ? "" : bean.getHouseName());

        final ShopListBean data = bean;
        holder.itemView.setOnClickListener(v -> {
            // Taps report nothing when no listener is set or the row has no bean.
            if (mOnItemClickListener != null && data != null) mOnItemClickListener.onItemClick(data);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds no view references; onBindViewHolder finds the text view itself.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {
        public ShopViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ShopListBean bean);
    }
}
