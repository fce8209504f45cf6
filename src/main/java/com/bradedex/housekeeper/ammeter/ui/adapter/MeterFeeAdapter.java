/*
 * Lists meter rows showing code, reading and balance, and gives each item margins for a two-column
 * layout based on the parity of its position. setData replaces the whole list, and
 * onBindViewHolder computes margins and text every time a holder is bound, so recycled views never
 * keep another position's values. Taps hand the row's bean to the listener set through
 * setOnItemClickListener.
 */
package com.bradedex.housekeeper.ammeter.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.manoeuvre.util.camera.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MeterFeeAdapter extends RecyclerView.Adapter<MeterFeeAdapter.MeterFeeViewHolder> {
    /**
     * Owned copy of the caller's rows; it is never null, so getItemCount is 0 when nothing has
     * been set.
     */
    private List<MeterListBean> mData_ = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private int mOffset;///单位dp:  14dp
    public MeterFeeAdapter(Context context) {
        this.mContext = context;
        // The 14dp gap is turned into pixels once, here, for the current screen density.
        mOffset = DensityUtils.dp2px(mContext,14f);
    }

    public void setData(List<MeterListBean> data){
        // Clear then copy: a null or empty list leaves the adapter empty, and later changes to the
        // caller's list do not show here.
        if(mData_.size() > 0 )mData_.clear();
        if(data != null && data.size() > 0)mData_.addAll(data);
        notifyDataSetChanged();
    }
    public  void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public MeterFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_meter_fee, parent, false);
        return new MeterFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MeterFeeViewHolder holder, int position) {
        //设置item外间距
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams());
        // Parity picks the side: if mOffset is 42px, position 0 gets left 0 and right 21, and
        // position 3 gets left 21 and right 0, so two neighbours are 42px apart with no outer gap.
        int column = position % 2;
        int left = column == 0 ? 0:mOffset / 2;
        int top = mOffset;
        int right = column == 0 ? mOffset /2 :0;
        int bottom = 0;
        layoutParams.setMargins(left,top,right,bottom);
        // Margins are set on every bind because a recycled view may come from the other column.
        holder.itemView.setLayoutParams(layoutParams);

        TextView tvCode = holder.itemView.findViewById(R.id.tv_code);
        TextView tvReading = holder.itemView.findViewById(R.id.tv_reading);
        TextView tvBalance = holder.itemView.findViewById(R.id.tv_balance);
        MeterListBean data = null;
        // If the position is past the data, placeholder texts are shown instead.
        if(mData_.size() > position)data = mData_.get(position);
        tvCode.setText(data == null ? "" :data.getMeterCode());
        tvReading.setText(data == null ? "-- KW˙h" : data.getReadingNumber());
        tvBalance.setText(data == null ? "-- ¥" : data.getBalance());
        // Unlike ShopListAdapter, a null bean is still passed to the listener.
        final  MeterListBean bean = data;
        holder.itemView.setOnClickListener(v->{
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(bean);
            }

        });
    }

    @Override
    public int getItemCount() {
        return mData_.size();
    }

    /**
     * Holds no view references, so the text views are looked up by id on every bind.
     */
    class MeterFeeViewHolder extends RecyclerView.ViewHolder {

        public MeterFeeViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(MeterListBean bean);
    }
}
