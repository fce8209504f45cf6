/*
 * Generic RecyclerView adapter that inflates one fixed layout for every row and hands each row's
 * item to a subclass's convert method through a BaseViewHolder. The list can be swapped with
 * setData, which refreshes every row. A null list counts as zero rows.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.util.List;

public abstract class BaseQuickAdapter<K> extends RecyclerView.Adapter<BaseViewHolder>{

    private List<K> data;
    private int layoutId;
    private Context mContext;

    public BaseQuickAdapter(Context context,List<K> data,int layoutId){
        this.data=data;
        this.layoutId=layoutId;
        mContext=context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(
                LayoutInflater.from(MyApplication.getInstance()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when the list is null or empty, which matches getItemCount returning 0 in
        // those cases, so no index is read from a missing list.
        if(data!=null&&data.size()!=0)
            convert(holder,data.get(position));
    }

    public void setData(List<K> data){
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public abstract void convert(BaseViewHolder helper, K item);

    public interface OnItemListener{

    }
}
