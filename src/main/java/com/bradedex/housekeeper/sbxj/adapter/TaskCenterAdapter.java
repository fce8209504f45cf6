/*
 * Shows task-center entries in a RecyclerView, where each TaskCenterViewHolder gets the
 * constructor's click listener and renders one TaskCenterBean. setData replaces the list on a
 * first load and addData appends later pages. getDataPosition returns the bean at a row and needs
 * a list to have been set first.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterBean;
import com.bradedex.housekeeper.sbxj.viewholder.TaskCenterViewHolder;

import java.util.List;

public class TaskCenterAdapter extends BaseRecyclerAdapter<TaskCenterViewHolder> {

    private List<TaskCenterBean> beanList;
    private TaskCenterViewHolder.IOnItemClickListener onItemClickListener;

    public TaskCenterAdapter(Context context, TaskCenterViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    public TaskCenterBean getDataPosition(int position) {
        return beanList.get(position);
    }

    public void setData(List<TaskCenterBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * With no list held, the argument itself becomes the backing list, and later pages are
     * appended into that same object. A null page only triggers a refresh.
     */
    public void addData(List<TaskCenterBean> beanList) {
        if (this.beanList == null) {
            this.beanList = beanList;
        } else if (beanList != null) {
            this.beanList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    @Override
    protected TaskCenterViewHolder getViewHolder(View view) {
        return new TaskCenterViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(TaskCenterViewHolder holder, int position) {
        holder.bindViewData(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sbxj_task_center;
    }
}
