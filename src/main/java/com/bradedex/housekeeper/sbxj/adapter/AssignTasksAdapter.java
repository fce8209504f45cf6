/*
 * Shows assignment tasks in a RecyclerView and forwards taps to a listener supplied at
 * construction. setData replaces the backing list, addData appends to it, and both redraw every
 * row. Each bound row reports its view, position and bean to the same listener, whether the whole
 * row or its status label is tapped.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskBean;
import com.bradedex.housekeeper.sbxj.viewholder.AssignTasksViewHolder;

import java.util.List;

public class AssignTasksAdapter extends BaseRecyclerAdapter<AssignTasksViewHolder>{
    private List<AssignTaskBean> beanList;
    private IOnItemClickListener<AssignTaskBean> onItemClickListener;
    public AssignTasksAdapter(Context context, IOnItemClickListener<AssignTaskBean> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Keeps the caller's list rather than a copy, so later changes to it appear after the next
     * refresh. A null list shows as empty through getItemCount.
     */
    public void setData(List<AssignTaskBean> beanList){
        this.beanList = beanList;
        notifyDataSetChanged();
    }
    /**
     * Appends onto the list object set by setData, so setData with a non-null list must come
     * first.
     */
    public void addData(List<AssignTaskBean> addList){
        if (addList != null){
            beanList.addAll(addList);
        }else {
            return;
        }
        notifyDataSetChanged();
    }
    @Override
    protected AssignTasksViewHolder getViewHolder(View view) {
        return new AssignTasksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssignTasksViewHolder holder,final int position) {
        AssignTaskBean bean = beanList.get(position);
        holder.bindViewData(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position,beanList.get(position));
            }
        });
        // Sends the same callback as the row tap, so the listener can tell the two apart only by
        // the View it receives.
        holder.tv_task_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position,beanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_assign_tasks;
    }
}
