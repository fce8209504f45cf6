/*
 * Lists the chosen main executors in the choose-a-person row layout with their check boxes hidden,
 * as a read-only list. setData swaps the list, and getData returns that same list object rather
 * than a copy.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.viewholder.ChooseAPersonViewHolder;

import java.util.List;

public class MainExecutorAdapter  extends BaseRecyclerAdapter<ChooseAPersonViewHolder>{
    private List<AssignTaskUserBean> userBeanList;

    public MainExecutorAdapter(Context context) {
        super(context);
    }
    public void setData( List<AssignTaskUserBean> userBeanList){
        this.userBeanList = userBeanList;
        notifyDataSetChanged();
    }
    public List<AssignTaskUserBean> getData(){
        return userBeanList;
    }
    @Override
    protected ChooseAPersonViewHolder getViewHolder(View view) {
        return new ChooseAPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseAPersonViewHolder holder, int position) {
        // Hidden on every bind, because this list offers no selection.
        holder.CheckBox.setVisibility(View.GONE);
        holder.bindViewData(userBeanList.get(position));
        // Only the last row hides its divider. INVISIBLE keeps the divider's space in the layout,
        // which GONE would remove.
        if (position == userBeanList.size()-1){
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return userBeanList != null ? userBeanList.size() : 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_a_person;
    }
}
