/*
 * Lists cached offline spot-check points in a RecyclerView, one row per SubmitPointCacheBean
 * showing the point name and how many device entries it holds. The adapter owns its list: setData
 * replaces the contents rather than the reference, so the caller's list is never held. Each row's
 * action view hands its bean to the listener set through setOnItemViewClickListener. That listener
 * is read at click time, so it may be registered before or after data arrives.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.bean.database.submit.SubmitPointCacheBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineAdapter extends RecyclerView.Adapter<com.bradedex.housekeeper.sbxj.adapter.OfflineAdapter.PointViewHolder> {

    /**
     * Created once and never reassigned; getData returns this same list, so edits made through it
     * show only after a notify call.
     */
    private List<SubmitPointCacheBean> mData = new ArrayList<>();
    private OnItemViewClickListener mOnItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        mOnItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Clears first, then copies; a null or empty argument leaves the list empty and still
     * refreshes, so setData(null) empties the screen.
     */
    public void setData(List<SubmitPointCacheBean> data) {
        if (mData.size() > 0) {
            this.mData.clear();
        }

        if (data != null && data.size() > 0) {
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<SubmitPointCacheBean> getData() {
        return mData;
    }


    @NonNull
    @Override
    public com.bradedex.housekeeper.sbxj.adapter.OfflineAdapter.PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_check_offline, parent, false);
        return new com.bradedex.housekeeper.sbxj.adapter.OfflineAdapter.PointViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull com.bradedex.housekeeper.sbxj.adapter.OfflineAdapter.PointViewHolder holder, int position) {
        // Views are looked up on every bind because PointViewHolder keeps no view references.
        TextView tvPoint = holder.itemView.findViewById(R.id.tv_point);
        TextView tvCacheNum = holder.itemView.findViewById(R.id.tv_cache_num);
        SubmitPointCacheBean bean = null;
        if (position < mData.size()) {
            bean = mData.get(position);
        }
        tvPoint.setText(bean.getPointName());
        // The number shown is the size of the point's device list, so three cached devices display
        // "3".
        tvCacheNum.setText(String.valueOf(bean.getDeviceBeanList().size()));
        // bean is reassigned above, so the click lambda needs this effectively final copy.
        SubmitPointCacheBean finalBean = bean;
        holder.itemView.findViewById(R.id.tv_action).setOnClickListener(view -> {
            if (mOnItemViewClickListener != null) {
                mOnItemViewClickListener.onItemViewClick(view, finalBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class PointViewHolder extends RecyclerView.ViewHolder {

        public PointViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(View view, SubmitPointCacheBean bean);
    }
}
