/*
 * Holds the owner rows for the search list. Each row shows the owner's name and house name, and
 * taps on the call icon are reported to a listener set by the host. setData replaces the rows and
 * appendData adds to them; both create the backing list on first use and redraw the whole list.
 * getItemCount reports 0 until one of them has been called.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.new_see.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;

import java.util.ArrayList;
import java.util.List;

//业主信息搜索列表适配器
public class OwnerSearchAdapter extends RecyclerView.Adapter<OwnerSearchAdapter.ViewHolder> {
    /**
     * Null until the first setData or appendData, and getItemCount treats null as empty.
     */
    List<OwnerInfoDetailBean.OwnerListBean> mData;
    OnPhoneClickListener mOnPhoneClickListener;
    Context mContext;

    public OwnerSearchAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_search, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.mOnPhoneClickListener = listener;
    }

    /**
     * Clears the existing list in place instead of allocating a new one. Null or empty input
     * leaves the list empty.
     */
    public void setData(List<OwnerInfoDetailBean.OwnerListBean> dataList) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        if (null != dataList && dataList.size() > 0) {
            mData.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<OwnerInfoDetailBean.OwnerListBean> dataList) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (null != dataList && dataList.size() > 0) {
            mData.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 给ViewHolder设置元素
        OwnerInfoDetailBean.OwnerListBean owner = null;
        // The bounds check means an out-of-range position shows blank texts and a call icon that
        // does nothing.
        if (mData != null && position < mData.size()) {
            owner = mData.get(position);
        }
        holder.tvName.setText(owner == null ? "" : owner.getOwnerName());
        holder.tvHouse.setText(owner == null ? "" : owner.getHouseName());
        // Java requires a captured local to be effectively final, and owner is reassigned above,
        // so a final copy is taken for the click listener.
        OwnerInfoDetailBean.OwnerListBean finalOwner = owner;
        // The listener is set again on every bind because holders are recycled, so a reused holder
        // always reports the owner it currently shows.
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == finalOwner) {
                    return;
                }
                // With no listener set, taps are ignored.
                if (mOnPhoneClickListener != null) {
                    mOnPhoneClickListener.onPhoneClick(finalOwner.getOwnerName(), finalOwner.getOwnerPhone());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvHouse;
        ImageView ivCall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvHouse = itemView.findViewById(R.id.tv_phone);
            ivCall = itemView.findViewById(R.id.iv_call);
        }
    }

    /**
     * Receives the owner's name and phone exactly as stored in the bean, possibly empty or null;
     * the activity checks both.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(String name, String phone);
    }
}
